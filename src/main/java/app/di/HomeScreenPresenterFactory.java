/*
 * Produces a ContactUuidPresenter by passing the ConversationRepository from its provider to
 * ActivityModule.provideContactsModel.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeScreenPresenterFactory implements Factory<ContactUuidPresenter> {
    private final ActivityModule module;

    private final Provider<ConversationRepository> userStore;

    public HomeScreenPresenterFactory(ActivityModule module, Provider<ConversationRepository> userStore) {
        this.module = module;
        this.userStore = userStore;
    }

    @Override
    public ContactUuidPresenter get() {
        // No instance is cached here: each get reads the provider and calls the module again. A
        // null return becomes NullPointerException with the message.
        return Preconditions.checkNotNull(module.provideContactsModel(userStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, typed as a Factory of ContactUuidPresenter.
     */
    public static Factory<ContactUuidPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore) {
        return new HomeScreenPresenterFactory(module, userStore);
    }
}
