/*
 * Hands out the ServiceHolder factory for a DataModule by forwarding the module to
 * ServiceHolderFactory.create; the class keeps no state and cannot be constructed from outside
 * itself.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// ServiceHolderFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideImageCacheFactory {
  private DataModule_ProvideImageCacheFactory() {
  }

  public static Factory<com.rendanor.zeromessenger.service.ServiceHolder> create(DataModule module) {
    return ServiceHolderFactory.create(module);
  }
}
