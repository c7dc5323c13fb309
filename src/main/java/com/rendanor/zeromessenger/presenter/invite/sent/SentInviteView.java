/*
 * Progress and error callbacks for SentInvitePresenter's advertising calls.
 */
package com.rendanor.zeromessenger.presenter.invite.sent;

import d.c.c_2;

public interface SentInviteView extends c_2 {
    void showAdvertising();
    void showError(Throwable e);
    void hideProgress();
}
