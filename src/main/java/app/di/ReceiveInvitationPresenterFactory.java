/*
 * Creates a FinalizeInvitationPresenter by passing an InvitationRepository and an InviteAcceptor
 * to ActivityModule.provideReceiveInvitationStore. Both dependencies stay as providers until get
 * runs, so building the factory does not touch the invitation data.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.ui.receiveinvitation.FinalizeInvitationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReceiveInvitationPresenterFactory implements Factory<FinalizeInvitationPresenter> {
    private final ActivityModule module;

    private final Provider<InvitationRepository> inviteStore;

    private final Provider<InviteAcceptor> inviteAcceptor;

    public ReceiveInvitationPresenterFactory(ActivityModule module, Provider<InvitationRepository> inviteStore, Provider<InviteAcceptor> inviteAcceptor) {
        this.module = module;
        this.inviteStore = inviteStore;
        this.inviteAcceptor = inviteAcceptor;
    }

    @Override
    public FinalizeInvitationPresenter get() {
        // The repository is resolved before the acceptor, following Java's left-to-right argument
        // evaluation. If the module returns null, get throws NullPointerException with the message
        // instead of handing out a null presenter.
        return Preconditions.checkNotNull(module.provideReceiveInvitationStore(inviteStore.get(), inviteAcceptor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FinalizeInvitationPresenter> create(ActivityModule module, Provider<InvitationRepository> inviteStore, Provider<InviteAcceptor> inviteAcceptor) {
        return new ReceiveInvitationPresenterFactory(module, inviteStore, inviteAcceptor);
    }
}
