/*
 * Provides the UserStore factory for a DataModule, whose inputs are a ChatStore provider and a
 * CacheStore provider, by delegating to UserStoreFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.CacheStore;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.UserStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// UserStoreFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideUserSettingsFactory {
  private DataModule_ProvideUserSettingsFactory() {
  }

  /**
   * Both providers are forwarded in the order received, ChatStore before CacheStore, and neither
   * is resolved here.
   */
  public static Factory<UserStore> create(DataModule module, Provider<ChatStore> chatStoreProvider, Provider<CacheStore> cacheStoreProvider) {
    return UserStoreFactory.create(module, chatStoreProvider, cacheStoreProvider);
  }
}
