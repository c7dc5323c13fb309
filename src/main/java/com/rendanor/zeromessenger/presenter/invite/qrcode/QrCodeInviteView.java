/*
 * Callbacks for QrCodeInvitePresenter, called on the Android main thread or on validateQrCode's
 * calling thread.
 */
package com.rendanor.zeromessenger.presenter.invite.qrcode;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;

import d.c.c_2;

public interface QrCodeInviteView extends c_2 {
    void clearError();

    void showLoading();

    void hideLoading();

    void showOwnInvitationError();

    void showInvitation(ReceivedInvitation invitation);

    void showAlreadyContact(Contact contact);

    void showInvalidQrCode();

    /**
     * Shown for a RuntimeException whose message is "Not Connected".
     */
    void showNotConnected();
}
