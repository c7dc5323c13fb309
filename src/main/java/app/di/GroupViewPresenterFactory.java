/*
 * Builds a GroupMemberPresenter through ActivityModule.provideChatListStore from a ContactStore, a
 * ConversationRepository and a GroupLeaveHandler. The factory only keeps references, and every
 * get() asks all three providers again and calls the module method again.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;

public final class GroupViewPresenterFactory implements dagger.internal.Factory<GroupMemberPresenter> {

    private final ActivityModule module;

    private final javax.inject.Provider<ContactStore> userRepository;

    private final javax.inject.Provider<ConversationRepository> accountStore;

    /**
     * Supplies a GroupLeaveHandler, the same type that GroupMembersInteractorFactory produces
     * through AppModule.
     */
    private final javax.inject.Provider<GroupLeaveHandler> groupInteractor;

    public GroupViewPresenterFactory(ActivityModule module,
                                     javax.inject.Provider<ContactStore> userRepository,
                                     javax.inject.Provider<ConversationRepository> accountStore,
                                     javax.inject.Provider<GroupLeaveHandler> groupInteractor) {
        this.module = module;
        this.userRepository = userRepository;
        this.accountStore = accountStore;
        this.groupInteractor = groupInteractor;
    }

    public static dagger.internal.Factory<GroupMemberPresenter> create(ActivityModule module,
                                                       javax.inject.Provider<ContactStore> userRepository,
                                                       javax.inject.Provider<ConversationRepository> accountStore,
                                                       javax.inject.Provider<GroupLeaveHandler> groupInteractor) {
        return new GroupViewPresenterFactory(module, userRepository, accountStore, groupInteractor);
    }

    @Override
    public GroupMemberPresenter get() {
        // The arguments are resolved in the order userRepository, accountStore, groupInteractor,
        // and the presenter is created only after all three have succeeded.
        GroupMemberPresenter presenter =
                this.module.provideChatListStore(
                        userRepository.get(), accountStore.get(), groupInteractor.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
