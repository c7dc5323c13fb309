/*
 * Forwards a ProvidersModule and providers for ContactStore, ConversationRepository and UserStore,
 * in that order, to ProvideChatSessionControllerFactory.create and returns its
 * Factory<ContactNamePresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.conversationtitle.ContactNamePresenter;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;

// ProvideChatSessionControllerFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideGroupMemberPresenterFactory {
  /**
   * Private, so callers go through create only.
   */
  private PresenterModule_ProvideGroupMemberPresenterFactory() {
  }

  /**
   * The UserStore provider, named messageRepositoryProvider, is passed last, matching its position
   * in the parameter list.
   */
  public static Factory<ContactNamePresenter> create(ProvidersModule module, Provider<ContactStore> accountRepositoryProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<UserStore> messageRepositoryProvider) {
    return ProvideChatSessionControllerFactory.create(module, accountRepositoryProvider, conversationRepositoryProvider, messageRepositoryProvider);
  }
}
