/*
 * Passes an ActivityModule and a ContactStore provider to EditContactPresenterFactory.create and
 * returns the Factory<EditContactPresenter> it yields.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.ui.editcontact.EditContactPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// EditContactPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideEditContactPresenterFactory {
  /**
   * Private, so the class is reached only through its static create.
   */
  private PresenterModule_ProvideEditContactPresenterFactory() {
  }

  public static Factory<EditContactPresenter> create(ActivityModule module, Provider<ContactStore> contactStore) {
    return EditContactPresenterFactory.create(module, contactStore);
  }
}
