/*
 * View callbacks for InvitePresenter: loading, the three stages of a nickname check, the loaded
 * invitation, and errors.
 */
package com.rendanor.zeromessenger.presenter.invite;

import com.rendanor.zeromessenger.data.model.SentInvitation;

import d.c.c_2;

public interface InviteView extends c_2 {

    void showLoading();

    void showNicknameChecking(String nickname);

    void showNicknameValid(String nickname);

    void showNicknameTaken(String nickname);

    void showInvitation(SentInvitation invitation);

    void showError(Throwable e);
}
