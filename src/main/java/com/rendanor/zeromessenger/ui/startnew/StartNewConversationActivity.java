package com.rendanor.zeromessenger.ui.startnew;

import android.content.Intent;
import android.os.Bundle;

import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;

import app.fragmentfactory.FragmentFactory;
import app.fragmentfactory.IntentFactory;

import java.util.UUID;

/**
 * Starts a conversation: a direct one here (StartNewConversationFragment); a group is put together where its
 * members are chosen (AddMembersToGroupActivity), which answers the caller in this screen's place.
 */
public class StartNewConversationActivity extends FragmentActivity implements ContactsFragment.ContactsListener {

  /**
   * Chooses the group or direct fragment in createFragment, and decides in onCreate whether to
   * forward to AddMembersToGroupActivity.
   */
  boolean isGroup;

  @Override
  protected BaseFragment createFragment() {
    return isGroup ? FragmentFactory.newStartNewGroupConversationFragment() : FragmentFactory.newStartNewConversationFragment();
  }

  @Override
  protected boolean hasOwnToolbar() {
    return true;
  }

  /** Whether this screen can create a group itself. */
  protected boolean hostsGroup() {
    return false;
  }

  /* #### StartNewConversationFragment: no contacts yet, or over the free limit ####*/

  @Override
  public void openSubscription() {
    startActivity(IntentFactory.restorePurchasesIntent(this));
  }

  @Override
  public void openSentInvitation(SentInvitationImpl invitation) {
    startActivity(IntentFactory.sentInvitationIntent(this, invitation));
  }

  @Override
  public void openInvitationScreen(InvitationMethod method) {
    startActivity(IntentFactory.invitationIntent(this, method));
  }

  @Override
  public void openInvitationScreenFor(InvitationMethod initMethod, UUID invitationUuid) {
    startActivity(IntentFactory.invitationIntentFor(this, initMethod, invitationUuid));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    StartNewConversationActivityExtras.injectExtras(this);
    super.onCreate(savedInstanceState);
    // A group request is handed to AddMembersToGroupActivity, and this screen finishes at once. A
    // subclass whose hostsGroup returns true stays.
    if (isGroup && !hostsGroup()) {
      Intent intent = new Intent(this, AddMembersToGroupActivity.class);
      // With this flag, the result AddMembersToGroupActivity sets goes to whoever started this
      // screen, not to this screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
      startActivity(intent);
      finish();
    }
  }
}
