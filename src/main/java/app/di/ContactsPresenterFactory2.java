package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;

public final class ContactsPresenterFactory2 implements f.c.b_2<LastMessagePresenter> {

    private final ActivityModule module;

    private final j.a.a_2<ConversationRepository> accountStore;

    public ContactsPresenterFactory2(ActivityModule module,
                                     j.a.a_2<ConversationRepository> accountStore) {
        this.module = module;
        this.accountStore = accountStore;
    }

    public static f.c.b_2<LastMessagePresenter> create(ActivityModule module,
                                                                   j.a.a_2<ConversationRepository> accountStore) {
        return new ContactsPresenterFactory2(module, accountStore);
    }

    @Override
    public LastMessagePresenter get() {
        LastMessagePresenter notificationPresenter =
                this.module.provideNotificationPresenter(this.accountStore.get());
        f.c.c_2.a(
                notificationPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return notificationPresenter;
    }
}
