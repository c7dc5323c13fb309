/*
 * Forwards an ActivityModule and providers for UserStore, ConversationRepository, ServerClock,
 * GroupSeenSender and GroupTextSender, in that order, to ServiceFactory.create and returns its
 * Factory<GroupConversationMessagesPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ServiceFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideGroupMessagesPresenterFactory {
  /**
   * Private, so only the static create is used.
   */
  private PresenterModule_ProvideGroupMessagesPresenterFactory() {
  }

  /**
   * Names do not reflect types here; only position does. For example, the UserStore provider comes
   * in as conversationRepositoryProvider, and the GroupTextSender provider comes in as
   * groupMemberInteractorProvider and is passed last.
   */
  public static Factory<GroupConversationMessagesPresenter> create(ActivityModule module, Provider<UserStore> conversationRepositoryProvider, Provider<ConversationRepository> groupRepositoryProvider, Provider<ServerClock> messageStoreProvider, Provider<GroupSeenSender> groupInteractorProvider, Provider<GroupTextSender> groupMemberInteractorProvider) {
    return ServiceFactory.create(module, conversationRepositoryProvider, groupRepositoryProvider, messageStoreProvider, groupInteractorProvider, groupMemberInteractorProvider);
  }
}
