/*
 * Saves and restores InvitePresenter.invitationUuid in a Bundle under one fixed key, reaching the
 * package-private field directly.
 */
package com.rendanor.zeromessenger.presenter.invite;

import android.os.Bundle;

import g.a.a.a.a_2;

abstract class InvitePresenterState {

    public static void saveState (InvitePresenter presenter, Bundle state) {
        if (state == null) {
            throw new IllegalArgumentException("State cannot be null!");
        }
        a_2.a(state).b("<Stateful-mInvitationUuid>", presenter.invitationUuid);
    }

    public static void restoreState (InvitePresenter presenter, Bundle state) {
        if (state == null) {
            return;
        }
        // The presenter's current value is passed in alongside the key, and a null Bundle leaves
        // the field untouched.
        presenter.invitationUuid = a_2.a(state).a("<Stateful-mInvitationUuid>", presenter.invitationUuid);
    }

}
