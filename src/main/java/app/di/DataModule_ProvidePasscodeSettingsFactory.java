/*
 * Produces the PasscodeSettings factory by forwarding the module and a CacheStore provider to
 * LocalCacheFactory.create, so the only declared input besides the module is a CacheStore.
 */
package app.di;

import com.rendanor.zeromessenger.data.CacheStore;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// LocalCacheFactory under the name DaggerAppComponent calls
public final class DataModule_ProvidePasscodeSettingsFactory {
  private DataModule_ProvidePasscodeSettingsFactory() {
  }

  /**
   * localStoreProvider supplies the CacheStore and is passed on without being resolved here.
   */
  public static Factory<PasscodeSettings> create(DataModule module, Provider<CacheStore> localStoreProvider) {
    return LocalCacheFactory.create(module, localStoreProvider);
  }
}
