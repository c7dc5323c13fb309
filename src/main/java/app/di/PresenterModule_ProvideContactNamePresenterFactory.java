/*
 * Passes a ProvidersModule and a ContactStore provider to DialogPresenterFactory.create and
 * returns its Factory for ContactPresenter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// DialogPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideContactNamePresenterFactory {
  /**
   * Private, so no instance is ever built.
   */
  private PresenterModule_ProvideContactNamePresenterFactory() {
  }

  public static Factory<com.rendanor.zeromessenger.presenter.contact.ContactPresenter> create(ProvidersModule module, Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore) {
    return DialogPresenterFactory.create(module, contactStore);
  }
}
