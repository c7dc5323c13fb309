/*
 * Hosts the group screen by reusing StartNewConversationActivity with the group flag set, so the
 * base class's createFragment builds StartNewGroupConversationFragment. Contacts from the injected
 * list presenter are pushed into that fragment. The fragment's invite action comes back through
 * createGroup to the group presenter, whose answer lands in showGroupCreated or showCreateError. A
 * success ends the activity with a result that reaches the original caller, because the base
 * activity started this one with FLAG_ACTIVITY_FORWARD_RESULT.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import com.rendanor.zeromessenger.presenter.group.GroupCreationView;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactsView;

import app.di.InjectorHolder;
import app.fragmentfactory.FragmentFactory;

import d.c.d_2;

import java.util.List;
import java.util.UUID;

/**
 * Puts a group together: the contact list feeds StartNewGroupConversationFragment, and the group it names
 * is created and its members invited; then the caller opens it (result 2213 with its uuid as "data").
 */
public class AddMembersToGroupActivity extends StartNewConversationActivity
    implements ContactsView, GroupCreationView, StartNewGroupConversationFragment.GroupCreationListener {

  /** Result code MainActivity opens a group conversation for. */
  public static final int RESULT_OPEN_GROUP_CONVERSATION = 2213;

  ContactListPresenter contactsPresenter;

  GroupCreationPresenter presenter;

  /**
   * Returning true stops StartNewConversationActivity.onCreate from starting yet another
   * AddMembersToGroupActivity and finishing this one.
   */
  @Override
  protected boolean hostsGroup() {
    return true;
  }

  @Override
  public void setContacts(List<Contact> contacts) {
    // Queued fragment transactions are applied first so that currentFragment() can see the group
    // fragment; contacts arriving while any other fragment is current are dropped.
    getSupportFragmentManager().executePendingTransactions();
    BaseFragment current = currentFragment();
    if (current instanceof StartNewGroupConversationFragment) {
      ((StartNewGroupConversationFragment) current).setContacts(contacts);
    }
  }

  @Override
  public void showContactSheet(Contact contact) {
    FragmentFactory.newContactBottomSheet(contact.getContactUuid()).show(getSupportFragmentManager(), "ContactBottomSheet");
  }

  @Override
  public void createGroup(String groupName, List<Contact> members) {
    presenter.createGroup(groupName, members);
  }

  @Override
  public void showGroupCreated(UUID conversationUuid) {
    Intent data = new Intent();
    data.putExtra("data", conversationUuid);
    setResult(RESULT_OPEN_GROUP_CONVERSATION, data);
    finish();
  }

  @Override
  public void showCreateError() {
    Toast.makeText(this, R.string.group_create_failed, Toast.LENGTH_LONG).show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // createFragment reads isGroup and picks the group fragment when it is true.
    isGroup = true;
    super.onCreate(savedInstanceState);
    InjectorHolder.getInjector().injectAddMembersToGroupActivity(this);
  }

  @Override
  protected void onDestroy() {
    d_2.a().a(this, "mContactsPresenter", contactsPresenter);
    d_2.a().a(this, "mPresenter", presenter);
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    d_2.a().a(outState, "mContactsPresenter", contactsPresenter);
    d_2.a().a(outState, "mPresenter", presenter);
    super.onSaveInstanceState(outState);
  }
}
