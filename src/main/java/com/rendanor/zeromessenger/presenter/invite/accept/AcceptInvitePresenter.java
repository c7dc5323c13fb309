/*
 * Accepts a typed invite code once it reaches full length, showing loading and then the invitation
 * or a specific error. inProgress blocks further submissions while a request is pending.
 * disposable holds the single active request.
 */
package com.rendanor.zeromessenger.presenter.invite.accept;

import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AcceptInvitePresenter extends a_2<AcceptInviteView> {

    private final InviteAcceptor inviteAcceptor;
    private Disposable disposable;
    private boolean inProgress;

    public AcceptInvitePresenter(InviteAcceptor inviteAcceptor) {
        this.inviteAcceptor = inviteAcceptor;
    }

    private void acceptInvite(String inviteCode) {
        if (c() != null) {
            c().showLoading();
        }
        // Disposing the previous request first means only the latest request's callbacks can reach
        // the view.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        disposable = inviteAcceptor.acceptInvitation(inviteCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invitation -> {
                    if (c() != null) {
                        inProgress = false;
                        c().hideLoading();
                        c().showInvitation(invitation);
                    }
                }, e -> {
                    if (c() != null) {
                        inProgress = false;
                        c().hideLoading();
                        // Errors map to views by type: an own invitation, an invitee who is
                        // already a contact (shown with that contact), and anything else as a
                        // generic accept error.
                        if (e instanceof InviteAcceptor.OwnInvitationException) {
                            c().showOwnInvitationError();
                        } else if (e instanceof InviteAcceptor.InviteeAlreadyAContact) {
                            c().showAlreadyContact(((InviteAcceptor.InviteeAlreadyAContact) e).getContact());
                        } else {
                            c().showAcceptError();
                        }
                    }
                });
    }

    @Override
    public void a(AcceptInviteView view) {
        super.a(view);
    }

    // Invite codes are 8 characters long; shorter input is still being typed
    public void submitInviteCode(String inviteCode) {
        // While a request is pending, every input is ignored. A code of any other length, such as
        // 7 or 9 characters, does nothing.
        if (inProgress) {
            return;
        }

        if (inviteCode.length() == 8 && c() != null) {
            c().clearError();
        }

        if (inviteCode.length() == 8) {
            inProgress = true;
            acceptInvite(inviteCode);
        }
    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Resetting inProgress lets a later submission start after the request is cancelled.
        inProgress = false;
        super.b();
    }
}
