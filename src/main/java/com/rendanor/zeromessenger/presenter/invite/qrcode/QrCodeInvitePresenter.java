package com.rendanor.zeromessenger.presenter.invite.qrcode;

import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;

import d.c.a_2;

import i.a.w.b_2;

import java.util.UUID;

public class QrCodeInvitePresenter extends a_2<QrCodeInviteView> {
    // Length of a UUID in its string form
    private static final int UUID_LENGTH = 36;

    private final InviteAcceptor inviteAcceptor;
    private b_2 disposable;

    public QrCodeInvitePresenter(InviteAcceptor inviteAcceptor) {
        this.inviteAcceptor = inviteAcceptor;
    }

    public void validateQrCode(String qrCode) {
        p.a.a_2.a("Validating QRCode: %s", qrCode);

        try {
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
                .b(i.a.e0.a_2.b())
                .a(i.a.v.b.a_2.a())
                .a(invitation -> {
                   if (c() != null) {
                       c().hideLoading();
                       c().showInvitation(invitation);
                   }
                }, e -> {
                    if (c() != null) {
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
