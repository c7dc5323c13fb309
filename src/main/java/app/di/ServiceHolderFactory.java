/*
 * Supplies a ServiceHolder from DataModule.provideTimeSource, which takes no arguments, so only
 * the module is kept.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceHolderFactory implements Factory<com.rendanor.zeromessenger.service.ServiceHolder> {
  private final DataModule module;

  public ServiceHolderFactory(DataModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time and throws NullPointerException if it returns null.
   */
  @Override
  public com.rendanor.zeromessenger.service.ServiceHolder get() {
    com.rendanor.zeromessenger.service.ServiceHolder provided = module.provideTimeSource();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.service.ServiceHolder> create(DataModule module) {
    return new ServiceHolderFactory(module);
  }
}
