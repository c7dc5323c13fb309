/*
 * Supplies a GroupCreationPresenter, built by ActivityModule.provideContactsViewModel from a
 * ConversationRepository and a GroupInviteSender. Both providers are resolved inside get, the
 * repository first, and the module's result must be non-null.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupPresenterFactory2 implements Factory<GroupCreationPresenter> {
    private final ActivityModule module;

    private final Provider<ConversationRepository> userStore;

    private final Provider<GroupInviteSender> groupChatInteractor;

    public GroupPresenterFactory2(ActivityModule module, Provider<ConversationRepository> userStore, Provider<GroupInviteSender> groupChatInteractor) {
        this.module = module;
        this.userStore = userStore;
        this.groupChatInteractor = groupChatInteractor;
    }

    @Override
    public GroupCreationPresenter get() {
        // Every call goes back to the module, so whether the presenter is shared across calls
        // depends on the module method and the provider scoping, not on this factory. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideContactsViewModel(userStore.get(), groupChatInteractor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupCreationPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore, Provider<GroupInviteSender> groupChatInteractor) {
        return new GroupPresenterFactory2(module, userStore, groupChatInteractor);
    }
}
