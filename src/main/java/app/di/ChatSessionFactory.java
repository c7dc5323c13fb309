/*
 * Supplies DirectConversationMessagesPresenter instances by drawing one value from each of five
 * providers and passing them to ProvidersModule.provideMessageRepository. Nothing is cached: each
 * get() asks all five providers again and calls the module again. A null return from the module
 * becomes a NullPointerException instead of being handed out.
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

public final class ChatSessionFactory
    implements Factory<DirectConversationMessagesPresenter> {
  private final ProvidersModule module;

  private final Provider<UserStore> preferencesRepositoryProvider;

  private final Provider<ConversationRepository> groupRepositoryProvider;

  /**
   * Named accountRepositoryProvider, but supplies the ServerClock, which is passed third.
   */
  private final Provider<ServerClock> accountRepositoryProvider;

  /**
   * Holds the provider of AuthTokenProvider values, not an AuthTokenProvider itself; a value is
   * fetched only inside get().
   */
  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<CallInitiator> callInitiatorProvider;

  public ChatSessionFactory(
      ProvidersModule module,
      Provider<UserStore> preferencesRepositoryProvider,
      Provider<ConversationRepository> groupRepositoryProvider,
      Provider<ServerClock> accountRepositoryProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<CallInitiator> callInitiatorProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authTokenProvider = authTokenProvider;
    this.callInitiatorProvider = callInitiatorProvider;
  }

  @Override
  public DirectConversationMessagesPresenter get() {
    // Values are passed in field order: UserStore, ConversationRepository, ServerClock,
    // AuthTokenProvider, CallInitiator.
    DirectConversationMessagesPresenter provided =
        module.provideMessageRepository(
            preferencesRepositoryProvider.get(),
            groupRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            authTokenProvider.get(),
            callInitiatorProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds a factory without calling any provider, so dependencies are resolved only when get()
   * runs.
   */
  public static Factory<DirectConversationMessagesPresenter>
      create(
          ProvidersModule module,
          Provider<UserStore> preferencesRepositoryProvider,
          Provider<ConversationRepository> groupRepositoryProvider,
          Provider<ServerClock> accountRepositoryProvider,
          Provider<AuthTokenProvider> authTokenProvider,
          Provider<CallInitiator> callInitiatorProvider) {
    return new ChatSessionFactory(
        module,
        preferencesRepositoryProvider,
        groupRepositoryProvider,
        accountRepositoryProvider,
        authTokenProvider,
        callInitiatorProvider);
  }
}
