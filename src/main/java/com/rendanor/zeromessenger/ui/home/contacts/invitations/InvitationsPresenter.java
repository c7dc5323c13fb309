/*
 * a(view) subscribes to invitation change signals and, for each one, collects the repository's
 * current invitations into a list, delivered on the main thread to setInvitations on what c()
 * returns. cancel calls the revoker and then resubscribes. removeInvitation does the same for an
 * invitation stored earlier by setInvitation. b() disposes the subscription.
 */
package com.rendanor.zeromessenger.ui.home.contacts.invitations;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

// The pending sent and received invitations, and revoking them
public class InvitationsPresenter extends a_2<InvitationsView> {
    private final InvitationRepository invitationRepository;
    private final InvitationRevoker invitationRevoker;
    private Invitation invitation;
    private Disposable disposable;

    public InvitationsPresenter(InvitationRepository invitationRepository, InvitationRevoker invitationRevoker) {
        this.invitationRepository = invitationRepository;
        this.invitationRevoker = invitationRevoker;
    }

    @Override
    public void a(InvitationsView view) {
        super.a(view);
        loadInvitations();
    }

    private void loadInvitations() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = invitationRepository.observeInvitationChanges()
                .flatMapSingle(version -> invitationRepository.observeInvitations().toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invitations -> {
                    if (c() != null) {
                        c().setInvitations(invitations);
                    }
                }, e -> p.a.a_2.a(e, "Failed to get the invitations"));
    }

    // The invitation the next removeInvitation() revokes
    public void setInvitation(Invitation invitation) {
        this.invitation = invitation;
    }

    public void removeInvitation() {
        // Does nothing without a stored invitation; clearing it afterwards makes repeat calls
        // no-ops until setInvitation runs again.
        if (invitation != null) {
            cancel(invitation);
            invitation = null;
        }
    }

    public void cancel(Invitation invitation) {
        invitationRevoker.revokeInvitation(invitation);
        // loadInvitations disposes the current subscription before making the new one.
        loadInvitations();
    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
