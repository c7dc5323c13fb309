/*
 * Presents the user's contacts so that one can be picked to open a direct conversation. The
 * presenters and listeners are not assigned in this class. The presenters feed it through the view
 * callbacks, which record three flags: whether there are contacts, whether invitations are
 * pending, and whether the user is within the contact limit. The first two decide whether the
 * invite label shows, and the third decides what a pick does. The lifecycle overrides pass the
 * four presenters, under fixed string keys, to d_2.a() calls, and pass this fragment to
 * StartNewConversationFragmentHelper on attach and detach.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter;
import com.rendanor.zeromessenger.presenter.group.ContactUuidView;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactsView;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsView;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationView;
import com.rendanor.zeromessenger.ui.view.WrapContentLinearLayoutManager;

import app.di.InjectorHolder;

import d.c.d_2;

import g.a.a.b.b_2;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * New direct conversation: pick a contact, and the host opens the conversation with them (result 2212 with
 * the conversation's uuid as "data"). Over the free contact limit a pick leads to the subscription instead.
 */
public class StartNewConversationFragment extends BaseFragment
    implements ContactsView, ContactUuidView, ActivationView, InvitationsView, UnstarredContactsAdapter.ContactClickListener, b_2 {

  /** Result code MainActivity opens a direct conversation for. */
  public static final int RESULT_OPEN_DIRECT_CONVERSATION = 2212;

  /**
   * Package-private and assigned nowhere in this class, so code outside it must set these before
   * any callback or click uses them.
   */
  ContactListPresenter contactsPresenter;

  ContactUuidPresenter presenter;

  ActivationPresenter activationPresenter;

  InvitationsPresenter invitationsPresenter;

  ContactChangeListener contactChangeListener;

  ContactsFragment.ContactsListener contactsListener;

  RecyclerView mRecyclerView;

  TextView mEmptyLabel;

  private UnstarredContactsAdapter adapter;
  /**
   * Starts true, so a click before any limit callback opens the conversation. Only
   * showContactsOverLimit sets it false, and showActivated or showContactsWithinLimit set it true
   * again.
   */
  private boolean subscribed = true;
  /**
   * This and hasPendingInvitations start false, so the invite label shows until a callback reports
   * a non-empty collection.
   */
  private boolean hasContacts;
  private boolean hasPendingInvitations;

  /**
   * The next three fields are set by onCreate and onSaveInstanceState and are read back through
   * getWeavedId, getWeavedState and a().
   */
  private String weavedId;
  private Bundle weavedState;
  private boolean stateSaved;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_start_new_conversation;
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    mEmptyLabel = (TextView) view.findViewById(R.id.action_label);
    ((TextView) view.findViewById(R.id.toolbar_text_view)).setText(R.string.new_conversation);
    view.findViewById(R.id.close_button).setOnClickListener(v -> getActivity().finish());
    // The empty label doubles as a button that opens the QR-code invitation screen.
    mEmptyLabel.setOnClickListener(v -> contactsListener.openInvitationScreen(InvitationMethod.QR_CODE));
    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    // The adapter is built once per fragment instance and reused if setupView runs again. It is
    // unbound in onDestroy, not when the view goes.
    if (adapter == null) {
      adapter = new UnstarredContactsAdapter(this);
    }
    mRecyclerView.setAdapter(adapter);
    // Callbacks that arrive before the view exists only set the flags, because updateEmptyLabel
    // skips a null label; this call shows their result.
    updateEmptyLabel();
  }

  @Override
  protected void onFirstViewReady() {
    InjectorHolder.getInjector().injectStartNewConversationFragment(this);
  }

  @Override
  public void setContacts(List<Contact> contacts) {
    // For example, an empty list with no pending invitations leaves both flags false, so the label
    // is shown.
    hasContacts = !contacts.isEmpty();
    adapter.submitContacts(contacts);
    updateEmptyLabel();
  }

  @Override
  public void showContactSheet(Contact contact) {
    // No sheet is shown here; a sheet request takes the same path as a direct click.
    onContactClick(contact);
  }

  @Override
  public void onContactClick(Contact contact) {
    // Over the limit, no result is set and the activity stays open while the subscription screen
    // opens.
    if (!subscribed) {
      contactsListener.openSubscription();
      return;
    }
    UUID conversationUuid = presenter.resolveUuid(contact.getContactUuid());
    Intent data = new Intent();
    // The conversation UUID goes in as a Serializable extra under the key "data".
    data.putExtra("data", conversationUuid);
    // The result is set before finish so that the host receives it when this activity closes.
    getActivity().setResult(RESULT_OPEN_DIRECT_CONVERSATION, data);
    getActivity().finish();
  }

  @Override
  public void showActivated() {
    subscribed = true;
  }

  @Override
  public void showContactsOverLimit(int actual, int limit) {
    subscribed = false;
  }

  @Override
  public void showContactsWithinLimit(int actual, int limit) {
    subscribed = true;
  }

  @Override
  public void onInvitationsUpdated(Collection<Invitation> invitations) {
    hasPendingInvitations = !invitations.isEmpty();
    updateEmptyLabel();
  }

  /** Without contacts: an invitation to send, unless some are already on their way. */
  private void updateEmptyLabel() {
    if (mEmptyLabel != null) {
      // For example, no contacts but one pending invitation gives GONE, and only both false gives
      // VISIBLE.
      mEmptyLabel.setVisibility(hasContacts || hasPendingInvitations ? View.GONE : View.VISIBLE);
    }
  }

  public void markStateSaved() {
    stateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  @Override
  public boolean a() {
    return stateSaved;
  }

  public void setWeavedId(String weavedId) {
    this.weavedId = weavedId;
  }

  @Override
  public String getWeavedId() {
    return weavedId;
  }

  @Override
  public Bundle getWeavedState() {
    return weavedState;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    StartNewConversationFragmentHelper.inject(this, activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The saved bundle and id are stored before super.onCreate runs.
    setWeavedState(savedInstanceState);
    setWeavedId(d_2.a().a(this, getActivity()));
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    d_2.a().a(this, "mContactsPresenter", contactsPresenter);
    d_2.a().a(this, "mPresenter", presenter);
    d_2.a().a(this, "mActivationPresenter", activationPresenter);
    d_2.a().a(this, "mInvitationsPresenter", invitationsPresenter);
    // The adapter can still be null if the view was never set up.
    if (adapter != null) {
      adapter.unbindContacts();
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Uses the same four keys as onDestroy and onSaveInstanceState.
    d_2.a().b(this, "mContactsPresenter", contactsPresenter);
    d_2.a().b(this, "mPresenter", presenter);
    d_2.a().b(this, "mActivationPresenter", activationPresenter);
    d_2.a().b(this, "mInvitationsPresenter", invitationsPresenter);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    StartNewConversationFragmentHelper.reset(this);
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The flag is raised first, so a() already returns true while the bundle is written below.
    markStateSaved();
    d_2.a().a(outState, getWeavedId());
    d_2.a().a(outState, "mContactsPresenter", contactsPresenter);
    d_2.a().a(outState, "mPresenter", presenter);
    d_2.a().a(outState, "mActivationPresenter", activationPresenter);
    d_2.a().a(outState, "mInvitationsPresenter", invitationsPresenter);
    super.onSaveInstanceState(outState);
  }
}
