/*
 * Creates an EditContactPresenter from a ContactStore via
 * ActivityModule.provideEditContactPresenter, reading the store from its provider only when get
 * runs.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.ui.editcontact.EditContactPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditContactPresenterFactory implements Factory<EditContactPresenter> {
    private final ActivityModule module;

    private final Provider<ContactStore> contactStore;

    public EditContactPresenterFactory(ActivityModule module, Provider<ContactStore> contactStore) {
        this.module = module;
        this.contactStore = contactStore;
    }

    @Override
    public EditContactPresenter get() {
        // The presenter the module returns is checked for null, and a null becomes
        // NullPointerException with the message, so callers never receive null from this factory.
        return Preconditions.checkNotNull(module.provideEditContactPresenter(contactStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditContactPresenter> create(ActivityModule module, Provider<ContactStore> contactStore) {
        return new EditContactPresenterFactory(module, contactStore);
    }
}
