/*
 * Exposes DataModule.provideMessageStore as a ServerClock factory. The method takes no
 * dependencies, so the module is the only state held.
 */
package app.di;

import com.rendanor.zeromessenger.data.ServerClock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class  ServerClockFactory implements Factory<ServerClock> {
  private final DataModule module;

  public  ServerClockFactory(DataModule module) {
    this.module = module;
  }

  /**
   * Rejects a null from the module with NullPointerException and repeats the module call each
   * time.
   */
  @Override
  public ServerClock get() {
    return Preconditions.checkNotNull(
        module.provideMessageStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerClock> create(DataModule module) {
    return new ServerClockFactory(module);
  }
}
