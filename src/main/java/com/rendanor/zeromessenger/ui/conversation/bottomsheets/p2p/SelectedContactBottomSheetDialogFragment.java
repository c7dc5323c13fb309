/*
 * Bottom sheet for one contact, chosen by a UUID in the fragment arguments, with edit and remove
 * actions. onAttach fetches the edit listener and onCreate reads the arguments. onContentReady
 * runs injection, and onDialogReady asks the contact presenter to load the contact; the presenter
 * answers through showContact or hideLoading. Removal first opens a confirmation sheet, and the
 * contact is removed only when onConfirm receives code 1. onDialogReady depends on
 * mContactPresenter, which is set only by the injection in onContentReady.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import android.app.Activity;
import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupView;

import java.util.UUID;

import app.di.InjectorHolder;

public class SelectedContactBottomSheetDialogFragment
    extends BaseBottomSheetDialogFragment
    implements ContactView,
    GroupView,
    DynamicBottomSheetDialogFragment.ActionListener,
    g.a.a.b.b_2 {

  /**
   * Read from the argument key "<Arg-mContactUuid>" during onCreate and stays null when there are
   * no arguments. The same UUID keys loading, the status views, editing and removal.
   */
  UUID mContactUuid;

  ContactPresenter mContactPresenter;

  ContactRemover contactInteractor;

  GroupMemberPresenter mContactActionPresenter;

  ContactOnlineStatusIndicator mContactOnlineStatusIndicator;

  ContactNameAndOnlineStatusTextView mContactNameAndOnlineStatusLabel;

  /**
   * Set by the view binding from R.color.red and passed to the removal confirmation sheet.
   */
  int redColor;

  /**
   * Non-null only between onAttach and onDetach, so onClickEditContact relies on the fragment
   * being attached.
   */
  ContactBottomSheetDialogFragment.ContactActionListener editContactListener;

  private String weavedId;

  private Bundle weavedState;

  /**
   * Becomes true in onSaveInstanceState and is never reset here, so a() stays true afterwards.
   */
  private boolean stateSaved;

  @Override protected int getLayoutResId() {
    return R.layout.bottom_sheet_dialog_fragment_3_contact_info_direct;
  }

  @Override protected void onContentReady() {
    InjectorHolder.getInjector()
        .injectSelectedContactBottomSheet(this);
  }

  @Override protected void onDialogReady() {
    super.onDialogReady();
    // The result arrives through the ContactView callbacks (showContact or hideLoading), not as a
    // return value.
    mContactPresenter.loadContact(mContactUuid);
  }

  @Override public void showContact(com.rendanor.zeromessenger.data.model.Contact contact) {
    String contactName = contact.getName();

    // Both status views receive only the UUID, not the loaded Contact object.
    mContactOnlineStatusIndicator.setContactUuid(mContactUuid);
    mContactNameAndOnlineStatusLabel.setContactUuid(mContactUuid);
  }

  @Override public void hideLoading() {
    // Closes the whole sheet whenever the presenter calls hideLoading.
    dismiss();
  }

  void onClickEditContact() {
    // Hands the UUID to the activity-side listener first, then dismisses this sheet.
    editContactListener.editContact(mContactUuid);
    dismiss();
  }

  void onClickRemoveContact() {
    // The trailing 1 is the action code that onConfirm checks. The sheet is shown with the child
    // fragment manager, so it belongs to this fragment.
    d.a_2.a(
        getString(R.string.burn_contact), getString(R.string.burning_description), getString(R.string.burn), getString(R.string.cancel),
        R.drawable.burn, redColor, R.drawable.rounded_button_red_selector, 1)
        .show(getChildFragmentManager(), "DynamicBottomSheetDialog");
  }

  @Override public void onConfirm(int which) {
    // Any code other than 1 is ignored, so the contact is kept.
    if (which == 1) {
      contactInteractor.removeContact(mContactUuid, true);
      dismiss();
    }
  }

  /**
   * Cancelling leaves both the contact and this sheet as they are.
   */
  @Override public void onCancel(int which) {

  }

  public void markStateSaved() {
    stateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  // Whether the instance state has already been saved.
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

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    SelectedContactListenerBinder.attachListener(this, activity);
  }

  @Override public void onCreate(Bundle bundle) {
    setWeavedState(bundle);
    setWeavedId(d.c.d_2.a().a(this, getActivity()));
    // Arguments are injected before super.onCreate, so mContactUuid is already set when base-class
    // creation runs.
    SelectedContactBundleInjector.injectArguments(this);
    super.onCreate(bundle);
  }

  @Override public void onDestroy() {
    // The field-name strings must match those used in the members injector and in
    // onSaveInstanceState.
    d.c.d_2.a().a(this, "mContactPresenter", mContactPresenter);
    d.c.d_2.a().a(this, "mContactActionPresenter", mContactActionPresenter);
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    d.c.d_2.a().b(this, "mContactPresenter", mContactPresenter);
    d.c.d_2.a().b(this, "mContactActionPresenter", mContactActionPresenter);
    super.onDestroyView();
  }

  @Override public void onDetach() {
    SelectedContactListenerBinder.detachListener(this);
    super.onDetach();
  }

  @Override public void onSaveInstanceState(Bundle bundle) {
    // Marked first, so a() reports true before anything else in this save runs.
    markStateSaved();
    d.c.d_2.a().a(bundle, getWeavedId());
    d.c.d_2.a().a(bundle, "mContactPresenter", mContactPresenter);
    d.c.d_2.a().a(bundle, "mContactActionPresenter", mContactActionPresenter);
    super.onSaveInstanceState(bundle);
  }
}
