/*
 * Shows a bottom sheet for one contact and turns its buttons into presenter calls and
 * ContactActionListener requests. The contact is identified by mContactUuid, which is read from
 * the fragment arguments in onCreate. Once the dialog is ready, the fragment asks its presenters
 * to load the contact and to observe its online status and name. Their callbacks store the
 * Contact, point the indicator and label at the UUID, and switch the nudge and call buttons on or
 * off. Remove and nudge can open a child confirmation sheet, whose result comes back through
 * onConfirm with the request code it was given.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.di.InjectorHolder;
import app.fragmentfactory.FragmentFactory;
import fragmentfactory.mvp.Weaver;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupView;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusView;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationView;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.BottomSheetColumn;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusView;

import weaver.runtime.core.state.WeavedObject;

import java.util.UUID;

public class ContactBottomSheetDialogFragment extends BaseBottomSheetDialogFragment
    implements ContactView, OnlineStatusView, GroupView,
    PushNotificationView,
    ContactNameAndOnlineStatusView, DynamicBottomSheetDialogFragment.ActionListener, WeavedObject {

  ContactPresenter mContactPresenter;
  /**
   * Tint for the nudge sheets. The view binding sets it from the dark blue color resource, just as
   * it sets redColor for the burn sheet.
   */
  int darkBlueColor;
  GroupMemberPresenter mContactActionPresenter;
  /**
   * Remembers whether the one-time buzz explanation has been shown; only onClickNudge reads or
   * updates it.
   */
  UserStore mBuzzTracker;
  PushNotificationPresenter mNudgeContactPresenter;
  /**
   * Receives edit, call and open-conversation requests; each handler that navigates calls it
   * before dismissing the sheet.
   */
  ContactActionListener listener;
  /**
   * Set from the arguments by ContactUuidRestorer in onCreate, which runs before onDialogReady
   * hands it to the presenters.
   */
  UUID mContactUuid;
  OnlineStatusPresenter mContactOnlineStatusPresenter;
  ContactNameAndOnlineStatusPresenter mContactNameAndOnlineStatusPresenter;
  ContactRemover mContactInteractor;
  int redColor;

  ContactOnlineStatusIndicator mContactOnlineStatusIndicator;
  ContactNameAndOnlineStatusTextView mContactNameAndOnlineStatusLabel;
  BottomSheetColumn mNudgeContact;
  BottomSheetColumn mCallContact;
  TextView mContactNameLabel;

  /**
   * Null until showContact runs; onConfirm skips the removal while it is still null.
   */
  private Contact contact;
  private String weavedId;
  private Bundle weavedState;
  /**
   * Set in onSaveInstanceState and not cleared anywhere in this class.
   */
  private boolean weavedStateSaved;

  @Override
  protected int getLayoutResId() {
    return R.layout.bottom_sheet_dialog_fragment_1_contact_info_contacts;
  }

  @Override
  protected void onContentReady() {
    // Pulls dependencies from the application injector, separately from the per-fragment injector
    // used in onAttach.
    InjectorHolder.getInjector().inject(this);
  }

  /**
   * Starts loading and observing the contact with the UUID restored in onCreate, so it depends on
   * onCreate having run first.
   */
  @Override
  protected void onDialogReady() {
    super.onDialogReady();
    mContactPresenter.loadContact(mContactUuid);
    mContactOnlineStatusPresenter.observeContactOnline(mContactUuid);
    mContactNameAndOnlineStatusPresenter.observeContact(mContactUuid);
  }

  @Override
  public void showContact(Contact contact) {
    this.contact = contact;
    // The indicator and label are given the UUID only once the contact has loaded.
    mContactOnlineStatusIndicator.setContactUuid(mContactUuid);
    mContactNameAndOnlineStatusLabel.setContactUuid(mContactUuid);
  }

  @Override
  public void showOnlineStatus(boolean isOnline) {
    // Online contacts can be called but not nudged, and offline contacts the reverse. For example,
    // isOnline false enables mNudgeContact and disables mCallContact.
    if (isOnline) {
      disableColumn(mNudgeContact);
      enableColumn(mCallContact);
    } else {
      enableColumn(mNudgeContact);
      disableColumn(mCallContact);
    }
  }

  @Override
  public void hideLoading() {
    // A hideLoading from any attached presenter closes the whole sheet.
    dismiss();
  }

  void onClickEditContact() {
    listener.editContact(mContactUuid);
    dismiss();
  }

  void onClickRemoveContact() {
    String title = getString(R.string.burn_contact);
    String description = getString(R.string.burning_description);
    String actionButton = getString(R.string.burn);
    // Request code 1 ties this confirmation to the first case of onConfirm; the sheet uses the red
    // tint and the red button style.
    DynamicBottomSheetDialogFragment fragment = FragmentFactory
        .newDynamicBottomSheet(title, description, actionButton, getString(R.string.cancel),
            R.drawable.burn, redColor, R.drawable.rounded_button_red_selector,
            1);
    fragment.show(getChildFragmentManager(), "DynamicBottomSheetDialog");
  }

  void onClickMessage() {
    // The conversation UUID is looked up from the contact UUID at click time, and the sheet is
    // then closed.
    listener.openConversation(mContactActionPresenter.findConversationUuid(mContactUuid));
    dismiss();
  }

  void onClickCall() {
    listener.callContact(mContactUuid);
    dismiss();
  }

  /**
   * Takes one of three paths. A contact without a token gets a notice with code 3. A first buzz
   * gets an explanation sheet with code 2, whose confirmation sends the push through onConfirm.
   * Otherwise the push is sent at once and the conversation is opened. Reads contact, so
   * showContact must have run first.
   */
  void onClickNudge() {
    if (!contact.hasToken()) {
      String title = getString(R.string.buzz);
      String description = getString(R.string.buzzing_not_available_description);
      String actionButton = getString(R.string.ok);
      // Code 3 has no case in onConfirm, so confirming this notice triggers no action here.
      DynamicBottomSheetDialogFragment fragment = FragmentFactory
          .newDynamicBottomSheet(title, description, actionButton, null, 0, darkBlueColor,
              R.drawable.rounded_button_selector, 3);
      fragment
          .show(getChildFragmentManager(), "DynamicBottomSheetDialog");
    } else if (mBuzzTracker.shouldShowBuzzHelp()) {
      // The help is marked as shown before its sheet appears, so it counts as shown even if the
      // user then cancels.
      mBuzzTracker.markBuzzHelpShown();
      String title = getString(R.string.buzz_contact);
      String description = getString(R.string.buzzing_description);
      String actionButton = getString(R.string.buzz);
      DynamicBottomSheetDialogFragment fragment = FragmentFactory
          .newDynamicBottomSheet(title, description, actionButton, getString(R.string.cancel),
              R.drawable.buzz, darkBlueColor, R.drawable.rounded_button_selector,
              2);
      fragment
          .show(getChildFragmentManager(), "DynamicBottomSheetDialog");
    } else {
      // Same send-then-open sequence as case 2 of onConfirm; the two must stay in step.
      mNudgeContactPresenter.sendPushNotification(getActivity().getApplication(), mContactUuid);
      listener.openConversation(mContactActionPresenter.findConversationUuid(mContactUuid));
      dismiss();
    }
  }

  @Override
  public void onConfirm(int requestCode) {
    switch (requestCode) {
      // burning the contact was confirmed
      case 1:
        // Removal needs the loaded contact; if showContact has not run yet, a confirmation leaves
        // the sheet open and removes nothing.
        if (contact != null) {
          mContactInteractor.removeContact(mContactUuid, true);
          dismiss();
        }
        break;
      // buzzing the contact was confirmed
      case 2:
        mNudgeContactPresenter
            .sendPushNotification(getActivity().getApplication(), mContactUuid);
        listener.openConversation(mContactActionPresenter.findConversationUuid(mContactUuid));
        dismiss();
        break;
    }
  }

  void onCloseButtonClicked() {
    dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Super runs first, so that the dialog window exists before its design_bottom_sheet container
    // is looked up.
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // make the default bottom sheet container transparent
    View bottomSheetView = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
    bottomSheetView.setBackgroundResource(android.R.color.transparent);
    return dialog;
  }

  private void enableColumn(BottomSheetColumn column) {
    column.setEnabled(true);
    // Mutating first means clearing the color filter changes only this column's drawable, not
    // others that share the same resource state.
    Drawable drawable = column.getIcon().mutate();
    drawable.clearColorFilter();
  }

  private void disableColumn(BottomSheetColumn column) {
    // Only flips the enabled flag; the icon's color filter is left as it is.
    column.setEnabled(false);
  }

  @Override
  public void showOnlineStatus(String userName, boolean status) {
    // This callback only sets the name text; the status flag is not used here.
    mContactNameLabel.setText(userName);
  }

  @Override
  public void showSending() {

  }

  @Override
  public void showSendSuccess() {

  }

  @Override
  public void showSendError(Throwable e) {

  }

  @Override
  public void onCancel(int requestCode) {

  }

  public void markStateSaved() {
    weavedStateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  @Override
  public boolean isWeavedStateSaved() {
    return weavedStateSaved;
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
    // Per-fragment injection runs on attach, before onCreate, and onDetach clears it.
    super.onAttach(activity);
    ContactBottomSheetDialogFragmentInjector.injectFragment(this, activity);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Order matters here. The weaved state and ID are set before the super call, and the contact
    // UUID is restored from the arguments before onDialogReady reads it.
    setWeavedState(bundle);
    setWeavedId(Weaver.getInstance().obtainWeavedId(this, getActivity()));
    ContactUuidRestorer.restore(this);
    super.onCreate(bundle);
  }

  @Override
  public void onDestroy() {
    // Each presenter is destroyed under its field name, with the same five keys used in
    // onDestroyView and onSaveInstanceState.
    Weaver.getInstance().destroy(this, "mContactNameAndOnlineStatusPresenter", mContactNameAndOnlineStatusPresenter);
    Weaver.getInstance().destroy(this, "mContactPresenter", mContactPresenter);
    Weaver.getInstance().destroy(this, "mContactActionPresenter", mContactActionPresenter);
    Weaver.getInstance().destroy(this, "mNudgeContactPresenter", mNudgeContactPresenter);
    Weaver.getInstance().destroy(this, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Detaches each presenter when the view goes away; destruction waits for onDestroy.
    Weaver.getInstance().detach(this, "mContactNameAndOnlineStatusPresenter", mContactNameAndOnlineStatusPresenter);
    Weaver.getInstance().detach(this, "mContactPresenter", mContactPresenter);
    Weaver.getInstance().detach(this, "mContactActionPresenter", mContactActionPresenter);
    Weaver.getInstance().detach(this, "mNudgeContactPresenter", mNudgeContactPresenter);
    Weaver.getInstance().detach(this, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    ContactBottomSheetDialogFragmentInjector.clearFragment(this);
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    // Marks the state as saved and writes the weaved ID before the presenters, each under the same
    // field-name key used on detach and destroy.
    markStateSaved();
    Weaver.getInstance().saveWeavedId(bundle, getWeavedId());
    Weaver.getInstance().save(bundle, "mContactNameAndOnlineStatusPresenter", mContactNameAndOnlineStatusPresenter);
    Weaver.getInstance().save(bundle, "mContactPresenter", mContactPresenter);
    Weaver.getInstance().save(bundle, "mContactActionPresenter", mContactActionPresenter);
    Weaver.getInstance().save(bundle, "mNudgeContactPresenter", mNudgeContactPresenter);
    Weaver.getInstance().save(bundle, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
    super.onSaveInstanceState(bundle);
  }

  /**
   * Navigation requests out of the sheet, each carrying a UUID.
   */
  public interface ContactActionListener {

    void openConversation(UUID conversationId);

    void callContact(UUID contactId);

    void editContact(UUID contactId);
  }
}
