/*
 * Forwards an ActivityModule and six providers to ChatPresenterFactory3.create and returns its
 * Factory<TypingConversationPresenter>. The first three providers and the fifth provider keep
 * their positions, while the fourth and sixth trade places.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.calls.CallEvents;
import com.rendanor.zeromessenger.interactor.calls.CallHistory;
import com.rendanor.zeromessenger.presenter.typing.conversation.TypingConversationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ChatPresenterFactory3 under the name DaggerAppComponent calls: the typing sender (sendTyping) and the online-status sender stand in the other order there
public final class PresenterModule_ProvideDirectConversationPresenterFactory {
  /**
   * Private, so only the static create is ever called.
   */
  private PresenterModule_ProvideDirectConversationPresenterFactory() {
  }

  /**
   * The CallEvents provider arrives fourth and the CallHistory provider sixth, but they are passed
   * sixth and fourth respectively. Reordering either the parameters or the arguments changes which
   * provider lands in each slot of ChatPresenterFactory3.create.
   */
  public static Factory<TypingConversationPresenter> create(ActivityModule module, Provider<UserStore> userStoreProvider, Provider<ContactStore> contactStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<CallEvents> typingStatusSenderProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<CallHistory> onlineStatusSenderProvider) {
    return ChatPresenterFactory3.create(module, userStoreProvider, contactStoreProvider, conversationRepositoryProvider, onlineStatusSenderProvider, contactStatusStoreProvider, typingStatusSenderProvider);
  }
}
