/*
 * Produces a UserStore by combining a ChatStore and a CacheStore, each taken from its Provider, in
 * DataModule.provideConversationRepository. Neither store is requested until get() runs.
 */
package app.di;

import com.rendanor.zeromessenger.data.CacheStore;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.UserStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  UserStoreFactory implements Factory<UserStore> {
  private final DataModule module;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public  UserStoreFactory(DataModule module, Provider<ChatStore> chatStoreProvider, Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.chatStoreProvider = chatStoreProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  /**
   * The chat store is fetched before the cache store, matching the module method's parameter
   * order. Every call repeats both lookups and the module call, and a null result throws
   * NullPointerException.
   */
  @Override
  public UserStore get() {
    return Preconditions.checkNotNull(
        module.provideConversationRepository(chatStoreProvider.get(), cacheStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStore> create(DataModule module, Provider<ChatStore> chatStoreProvider, Provider<CacheStore> cacheStoreProvider) {
    return new UserStoreFactory(module, chatStoreProvider, cacheStoreProvider);
  }
}
