/*
 * Supplies a LastMessagePresenter by taking one ConversationRepository from its provider and
 * passing it to ActivityModule.provideNotificationPresenter. Construction only stores the two
 * references, and get() repeats both the provider lookup and the module call each time it is
 * invoked.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;

public final class ContactsPresenterFactory2 implements dagger.internal.Factory<LastMessagePresenter> {

    private final ActivityModule module;

    private final javax.inject.Provider<ConversationRepository> accountStore;

    public ContactsPresenterFactory2(ActivityModule module,
                                     javax.inject.Provider<ConversationRepository> accountStore) {
        this.module = module;
        this.accountStore = accountStore;
    }

    public static dagger.internal.Factory<LastMessagePresenter> create(ActivityModule module,
                                                                   javax.inject.Provider<ConversationRepository> accountStore) {
        return new ContactsPresenterFactory2(module, accountStore);
    }

    @Override
    public LastMessagePresenter get() {
        // The provider is asked only here, so a failure while building the repository shows up on
        // the first get() rather than when the factory is created.
        LastMessagePresenter notificationPresenter =
                this.module.provideNotificationPresenter(this.accountStore.get());
        f.c.c_2.a(
                notificationPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return notificationPresenter;
    }
}
