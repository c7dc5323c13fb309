/*
 * Passes a ProvidersModule with a ContactStore provider and a ConversationRepository provider, in
 * that order, to NotificationPresenterFactory.create and returns its Factory for
 * ConversationTitlePresenter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// NotificationPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideConversationTitlePresenterFactory {
  /**
   * Private, so callers go through create only.
   */
  private PresenterModule_ProvideConversationTitlePresenterFactory() {
  }

  public static Factory<com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter> create(ProvidersModule module, Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    return NotificationPresenterFactory.create(module, contactStore, sessionStore);
  }
}
