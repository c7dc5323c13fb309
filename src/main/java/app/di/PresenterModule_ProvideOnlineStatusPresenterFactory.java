/*
 * Produces a Factory for OnlineStatusPresenter from a ProvidersModule and two providers, leaving
 * all the work to ChatPresenterFactory2.create.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ChatPresenterFactory2 under the name DaggerAppComponent calls
public final class PresenterModule_ProvideOnlineStatusPresenterFactory {
  private PresenterModule_ProvideOnlineStatusPresenterFactory() {
  }

  /**
   * Takes a ProvidersModule rather than an ActivityModule. conversationStore carries a
   * ContactStatusStore and sessionStore a ConversationRepository.
   */
  public static Factory<com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter> create(ProvidersModule module, Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    return ChatPresenterFactory2.create(module, conversationStore, sessionStore);
  }
}
