/*
 * Shows one sent invitation that is still pending and answers the fragment's callbacks. onCreate
 * reads the invitation from the launch Intent, and getComponent hands it to a_2.a to get the
 * screen's BaseFragment. As the fragment's listener, this activity shares the PIN and QR data as
 * plain text, cancels the invitation through the presenter, or finishes with RESULT_OK once the
 * invitation is gone. The presenter is stored under the key "mInvitationsPresenter", which matches
 * the key used on save and destroy.
 */
package com.rendanor.zeromessenger.ui.pendingInvitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsView;

import app.fragmentfactory.a_2;
import d.c.d_2;

import java.util.Collection;

import app.di.s;

public class ViewPendingInvitationActivity extends FragmentActivity implements ViewPendingInvitationFragment.ViewPendingInvitationFragmentListener, InvitationsView {

    /**
     * Filled from the Intent extras in onCreate; share and cancel read it and need it set.
     */
    SentInvitationImpl sentInvitation;

    /**
     * Set by ViewPendingInvitationActivity_MembersInjector under the key "mInvitationsPresenter".
     */
    InvitationsPresenter invitationsPresenter;

    @Override
    protected BaseFragment getComponent() {
        return a_2.a(sentInvitation);
    }

    @Override
    protected boolean hasOwnToolbar() {
        // Returning true tells the base class that this screen draws its own toolbar.
        return true;
    }

    @Override
    public void onInvitationExpired() {
        // RESULT_OK tells the caller that the screen closed because the invitation left the list,
        // not because the user backed out.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void shareInvitation() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_invitation));
        // The format string takes the PIN first and the QR data second, so swapping these
        // arguments swaps the two values in the shared text.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.your_invite_code_is, sentInvitation.getPinData(), sentInvitation.getQrCodeData()));
        // Wrapping the intent in a chooser shows the share_using title and lets the user pick any
        // app that accepts text/plain.
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
    }

    @Override
    public void cancelInvitation() {
        // The cancel request goes out before detach and finish, while the presenter is still
        // attached.
        invitationsPresenter.cancel(sentInvitation);
        invitationsPresenter.detach();
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Weaved state and id are set before the extras are read and before super.onCreate runs.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this));
        // The invitation is read from the extras before super.onCreate, so any base-class setup
        // that needs it finds it set.
        ViewPendingInvitationActivityInjector.injectExtras(this);
        super.onCreate(savedInstanceState);
        s.a().a(this);
    }

    @Override
    protected void onDestroy() {
        d_2.a().a(this, "mInvitationsPresenter", invitationsPresenter);
        d_2.a().a(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The state is marked saved before anything is written to outState.
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mInvitationsPresenter", invitationsPresenter);
        d_2.a().a(outState, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onInvitationsUpdated(Collection<Invitation> invitations) {
    }
}
