/*
 * Passes a ProvidersModule with a ContactStore provider and a ContactStatusStore provider, in that
 * order, to ContactStatusViewFactory.create and returns its Factory for
 * ContactNameAndOnlineStatusPresenter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ContactStatusViewFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideContactNameAndOnlineStatusPresenterFactory {
  /**
   * Private, so only the static create is used.
   */
  private PresenterModule_ProvideContactNameAndOnlineStatusPresenterFactory() {
  }

  public static Factory<com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter> create(ProvidersModule module, Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore, Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore) {
    return ContactStatusViewFactory.create(module, contactStore, conversationStore);
  }
}
