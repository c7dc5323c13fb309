package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;

public final class GroupViewPresenterFactory implements f.c.b_2<GroupMemberPresenter> {

    private final ActivityModule module;

    private final j.a.a_2<ContactStore> userRepository;

    private final j.a.a_2<ConversationRepository> accountStore;

    private final j.a.a_2<GroupLeaveHandler> groupInteractor;

    public GroupViewPresenterFactory(ActivityModule module,
                                     j.a.a_2<ContactStore> userRepository,
                                     j.a.a_2<ConversationRepository> accountStore,
                                     j.a.a_2<GroupLeaveHandler> groupInteractor) {
        this.module = module;
        this.userRepository = userRepository;
        this.accountStore = accountStore;
        this.groupInteractor = groupInteractor;
    }

    public static f.c.b_2<GroupMemberPresenter> create(ActivityModule module,
                                                       j.a.a_2<ContactStore> userRepository,
                                                       j.a.a_2<ConversationRepository> accountStore,
                                                       j.a.a_2<GroupLeaveHandler> groupInteractor) {
        return new GroupViewPresenterFactory(module, userRepository, accountStore, groupInteractor);
    }

    @Override
    public GroupMemberPresenter get() {
        GroupMemberPresenter presenter =
                this.module.provideChatListStore(
                        userRepository.get(), accountStore.get(), groupInteractor.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
