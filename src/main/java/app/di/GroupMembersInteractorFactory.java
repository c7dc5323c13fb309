package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;

public final class GroupMembersInteractorFactory implements f.c.b_2<GroupLeaveHandler> {

    private final AppModule module;

    private final j.a.a_2<ConversationRepository> accountStore;

    private final j.a.a_2<ServerClock> groupStore;

    private final j.a.a_2<ConversationManager> inviteInteractor;

    private final j.a.a_2<MessageSender> contactInteractor;

    private final j.a.a_2<GroupStore> settingsStore;

    public GroupMembersInteractorFactory(AppModule module,
                                         j.a.a_2<ConversationRepository> accountStore,
                                         j.a.a_2<ServerClock> groupStore,
                                         j.a.a_2<ConversationManager> inviteInteractor,
                                         j.a.a_2<MessageSender> contactInteractor,
                                         j.a.a_2<GroupStore> settingsStore) {
        this.module = module;
        this.accountStore = accountStore;
        this.groupStore = groupStore;
        this.inviteInteractor = inviteInteractor;
        this.contactInteractor = contactInteractor;
        this.settingsStore = settingsStore;
    }

    public static f.c.b_2<GroupLeaveHandler> create(AppModule module,
                                                                  j.a.a_2<ConversationRepository> accountStore,
                                                                  j.a.a_2<ServerClock> groupStore,
                                                                  j.a.a_2<ConversationManager> inviteInteractor,
                                                                  j.a.a_2<MessageSender> contactInteractor,
                                                                  j.a.a_2<GroupStore> settingsStore) {
        return new GroupMembersInteractorFactory(module,
                accountStore,
                groupStore,
                inviteInteractor,
                contactInteractor,
                settingsStore);
    }

    @Override
    public GroupLeaveHandler get() {
        GroupLeaveHandler groupLeaveHandler =
                this.module.provideGroupMembership(this.accountStore.get(),
                        groupStore.get(),
                        inviteInteractor.get(),
                        contactInteractor.get(),
                        settingsStore.get());
        f.c.c_2.a(
                groupLeaveHandler,
                "Cannot return null from a non-@Nullable @Provides method");
        return groupLeaveHandler;
    }
}
