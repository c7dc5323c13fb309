/*
 * Builds a PushNotificationPresenter from five collaborators: a CallInitiator (held as
 * pushHandler), a UserStore, a PushTokenSender, a ConversationRepository and a ServerClock. get()
 * resolves each provider in that order and passes the results to
 * ProvidersModule.providePushTokenRegistrar, refusing a null return. Construction only stores the
 * providers, so a failure in building a collaborator appears on get() rather than when the factory
 * is created.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.calls.CallInitiator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter> {
  private final ProvidersModule module;

  private final Provider<CallInitiator> pushHandler;

  private final Provider<com.rendanor.zeromessenger.data.UserStore> messageStore;

  private final Provider<PushTokenSender> pushTokenSender;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  private final Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore;

  /**
   * The five provider types are all distinct, so the constructor, create() and get() stay
   * consistent only if each argument keeps its position; out-of-order arguments do not compile.
   */
  public ProfilePresenterFactory(ProvidersModule module, Provider<CallInitiator> pushHandler,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore,
      Provider<PushTokenSender> pushTokenSender,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore) {
    this.module = module;
    this.pushHandler = pushHandler;
    this.messageStore = messageStore;
    this.pushTokenSender = pushTokenSender;
    this.sessionStore = sessionStore;
    this.settingsStore = settingsStore;
  }

  /**
   * The module method runs on every call; whether the collaborators are shared across calls
   * depends on how their providers are bound.
   */
  @Override
  public com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter get() {
    com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter provided = module.providePushTokenRegistrar(pushHandler.get(), messageStore.get(), pushTokenSender.get(), sessionStore.get(), settingsStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter> create(ProvidersModule module,
      Provider<CallInitiator> pushHandler,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore,
      Provider<PushTokenSender> pushTokenSender,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore) {
    return new ProfilePresenterFactory(module, pushHandler, messageStore, pushTokenSender, sessionStore, settingsStore);
  }
}
