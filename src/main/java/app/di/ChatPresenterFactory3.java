/*
 * Builds a TypingConversationPresenter by passing six dependencies, each fetched from its own
 * Provider, to ActivityModule.provideChatListPresenter. The module and providers are fixed at
 * construction. get() reads them on every call and never caches the presenter, so each request
 * goes through the module method again. Whether the user, contact, conversation, call and status
 * objects are shared between presenters depends on the providers supplied.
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

public final class  ChatPresenterFactory3 implements Factory<TypingConversationPresenter> {
  private final ActivityModule module;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<ContactStore> contactStoreProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<CallHistory> callHistoryProvider;

  private final Provider<ContactStatusStore> contactStatusStoreProvider;

  private final Provider<CallEvents> callEventsProvider;

  public  ChatPresenterFactory3(ActivityModule module, Provider<UserStore> userStoreProvider, Provider<ContactStore> contactStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<CallHistory> callHistoryProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<CallEvents> callEventsProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.contactStoreProvider = contactStoreProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.callHistoryProvider = callHistoryProvider;
    this.contactStatusStoreProvider = contactStatusStoreProvider;
    this.callEventsProvider = callEventsProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are queried in this order: user store,
   * contact store, conversation repository, call history, contact status store, call events. A
   * null from the module method is turned into a NullPointerException carrying the message below
   * rather than handed to the caller.
   */
  @Override
  public TypingConversationPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatListPresenter(userStoreProvider.get(), contactStoreProvider.get(), conversationRepositoryProvider.get(), callHistoryProvider.get(), contactStatusStoreProvider.get(), callEventsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the same seven arguments in a new factory without checking them.
   */
  public static Factory<TypingConversationPresenter> create(ActivityModule module, Provider<UserStore> userStoreProvider, Provider<ContactStore> contactStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<CallHistory> callHistoryProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<CallEvents> callEventsProvider) {
    return new ChatPresenterFactory3(module, userStoreProvider, contactStoreProvider, conversationRepositoryProvider, callHistoryProvider, contactStatusStoreProvider, callEventsProvider);
  }
}
