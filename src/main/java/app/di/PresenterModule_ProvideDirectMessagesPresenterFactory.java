/*
 * Forwards a ProvidersModule and providers for UserStore, ConversationRepository, ServerClock,
 * AuthTokenProvider and CallInitiator, in that order, to ChatSessionFactory.create and returns its
 * Factory<DirectConversationMessagesPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.calls.AuthTokenProvider;
import com.rendanor.zeromessenger.interactor.calls.CallInitiator;
import com.rendanor.zeromessenger.presentation.conversation.DirectConversationMessagesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ChatSessionFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideDirectMessagesPresenterFactory {
  /**
   * Private, so only the static create is called.
   */
  private PresenterModule_ProvideDirectMessagesPresenterFactory() {
  }

  /**
   * Every provider is passed through in its incoming position. Because the AuthTokenProvider and
   * CallInitiator providers are matched by slot, swapping the last two arguments would hand each
   * one to the wrong place.
   */
  public static Factory<DirectConversationMessagesPresenter> create(ProvidersModule module, Provider<UserStore> userStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<ServerClock> serverClockProvider, Provider<AuthTokenProvider> seenSenderProvider, Provider<CallInitiator> textSenderProvider) {
    return ChatSessionFactory.create(module, userStoreProvider, conversationRepositoryProvider, serverClockProvider, seenSenderProvider, textSenderProvider);
  }
}
