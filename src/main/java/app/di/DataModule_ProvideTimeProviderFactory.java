/*
 * Supplies the ServerClock factory, which needs only the DataModule itself and no providers, by
 * forwarding the module to ServerClockFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ServerClock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

// ServerClockFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideTimeProviderFactory {
  private DataModule_ProvideTimeProviderFactory() {
  }

  public static Factory<ServerClock> create(DataModule module) {
    return ServerClockFactory.create(module);
  }
}
