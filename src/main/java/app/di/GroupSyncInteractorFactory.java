package app.di;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;

public final class GroupSyncInteractorFactory implements f.c.b_2<GroupInviteSender> {

    private final AppModule module;

    private final j.a.a_2<ServerClock> groupStore;

    private final j.a.a_2<MessageSender> contactInteractor;

    private final j.a.a_2<PushTokenSender> pushTokenSender;

    private final j.a.a_2<ContactStatusStore> sessionStore;

    public GroupSyncInteractorFactory(AppModule module,
                                      j.a.a_2<ServerClock> groupStore,
                                      j.a.a_2<MessageSender> contactInteractor,
                                      j.a.a_2<PushTokenSender> pushTokenSender,
                                      j.a.a_2<ContactStatusStore> sessionStore) {
        this.module = module;
        this.groupStore = groupStore;
        this.contactInteractor = contactInteractor;
        this.pushTokenSender = pushTokenSender;
        this.sessionStore = sessionStore;
    }

    public static f.c.b_2<GroupInviteSender> create(AppModule module,
                                                                j.a.a_2<ServerClock> groupStore,
                                                                j.a.a_2<MessageSender> contactInteractor,
                                                                j.a.a_2<PushTokenSender> pushTokenSender,
                                                                j.a.a_2<ContactStatusStore> sessionStore) {
        return new GroupSyncInteractorFactory(module, groupStore, contactInteractor, pushTokenSender, sessionStore);
    }

    @Override
    public GroupInviteSender get() {
        GroupInviteSender groupInviteSender =
                this.module.provideGroupUpdater(groupStore.get(),
                        contactInteractor.get(),
                        pushTokenSender.get(),
                        sessionStore.get());
        f.c.c_2.a(
                groupInviteSender,
                "Cannot return null from a non-@Nullable @Provides method");
        return groupInviteSender;
    }
}
