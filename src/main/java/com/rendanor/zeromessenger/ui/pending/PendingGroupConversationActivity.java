/*
 * Hosts the pending group invitation flow in one activity, starting with the fragment that a_2.j
 * returns for mInvitationUuid. The UUID comes from the launch intent's extras and is read in
 * onCreate before the base class runs. Accepting clears the back stack and shows the fragment that
 * a_2.k returns for the same UUID. Declining goes back.
 */
package com.rendanor.zeromessenger.ui.pending;

import android.os.Bundle;

import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;

import app.fragmentfactory.a_2;
import d.c.d_2;

import java.util.UUID;

public class PendingGroupConversationActivity extends FragmentActivity
    implements PendingGroupConversationFragment.ConversationActionListener {

    UUID mInvitationUuid;

    @Override protected BaseFragment createFragment() {
        return a_2.j(mInvitationUuid);
    }

    @Override protected boolean isToolbarEnabled() {
        return true;
    }

    /* #### Fragment interface ####*/

    @Override public void onAcceptInvitation() {
        // The back stack is cleared before the next fragment is shown, so the order of these two
        // calls matters.
        clearBackStack();

        showFragment(a_2.k(mInvitationUuid));
    }

    @Override public void onDeclineInvitation() {
        onBackPressed();
    }

    /* #### Callbacks ####*/

    @Override protected void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this));
        // Runs before super.onCreate, so mInvitationUuid is already set when the base class
        // continues creation.
        PendingGroupConversationActivityArgs.injectExtras(this);

        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
        d_2.a().a(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Marks the state as saved before anything is written to outState.
        markStateSaved();

        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(outState);
    }
}
