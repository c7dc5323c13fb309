/*
 * Builds the Factory<GroupConversationPresenter> directly as a lambda instead of delegating to
 * another factory class. Each get on the returned factory reads all six providers and calls
 * module.provideGroupChatPresenter with their values.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// The group conversation presenter from ProvidersModule.provideGroupChatPresenter, as DaggerAppComponent calls for it
public final class PresenterModule_ProvideGroupConversationPresenterFactory {
  /**
   * Private, so only the static create is used.
   */
  private PresenterModule_ProvideGroupConversationPresenterFactory() {
  }

  /**
   * The providers are captured, not read, when create runs. Each later get asks each one again,
   * left to right from UserStore to GroupStore, and then calls the module. If the module returns
   * null, checkNotNull throws a NullPointerException with the given message instead of handing
   * null on.
   */
  public static Factory<GroupConversationPresenter> create(ProvidersModule module, Provider<UserStore> userStoreProvider, Provider<ContactStore> contactStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupTypingStatusSender> typingStatusSenderProvider, Provider<GroupLiveInChatSender> liveInChatSenderProvider, Provider<GroupStore> groupStoreProvider) {
    return () -> Preconditions.checkNotNull(module.provideGroupChatPresenter(userStoreProvider.get(), contactStoreProvider.get(), conversationRepositoryProvider.get(), typingStatusSenderProvider.get(), liveInChatSenderProvider.get(), groupStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
