/*
 * Bottom sheet offering actions for one group member: nudge, call, message, remove from group and
 * remove as contact. When the dialog is ready it loads the contact and starts observing its online
 * state. showOnlineStatus then swaps which of nudge and call is usable. Call and message go to the
 * ContactActionListener, the other actions go to presenters or the remover, and each action
 * dismisses the sheet. Four presenters are retained, released and saved through the Weaver.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupView;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationView;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.BottomSheetRow;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;

import app.di.InjectorHolder;
import framework.weaving.Weaver;
import statebinder.core.runtime.binding.WeavedObject;

import java.util.UUID;

public class GroupContactBottomSheetDialogFragment
        extends BaseBottomSheetDialogFragment
        implements ContactView, GroupView, OnlineStatusView, PushNotificationView, WeavedObject {

    /**
     * Receives the call and message actions: callContact gets the contact UUID, and
     * openConversation gets the conversation UUID found for that contact.
     */
    public interface ContactActionListener {
        void callContact(final UUID contactUuid);

        void openConversation(final UUID conversationUuid);
    }

    ContactOnlineStatusIndicator mContactOnlineStatusIndicator;

    ContactNameAndOnlineStatusTextView mContactNameAndOnlineStatusLabel;

    ContactPresenter contactPresenter;
    OnlineStatusPresenter contactOnlineStatusPresenter;
    ContactRemover removeContactInteractor;
    GroupMemberPresenter contactActionPresenter;
    PushNotificationPresenter nudgeContactPresenter;

    UUID userUuid;
    UUID contactUuid;

    /******************************************************************/
    // Contact Action 1 - Nudge
    /******************************************************************/

    BottomSheetRow mNudgeContact;
    /**
     * The push is sent with the application context and the sheet is dismissed at once. The three
     * send callbacks below leave the UI unchanged.
     */
    void onClickNudge() {
        nudgeContactPresenter.sendPushNotification(getActivity().getApplication(), contactUuid);

        dismiss();
    }

    @Override
    public void showSendError(Throwable error) {
    }

    @Override
    public void showSendSuccess() {
    }

    @Override
    public void showSending() {
    }

    /******************************************************************/
    // Contact Action 2 - Call
    /******************************************************************/

    BottomSheetRow mCallContact;
    void onClickCall() {
        // listener must be set before this click arrives. It is read only here and in
        // onClickMessage.
        listener.callContact(contactUuid);

        dismiss();
    }

    /******************************************************************/
    // Contact Action 3 - Message
    /******************************************************************/

    void onClickMessage() {
        // The conversation UUID is looked up synchronously from the contact UUID before being
        // passed on.
        final UUID conversationUuid = contactActionPresenter.findConversationUuid(contactUuid);

        listener.openConversation(conversationUuid);

        dismiss();
    }

    /******************************************************************/
    // Contact Action 4 - Removal
    /******************************************************************/

    void onClickRemoveUserFromGroup() {

        // The contact UUID is passed first and userUuid second.
        contactActionPresenter.removeMember(contactUuid, userUuid);

        dismiss();
    }

    void onClickRemoveContact() {

        removeContactInteractor.removeContact(contactUuid, true);

        dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_sheet_dialog_fragment_4_contact_info_group;
    }

    @Override
    protected void onContentReady() {
        // Fills the presenters and the remover that onDialogReady and the click handlers use.
        InjectorHolder.getInjector()
                .injectGroupContactBottomSheet(this);
    }

    @Override
    protected void onDialogReady() {
        super.onDialogReady();

        // loadContact leads to showContact or hideLoading, and observeContactOnline drives
        // showOnlineStatus.
        contactPresenter.loadContact(contactUuid);

        contactOnlineStatusPresenter.observeContactOnline(contactUuid);
    }

    @Override
    public void showContact(final Contact contact) {
        // Both views are given only the UUID and derive their displayed content from it.
        mContactOnlineStatusIndicator.setContactUuid(contactUuid);

        mContactNameAndOnlineStatusLabel.setContactUuid(contactUuid);
    }

    @Override
    public void hideLoading() {
        // hideLoading dismisses the sheet.
        dismiss();
    }

    /**
     * Set by the view binding from R.color.disabled and used to tint disabled row icons.
     */
    int mDisabledColor;

    /******************************************************************/
    // Presence
    /******************************************************************/

    @Override
    public void showOnlineStatus(final boolean isOnline) {
        // Example: online disables and greys nudge and enables call; offline does the reverse.
        if (isOnline) {
            disableRow(mNudgeContact);
            enableRow(mCallContact);
        } else {
            enableRow(mNudgeContact);
            disableRow(mCallContact);
        }
    }

    private void enableRow(final BottomSheetRow row) {
        row.setEnabled(true);
        // mutate gives this row its own drawable state, so clearing or setting the filter does not
        // change other users of the same icon.
        row.getIcon().mutate().clearColorFilter();
    }

    private void disableRow(final BottomSheetRow row) {
        row.setEnabled(false);
        // SRC_IN paints the icon's whole shape in the disabled colour.
        row.getIcon().mutate().setColorFilter(mDisabledColor, PorterDuff.Mode.SRC_IN);
    }

    ContactActionListener listener;

    private boolean stateSaved;
    private Bundle weavedState;
    private String weavedId;

    public void markStateSaved() {
        this.stateSaved = true;
    }

    public void setWeavedState(Bundle bundle) {
        this.weavedState = bundle;
    }

    @Override
    public boolean isWeavedStateSaved() {
        return this.stateSaved;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override
    public String getWeavedId() {
        return this.weavedId;
    }

    @Override
    public Bundle getWeavedState() {
        return this.weavedState;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Paired with releasePresenter in onDetach.
        GroupContactPresenterInjector.injectPresenter(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(Weaver.getInstance().weave(this, getActivity()));
        // The Weaver id is set and arguments restored before super.onCreate runs.
        GroupContactArgsInjector.restoreArguments(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        // Each key here must match the one used in onDestroyView and onSaveInstanceState for the
        // same field.
        Weaver.getInstance().retain(this, "mContactPresenter", contactPresenter);
        Weaver.getInstance().retain(this, "mContactActionPresenter", contactActionPresenter);
        Weaver.getInstance().retain(this, "mContactOnlineStatusPresenter", contactOnlineStatusPresenter);
        Weaver.getInstance().retain(this, "mNudgeContactPresenter", nudgeContactPresenter);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        Weaver.getInstance().release(this, "mContactPresenter", contactPresenter);
        Weaver.getInstance().release(this, "mContactActionPresenter", contactActionPresenter);
        Weaver.getInstance().release(this, "mContactOnlineStatusPresenter", contactOnlineStatusPresenter);
        Weaver.getInstance().release(this, "mNudgeContactPresenter", nudgeContactPresenter);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        GroupContactPresenterInjector.releasePresenter(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        markStateSaved();
        Weaver.getInstance().saveWeavedId(outState, getWeavedId());

        Weaver.getInstance().saveField(outState, "mContactPresenter", contactPresenter);
        Weaver.getInstance().saveField(outState, "mContactActionPresenter", contactActionPresenter);
        Weaver.getInstance().saveField(outState, "mContactOnlineStatusPresenter", contactOnlineStatusPresenter);
        Weaver.getInstance().saveField(outState, "mNudgeContactPresenter", nudgeContactPresenter);

        super.onSaveInstanceState(outState);
    }
}
