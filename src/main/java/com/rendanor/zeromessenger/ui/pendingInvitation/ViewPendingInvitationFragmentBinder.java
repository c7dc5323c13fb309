package com.rendanor.zeromessenger.ui.pendingInvitation;

import android.app.Activity;

import e.d.a.a_2;

/**
 * Sets the fragment's listener from its host activity through a_2, typed as
 * ViewPendingInvitationFragmentListener, and nulls it on detach. The listener is therefore only
 * set between onAttach and onDetach.
 */
class ViewPendingInvitationFragmentBinder {

  public static void attachListener(ViewPendingInvitationFragment target, Activity activity) {
    target.listener = a_2.a(target, ViewPendingInvitationFragment.ViewPendingInvitationFragmentListener.class, activity);
  }

  public static void detachListener(ViewPendingInvitationFragment target) {
    target.listener = null;
  }
}
