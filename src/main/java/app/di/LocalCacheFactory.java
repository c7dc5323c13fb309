/*
 * Supplies PasscodeSettings by fetching a CacheStore from its provider on each get and passing it
 * to DataModule.provideLocalCache, which wraps it in a new PasscodeSettingsImpl.
 */
package app.di;

import com.rendanor.zeromessenger.data.CacheStore;
import com.rendanor.zeromessenger.data.PasscodeSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalCacheFactory implements Factory<PasscodeSettings> {
  private final DataModule module;

  private final Provider<CacheStore> localStoreProvider;

  public LocalCacheFactory(DataModule module,
      Provider<CacheStore> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  public static Factory<PasscodeSettings> create(DataModule module,
      Provider<CacheStore> localStoreProvider) {
    return new LocalCacheFactory(module, localStoreProvider);
  }

  @Override
  public PasscodeSettings get() {
    // A new settings object is built on each get, though all of them may sit over the same
    // CacheStore if that provider returns one shared instance.
    PasscodeSettings result = module.provideLocalCache(localStoreProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
