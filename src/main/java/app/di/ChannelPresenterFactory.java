/*
 * Creates a GroupInvitationAcceptPresenter through ActivityModule.provideGroupInfoStore, feeding
 * it a ConversationRepository and a GroupJoinHandler. Unlike the AppModule factories, it depends
 * on an ActivityModule, so whoever constructs it must supply that instance.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelPresenterFactory implements Factory<GroupInvitationAcceptPresenter> {
    private final ActivityModule module;

    private final Provider<ConversationRepository> userStore;

    private final Provider<GroupJoinHandler> groupInteractor;

    public ChannelPresenterFactory(ActivityModule module, Provider<ConversationRepository> userStore, Provider<GroupJoinHandler> groupInteractor) {
        this.module = module;
        this.userStore = userStore;
        this.groupInteractor = groupInteractor;
    }

    @Override
    public GroupInvitationAcceptPresenter get() {
        // Resolves the repository and then the join handler, and passes both to the module. If the
        // module returns null rather than a presenter, this throws NullPointerException with the
        // message.
        return Preconditions.checkNotNull(module.provideGroupInfoStore(userStore.get(), groupInteractor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupInvitationAcceptPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore, Provider<GroupJoinHandler> groupInteractor) {
        return new ChannelPresenterFactory(module, userStore, groupInteractor);
    }
}
