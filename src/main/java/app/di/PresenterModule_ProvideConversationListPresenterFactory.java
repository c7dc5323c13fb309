/*
 * Forwards an ActivityModule and providers for ConversationRepository, ConversationManager and
 * ContactStore, in that order, to PresenterFactory.create and returns its
 * Factory<ConversationListPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// PresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideConversationListPresenterFactory {
  /**
   * Private, so only the static create is called.
   */
  private PresenterModule_ProvideConversationListPresenterFactory() {
  }

  /**
   * The three providers keep their incoming order, because the delegate matches them by position
   * and not by name.
   */
  public static Factory<ConversationListPresenter> create(ActivityModule module, Provider<ConversationRepository> conversationRepositoryProvider, Provider<ConversationManager> conversationManagerProvider, Provider<ContactStore> contactStoreProvider) {
    return PresenterFactory.create(module, conversationRepositoryProvider, conversationManagerProvider, contactStoreProvider);
  }
}
