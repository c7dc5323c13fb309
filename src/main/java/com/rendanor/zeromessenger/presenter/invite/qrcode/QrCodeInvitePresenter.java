/*
 * Reads an invite uuid from the tail of a scanned QR string and has InviteAcceptor accept it on
 * the io scheduler. It shows the invitation or an error on the main thread.
 */
package com.rendanor.zeromessenger.presenter.invite.qrcode;

import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;

import d.c.a_2;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class QrCodeInvitePresenter extends a_2<QrCodeInviteView> {
    // Length of a UUID in its string form
    private static final int UUID_LENGTH = 36;

    private final InviteAcceptor inviteAcceptor;
    private Disposable disposable;

    public QrCodeInvitePresenter(InviteAcceptor inviteAcceptor) {
        this.inviteAcceptor = inviteAcceptor;
    }

    public void validateQrCode(String qrCode) {
        p.a.a_2.a("Validating QRCode: %s", qrCode);

        try {
            // Only the last 36 characters are parsed, so any text before the uuid is ignored. A
            // string shorter than 36 gives a negative start index and a
            // StringIndexOutOfBoundsException. A malformed tail makes UUID.fromString throw
            // IllegalArgumentException. Both land in the catch below.
            acceptInvite(UUID.fromString(qrCode.substring(qrCode.length() - UUID_LENGTH)));
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            p.a.a_2.a(e, "Invalid QR Code : %s", qrCode);

            if (c() != null) {
                c().hideLoading();
                c().showInvalidQrCode();
            }
        }
    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }

    public void acceptInvite(UUID inviteUuid) {
        if (c() != null) {
            c().clearError();
            c().showLoading();
        }

        disposable = inviteAcceptor.acceptInvitationFromUuid(inviteUuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(invitation -> {
                   if (c() != null) {
                       c().hideLoading();
                       c().showInvitation(invitation);
                   }
                }, e -> {
                    if (c() != null) {
                        // A RuntimeException whose message is exactly "Not Connected" shows the
                        // not-connected state and leaves loading visible. Other errors hide
                        // loading first, then map to the own-invitation, already-a-contact or
                        // invalid-code views.
                        if (e instanceof RuntimeException && "Not Connected".equals(e.getMessage())) {
                            c().showNotConnected();
                        } else {
                            c().hideLoading();
                            if (e instanceof InviteAcceptor.OwnInvitationException) {
                                c().showOwnInvitationError();
                            } else if (e instanceof InviteAcceptor.InviteeAlreadyAContact) {
                                c().showAlreadyContact(((InviteAcceptor.InviteeAlreadyAContact) e).getContact());
                            } else {
                                c().showInvalidQrCode();
                            }
                        }
                    }
                });
    }
}
