/*
 * Produces a NotificationPresenter through ActivityModule.provideChannelStore, combining a
 * ConversationRepository with a ContactStore; both are read from providers only when get is
 * called.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPresenterFactory4 implements Factory<NotificationPresenter> {
    private final ActivityModule module;

    private final Provider<ConversationRepository> userStore;

    private final Provider<ContactStore> contactStore;

    public SettingsPresenterFactory4(ActivityModule module, Provider<ConversationRepository> userStore, Provider<ContactStore> contactStore) {
        this.module = module;
        this.userStore = userStore;
        this.contactStore = contactStore;
    }

    @Override
    public NotificationPresenter get() {
        // The conversation repository comes first and the contact store second, matching the
        // module's parameter order. A null from the module is converted into NullPointerException
        // with the message, so get returns only non-null presenters.
        return Preconditions.checkNotNull(module.provideChannelStore(userStore.get(), contactStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore, Provider<ContactStore> contactStore) {
        return new SettingsPresenterFactory4(module, userStore, contactStore);
    }
}
