/*
 * Returns the SortedContactsInteractor factory, whose only input besides the module is a
 * ContactStore provider, by forwarding both to LoginInteractorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// LoginInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideContactListInteractorFactory {
  private InteractorModule_ProvideContactListInteractorFactory() {
  }

  /**
   * The ContactStore provider is handed on unresolved.
   */
  public static Factory<SortedContactsInteractor> create(AppModule module, Provider<ContactStore> contactStore) {
    return LoginInteractorFactory.create(module, contactStore);
  }
}
