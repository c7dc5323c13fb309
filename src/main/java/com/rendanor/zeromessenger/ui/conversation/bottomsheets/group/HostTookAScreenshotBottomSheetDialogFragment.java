/*
 * Bottom sheet that shows a contact's online status and name with "took a screenshot" text, plus
 * rows to remove that user from the group and from contacts. onCreate restores the launch
 * arguments and onContentReady requests injection of the presenters and the remover. onDialogReady
 * then starts loading the contact and picks which group row is visible. The presenter callbacks
 * showContact and hideLoading swap the two contacts rows, and each remove tap issues its action
 * and dismisses. The weaved id, bundle and saved flag are recorded across onCreate and
 * onSaveInstanceState and handed to d_2, together with both presenters under fixed keys, during
 * save and teardown.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.os.Bundle;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupView;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.BottomSheetRow;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;

import java.util.UUID;

import d.c.d_2;
import app.di.InjectorHolder;

public class HostTookAScreenshotBottomSheetDialogFragment extends BaseBottomSheetDialogFragment
    implements GroupView, ContactView, g.a.a.b.b_2 {

  //<editor-fold desc="Fields">
  ContactOnlineStatusIndicator mContactOnlineStatusIndicator;
  ConversationContactNameTextView mContactNameLabel;

  BottomSheetRow mRemoveUserFromGroup;
  BottomSheetRow mUserRemovedFromGroup;

  BottomSheetRow mRemoveUserFromContacts;
  BottomSheetRow mUserRemovedFromContacts;

  /**
   * These argument fields are filled from the bundle by HostTookAScreenshotArgsInjector during
   * onCreate.
   */
  UUID conversationUuid;
  UUID contactUuid;
  String nickname;
  boolean isInGroup;

  ContactPresenter contactPresenter;
  GroupMemberPresenter contactActionPresenter;
  ContactRemover removeContactInteractor;

  // Identity and saved state used to retain the presenters across recreation
  private String weavedId;
  private Bundle weavedState;
  /**
   * This flag is set in onSaveInstanceState and never reset here; a() reports it.
   */
  private boolean weavedStateSaved;
  //</editor-fold>

  @Override protected int getLayoutResId() {
    return R.layout.bottom_sheet_dialog_fragment_8_admin_took_a_screenshot;
  }

  @Override protected void onContentReady() {
    InjectorHolder.getInjector().injectHostTookAScreenshotBottomSheet(this);
  }

  @Override protected void onDialogReady() {
    super.onDialogReady();

    // This needs injection and view binding to be done first, because contactPresenter and the
    // views are dereferenced without null checks.
    contactPresenter.loadContact(contactUuid);
    mContactOnlineStatusIndicator.setContactUuid(contactUuid);
    mContactNameLabel.setContact(
        contactUuid, nickname, getString(R.string.x_took_a_screenshot));
    // INVISIBLE keeps each row's space in the layout. For example, when isInGroup is true the
    // remove row shows and the removed row is hidden, and when it is false the reverse holds.
    mRemoveUserFromGroup.setVisibility(isInGroup ? View.VISIBLE : View.INVISIBLE);
    mUserRemovedFromGroup.setVisibility(isInGroup ? View.INVISIBLE : View.VISIBLE);
  }

  @Override public void showContact(Contact contact) {
    // The loaded contact itself is unused; its arrival only switches the contacts area to the
    // actionable remove row.
    mUserRemovedFromContacts.setVisibility(View.INVISIBLE);
    mRemoveUserFromContacts.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    // This is the reverse of showContact: the remove row is hidden and the removed row is shown.
    mRemoveUserFromContacts.setVisibility(View.INVISIBLE);
    mUserRemovedFromContacts.setVisibility(View.VISIBLE);
  }

  void onClickRemoveUserFromContacts() {
    // The sheet dismisses right after issuing the removal and does not wait for any result.
    removeContactInteractor.removeContact(contactUuid, true);
    dismiss();
  }

  void onClickRemoveUserFromGroup() {
    contactActionPresenter.removeMember(contactUuid, conversationUuid);
    dismiss();
  }

  public void markWeavedStateSaved() {
    weavedStateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  @Override public boolean a() {
    return weavedStateSaved;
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
    // The bundle and id are recorded and the arguments restored before super.onCreate, so the
    // argument fields hold their values for everything that runs later in creation.
    setWeavedState(bundle);
    setWeavedId(d_2.a().a(this, getActivity()));
    HostTookAScreenshotArgsInjector.restoreArguments(this);
    super.onCreate(bundle);
  }

  @Override public void onDestroy() {
    // These keys match those in the members injector and onSaveInstanceState. onDestroy and
    // onDestroyView pass both presenters under them through different d_2 methods.
    d_2.a().a(this, "mContactPresenter", contactPresenter);
    d_2.a().a(this, "mContactActionPresenter", contactActionPresenter);
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    d_2.a().b(this, "mContactPresenter", contactPresenter);
    d_2.a().b(this, "mContactActionPresenter", contactActionPresenter);
    super.onDestroyView();
  }

  @Override public void onSaveInstanceState(Bundle bundle) {
    // The flag is set first, so a() already returns true while the bundle is being written.
    markWeavedStateSaved();
    d_2.a().a(bundle, getWeavedId());
    d_2.a().a(bundle, "mContactPresenter", contactPresenter);
    d_2.a().a(bundle, "mContactActionPresenter", contactActionPresenter);
    super.onSaveInstanceState(bundle);
  }
}
