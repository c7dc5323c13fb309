/*
 * Bottom sheet about a contact, shown after a screenshot or a screen recording, that offers to
 * remove the conversation or the contact. onCreate reads the contact UUID, a type code and a
 * started flag from the arguments. Injection in onContentReady supplies the presenters and
 * interactors that onDialogReady then uses to load the contact. showContact chooses the label text
 * from the type. Both actions delete the contact's entry in the shared draft map, then act and
 * dismiss the sheet.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.ui.conversation.BaseConversationFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupView;

import java.util.UUID;

import app.di.InjectorHolder;

public class TookAScreenshotBottomSheetDialogFragment
    extends BaseBottomSheetDialogFragment
    implements ContactView,
    GroupView,
    g.a.a.b.b_2 {

  UUID mContactUuid;

  /**
   * 0 selects the screenshot text and 1 the screen-recording text. Any other value leaves the
   * label text as the layout set it.
   */
  int type;

  boolean started;

  ContactPresenter mContactPresenter;

  ContactRemover contactInteractor;

  /**
   * Removes the conversation with this contact asynchronously; injected alongside the contact
   * remover.
   */
  ConversationManager burnChatInteractor;

  GroupMemberPresenter mContactActionPresenter;

  ContactOnlineStatusIndicator mContactOnlineStatusIndicator;

  TextView mContactNameLabel;

  /**
   * Set in onAttach and cleared in onDetach by TookAScreenshotListenerBinder.
   */
  ContactBottomSheetDialogFragment.ContactActionListener contactListener;

  private String weavedId;

  private Bundle weavedState;

  /**
   * Becomes true in onSaveInstanceState and is never reset here, so a() stays true afterwards.
   */
  private boolean stateSaved;

  @Override protected int getLayoutResId() {
    return R.layout.bottom_sheet_dialog_fragment_10_direct_took_a_screenshot;
  }

  @Override protected void onContentReady() {
    InjectorHolder.getInjector()
        .injectTookAScreenshotBottomSheet(this);
  }

  @Override protected void onDialogReady() {
    super.onDialogReady();
    // Needs mContactPresenter from the injection in onContentReady. The answer arrives through
    // showContact or hideLoading.
    mContactPresenter.loadContact(mContactUuid);
  }

  @Override public void showContact(Contact contact) {
    mContactOnlineStatusIndicator.setContactUuid(mContactUuid);

    // Example: type 1 with a contact named Ann sets the label to x_screen_recorded formatted with
    // "Ann". Type 2 matches no case, so the label is not touched.
    switch (type) {
      case 0:
        mContactNameLabel.setText(getString(R.string.x_took_a_screenshot, contact.getName()));
        break;
      case 1:
        mContactNameLabel.setText(getString(R.string.x_screen_recorded, contact.getName()));
        break;
    }
  }

  @Override public void hideLoading() {
    // Closes the whole sheet whenever the presenter calls hideLoading.
    dismiss();
  }

  void onClickBurnChat() {
    // The static draft map is shared by every conversation fragment, so the entry is removed
    // before the conversation goes away.
    BaseConversationFragment.drafts.remove(mContactUuid);
    // The removal is asynchronous, and the sheet dismisses without waiting for it to finish.
    burnChatInteractor.removeConversationAsync(mContactUuid);
    dismiss();
  }

  void onClickRemoveContact() {
    // Clears the draft as well, so no draft is left keyed to a contact that no longer exists.
    BaseConversationFragment.drafts.remove(mContactUuid);
    contactInteractor.removeContact(mContactUuid, true);
    dismiss();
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
    TookAScreenshotListenerBinder.attachListener(this, activity);
  }

  @Override public void onCreate(Bundle bundle) {
    setWeavedState(bundle);
    setWeavedId(d.c.d_2.a().a(this, getActivity()));
    // Arguments are injected before super.onCreate, so mContactUuid, type and started are set
    // before base-class creation runs.
    TookAScreenshotBundleInjector.injectArguments(this);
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
    TookAScreenshotListenerBinder.detachListener(this);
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
