/*
 * Returns the ConversationRepository factory from the module and from providers for a
 * ContactRepository, the UserStore and the ServerClock, in that order.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// AccountRepositoryFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideConversationRepositoryFactory {
  private DataModule_ProvideConversationRepositoryFactory() {
  }

  /**
   * Unlike the other data factories here, this calls the AccountRepositoryFactory constructor
   * directly, so each call yields a new factory object. No provider's get is called here.
   */
  public static Factory<ConversationRepository> create(DataModule module, Provider<ContactRepository> databaseProvider, Provider<UserStore> userStoreProvider, Provider<ServerClock> serverClockProvider) {
    return new AccountRepositoryFactory(module, databaseProvider, userStoreProvider, serverClockProvider);
  }
}
