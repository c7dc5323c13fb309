/*
 * Produces a Factory for PushNotificationPresenter, not a send-message presenter, by passing a
 * ProvidersModule and five providers to ProfilePresenterFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.calls.CallInitiator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ProfilePresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideSendMessagePresenterFactory {
  private PresenterModule_ProvideSendMessagePresenterFactory() {
  }

  /**
   * Names differ from types: pushHandler is a CallInitiator, messageStore a UserStore,
   * sessionStore a ConversationRepository and settingsStore a ServerClock. Only pushTokenSender
   * matches. They are forwarded in this order.
   */
  public static Factory<com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter> create(ProvidersModule module, Provider<CallInitiator> pushHandler, Provider<com.rendanor.zeromessenger.data.UserStore> messageStore, Provider<PushTokenSender> pushTokenSender, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore, Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore) {
    return ProfilePresenterFactory.create(module, pushHandler, messageStore, pushTokenSender, sessionStore, settingsStore);
  }
}
