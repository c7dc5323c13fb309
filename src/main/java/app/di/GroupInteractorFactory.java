package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;

public final class GroupInteractorFactory implements f.c.b_2<GroupJoinHandler> {

    private final AppModule module;

    private final j.a.a_2<ConversationRepository> accountStore;

    private final j.a.a_2<MessageSender> memberInteractor;

    public GroupInteractorFactory(AppModule module,
                                  j.a.a_2<ConversationRepository> accountStore,
                                  j.a.a_2<MessageSender> memberInteractor) {
        this.module = module;
        this.accountStore = accountStore;
        this.memberInteractor = memberInteractor;
    }

    public static f.c.b_2<GroupJoinHandler> create(AppModule module,
                                                               j.a.a_2<ConversationRepository> accountStore,
                                                               j.a.a_2<MessageSender> memberInteractor) {
        return new GroupInteractorFactory(module, accountStore, memberInteractor);
    }

    @Override
    public GroupJoinHandler get() {
        GroupJoinHandler groupJoinHandler =
                this.module.provideGroupCreator(
                        this.accountStore.get(), memberInteractor.get());
        f.c.c_2.a(
                groupJoinHandler,
                "Cannot return null from a non-@Nullable @Provides method");
        return groupJoinHandler;
    }
}
