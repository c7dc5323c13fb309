/*
 * Yields a SortedContactsInteractor built by AppModule.provideSettingsStore from a ContactStore,
 * resolving the store only when get is called.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory<SortedContactsInteractor> {
    private final AppModule module;

    private final Provider<ContactStore> contactStore;

    public LoginInteractorFactory(AppModule module, Provider<ContactStore> contactStore) {
        this.module = module;
        this.contactStore = contactStore;
    }

    @Override
    public SortedContactsInteractor get() {
        // The module's return value passes through a null check, and a null result throws
        // NullPointerException carrying the message rather than being returned.
        return Preconditions.checkNotNull(module.provideSettingsStore(contactStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SortedContactsInteractor> create(AppModule module, Provider<ContactStore> contactStore) {
        return new LoginInteractorFactory(module, contactStore);
    }
}
