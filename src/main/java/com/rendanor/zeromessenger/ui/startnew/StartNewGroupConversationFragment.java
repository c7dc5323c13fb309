/*
 * Collects a group name and a selection of contacts and passes both to the host through
 * GroupCreationListener. The host pushes contacts in through setContacts, which may come before or
 * after the view exists. The list is kept in a field and handed to the adapter whenever both are
 * there. The name is checked on invite, and the listener is looked up on attach and dropped on
 * detach.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.startnew.viewholders.InviteCellViewHolder;
import com.rendanor.zeromessenger.ui.view.WrapContentLinearLayoutManager;

import e.d.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * New group conversation: a name and the contacts to invite (at most one per participant colour); the
 * invite cell hands both to the host, which creates the group.
 */
public class StartNewGroupConversationFragment extends BaseFragment implements InviteCellViewHolder.InviteListener {

  public interface GroupCreationListener {
    void createGroup(String groupName, List<Contact> members);
  }

  ContactChangeListener contactChangeListener;

  GroupCreationListener groupCreationListener;

  TextInputLayout mGroupNameInputLayout;

  EditText mGroupNameInput;

  RecyclerView mRecyclerView;

  private SelectContactsAdapter adapter;
  /**
   * Starts empty, so setupView can hand the adapter a list before any contacts arrive.
   */
  private List<Contact> contacts = new ArrayList<>();

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_start_new_group_conversation;
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    mGroupNameInputLayout = (TextInputLayout) view.findViewById(R.id.nickname_input_layout);
    mGroupNameInput = (EditText) view.findViewById(R.id.nickname_input);
    mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    ((TextView) view.findViewById(R.id.toolbar_text_view)).setText(R.string.new_group_conversation);
    view.findViewById(R.id.close_button).setOnClickListener(v -> getActivity().finish());
    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    if (adapter == null) {
      // The adapter is built once, with the number of entries in R.array.other_participant_colors,
      // and kept across view recreation.
      adapter = new SelectContactsAdapter(this, getResources().getIntArray(R.array.other_participant_colors).length);
    }
    mRecyclerView.setAdapter(adapter);
    adapter.setContacts(contacts);
  }

  /** The contacts to choose from, as the host's contact list gives them. */
  public void setContacts(List<Contact> contacts) {
    // The fragment keeps its own copy, so later changes to the caller's list don't reach it; with
    // no adapter yet, the copy waits for setupView.
    this.contacts = new ArrayList<>(contacts);
    if (adapter != null) {
      adapter.setContacts(this.contacts);
    }
  }

  @Override
  public void onInvite() {
    // Surrounding blanks are trimmed, so a name of only spaces counts as empty and shows the error
    // without creating anything.
    String groupName = mGroupNameInput.getText().toString().trim();
    if (groupName.isEmpty()) {
      mGroupNameInputLayout.setError(getString(R.string.group_name_blank_error));
      return;
    }
    mGroupNameInputLayout.setError(null);
    // A fresh list is passed, so the adapter's selection can change afterwards without altering
    // the members given to the host.
    groupCreationListener.createGroup(groupName, new ArrayList<>(adapter.getSelectedContacts()));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    StartNewGroupConversationFragmentHelper.inject(this, activity);
    groupCreationListener = a_2.a(this, GroupCreationListener.class, activity);
  }

  @Override
  public void onDetach() {
    StartNewGroupConversationFragmentHelper.reset(this);
    groupCreationListener = null;
    super.onDetach();
  }
}
