/*
 * Group info screen with an editable group name, a member list and a single menu item. The
 * presenter loads the conversation by UUID and calls showConversation, which fills the name field
 * and the adapter. The menu item acts as Save while the host has edited the name, and otherwise as
 * leave; non-hosts confirm through a bottom sheet that reports back through onConfirm. Lifecycle
 * hooks register the presenter and saved state with d.c.d_2 under the key "mGroupInfoPresenter".
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.ContactImpl;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;

import g.a.a.b.b_2;

import java.util.UUID;

import p.a.a_2;

public class GroupInfoFragment extends BaseToolbarFragment implements GroupInfoView,
    GroupInfoAdapter.ContactClickListener, DynamicBottomSheetDialogFragment.ActionListener, b_2 {

  /**
   * Filled from the arguments by GroupInfoArgsInjector in onCreate.
   */
  UUID conversationUuid;

  /**
   * Set by GroupInfoFragment_MembersInjector.
   */
  GroupInfoPresenter presenter;

  EditText mNicknameInput;

  RecyclerView mRecyclerView;

  /**
   * Resolved once by the view binding and passed to the leave bottom sheet.
   */
  int mIconTint;

  private GroupInfoAdapter adapter;

  private GroupConversation conversation;

  /**
   * Name typed by the user, compared with the stored group name to decide whether the menu offers
   * Save.
   */
  private String pendingName;

  private String weavedId;

  private Bundle weavedState;

  /**
   * Becomes true in onSaveInstanceState and is reported by a().
   */
  private boolean stateSaved;

  @Override protected void injectDependencies() {
    app.di.InjectorHolder.getInjector().injectGroupInfoFragment(this);
  }

  @Override protected void loadData() {
    super.loadData();

    // Sends the UUID restored from the arguments; results arrive later through showConversation
    // and showOnlineStatus.
    presenter.loadConversation(conversationUuid);
  }

  /**
   * When the field is not focused and holds the stored name, as after the keyboard closes,
   * pendingName keeps the earlier edit. The menu is rebuilt so its title can switch between Save
   * and leave.
   */
  void afterTextChanged(Editable s) {
    if (mNicknameInput.isFocused()
        || !TextUtils.equals(s.toString(), conversation.getGroupName())) {
      pendingName = s.toString().trim();
    }
    getActivity().invalidateOptionsMenu();
  }

  @Override protected void initViews(View view, Bundle savedInstanceState) {
    super.initViews(view, savedInstanceState);
    setNavigationIcon(R.drawable.icon_close);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new GroupInfoAdapter(this);
    mRecyclerView.setAdapter(adapter);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_group_info;
  }

  @Override protected void onKeyboardVisibilityChanged(boolean shown) {
    a_2.a("Keyboard %s", shown ? "Opened" : "Closed");
    // On hide, the field shows the stored name again while pendingName keeps the edit through the
    // rule in afterTextChanged.
    if (!shown) {
      mNicknameInput.clearFocus();
      mNicknameInput.setCursorVisible(false);
      mNicknameInput.setText(conversation.getGroupName());
    } else {
      if (mNicknameInput.isFocused()) {
        // On reopen, the typed name comes back with the cursor at its end.
        mNicknameInput.setText(pendingName);
        mNicknameInput.setSelection(pendingName.length());
      }
    }
    getActivity().invalidateOptionsMenu();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.leave_group, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.leave_group) {
      // Id 0 marks the host, the same test showConversation uses to allow editing.
      if (conversation.getMyGroupContactId() == 0) {
        // The same condition as in onPrepareOptionsMenu, so the action matches the title shown:
        // Save renames and leave asks for confirmation.
        if (isUserVisible() && !TextUtils.equals(pendingName, conversation.getGroupName())) {
          presenter.renameGroup(conversation, pendingName);
        } else {
          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle(R.string.leave_group_conversation_admin);
          builder.setMessage(getString(R.string.leave_group_conversation_confirmation_admin,
              conversation.getGroupName()));
          builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            presenter.leaveGroup(conversation);
          });
          builder.setNegativeButton(android.R.string.no, null);
          builder.setCancelable(true);
          builder.show();
        }
      } else {
        // The final argument 1 is the id that onConfirm checks before leaving.
        DynamicBottomSheetDialogFragment dialogFragment = d.a_2.a(
            getString(R.string.leave), getString(R.string.leave_description),
            getString(R.string.leave_group), getString(R.string.cancel),
            R.drawable.leave, mIconTint, R.drawable.rounded_button_selector, 1);
        dialogFragment.show(getChildFragmentManager(), "DynamicBottomSheetDialog");
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem item = menu.findItem(R.id.leave_group);
    // The item stays hidden until a conversation has arrived, because the branches below read it.
    if (conversation == null) {
      item.setVisible(false);
    } else {
      item.setVisible(true);
      if (conversation.getMyGroupContactId() == 0) {
        if (isUserVisible() && !TextUtils.equals(pendingName, conversation.getGroupName())){
          // Save is disabled while the trimmed name is empty.
          item.setEnabled(!TextUtils.isEmpty(pendingName));
          item.setTitle(R.string.save);
        } else {
          item.setTitle(R.string.admin_leave_group);
        }
      } else {
        item.setTitle(R.string.leave_group);
      }
    }
  }

  @Override public void onConfirm(int id) {
    if (id == 1) {
      presenter.leaveGroup(conversation);
    }
  }

  @Override public void onCancel(int id) {}

  @Override public void closeScreen() {
    getActivity().onBackPressed();
  }

  /**
   * Resets pendingName so that a new conversation never shows Save at once. Only the host may
   * edit, and a null host contact is replaced by a "you" entry built from the host UUID.
   */
  @Override public void showConversation(GroupConversation conversation, Contact hostContact) {
    this.conversation = conversation;
    pendingName = this.conversation.getGroupName();
    mNicknameInput.setText(this.conversation.getGroupName());
    boolean editable = this.conversation.getMyGroupContactId() == 0;
    mNicknameInput.setEnabled(editable);
    if (hostContact == null && editable) {
      hostContact = new ContactImpl(this.conversation.getHostContactUuid(),
          getResources().getString(R.string.you), false);
    }
    adapter.updateContacts(editable, this.conversation.getContacts(), hostContact,
        this.conversation.getMyGroupContactId());
    mNicknameInput.setOnTouchListener((view, motionEvent) -> {
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        mNicknameInput.setCursorVisible(true);
      }
      // Returning false lets the EditText still handle the touch itself.
      return false;
    });
    getActivity().invalidateOptionsMenu();
  }

  @Override public void showOnlineStatus(int onlineMask) {
    adapter.setSelectionMask(onlineMask);
  }

  @Override public void onContactClick(GroupContact contact) {
    // Opens the contact dialog for this conversation and the clicked member; the adapter never
    // sends the id-0 host here.
    GroupContactBottomSheetDialogFragment dialog = d.a_2.a(
        conversation.getConversationUuid(), contact.getContactUuid());
    dialog.show(getChildFragmentManager(), "GroupContactBottomSheet");
  }

  @Override public void showRenameError(Throwable error) {
    Toast.makeText(getContext(), R.string.group_rename_failed, Toast.LENGTH_SHORT).show();
  }

  @Override public void onRenameStarted() {}

  @Override public void onActionFinished() {
    getHostActivity().hideKeyboard();
  }

  public void markStateSaved() {
    stateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  /**
   * Reports whether onSaveInstanceState has run.
   */
  @Override public boolean a() {
    return stateSaved;
  }

  public void setWeavedId(String weavedId) {
    this.weavedId = weavedId;
  }

  @Override public String getWeavedId() {
    return weavedId;
  }

  @Override public Bundle getWeavedState() {
    return weavedState;
  }

  @Override public void onCreate(Bundle bundle) {
    setWeavedState(bundle);
    // Weaved state and id are set before super.onCreate, and restoreArguments fills
    // conversationUuid, which loadData sends to the presenter.
    setWeavedId(d.c.d_2.a().a(this, getActivity()));
    GroupInfoArgsInjector.restoreArguments(this);
    super.onCreate(bundle);
  }

  @Override public void onDestroy() {
    // Uses the same key as the members injector and the calls in onDestroyView and
    // onSaveInstanceState.
    d.c.d_2.a().a(this, "mGroupInfoPresenter", presenter);
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    d.c.d_2.a().b(this, "mGroupInfoPresenter", presenter);
    super.onDestroyView();
  }

  @Override public void onSaveInstanceState(Bundle bundle) {
    // Sets the flag first, so a() returns true during the saves below.
    markStateSaved();
    d.c.d_2.a().a(bundle, getWeavedId());
    d.c.d_2.a().a(bundle, "mGroupInfoPresenter", presenter);
    super.onSaveInstanceState(bundle);
  }
}
