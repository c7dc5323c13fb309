/*
 * Returns the ContactRepository factory from the module, a CacheHolder provider and a ContactCache
 * provider, named connectionStore and sessionStore here. Neither provider is read in create.
 */
package app.di;

import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.ContactRepository;

// ConversationRepositoryFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideDatabaseFactory {
  private DataModule_ProvideDatabaseFactory() {
  }

  public static dagger.internal.Factory<ContactRepository> create(DataModule module, javax.inject.Provider<CacheHolder> connectionStore, javax.inject.Provider<ContactCache> sessionStore) {
    return ConversationRepositoryFactory.create(module, connectionStore, sessionStore);
  }
}
