/*
 * Group bottom sheet for a message received from a member. It offers to call or nudge that member,
 * open a conversation with them, remove them from the group, remove them as a contact, or delete
 * the message. onDialogReady loads the message by messageUuid. showLastMessage then finds the
 * sender among the conversation's members and starts loading that contact and watching its online
 * state. showContact stores the contact, and showOnlineStatus switches between the call and nudge
 * rows. Each action uses the stored message or contact and then dismisses the sheet. Five
 * presenters are handed to d_2 under fixed keys on save, on view destruction and on destruction.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.MessageDeleter;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupView;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessageView;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationView;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.items.SentMessageItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.BottomSheetSentMessageViewHolder;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.BottomSheetRow;

import java.util.UUID;

import d.c.d_2;
import app.di.InjectorHolder;

public class HostReceivedMessageBottomSheetDialogFragment
        extends BaseBottomSheetDialogFragment
        implements LastMessageView, ContactView, GroupView, OnlineStatusView
        ,PushNotificationView, g.a.a.b.b_2 {

    /**
     * The group that onClickRemoveUserFromGroup removes the sender from; it is not assigned in
     * this class.
     */
    UUID groupUuid;

    UUID messageUuid;

    /**
     * Receives the call and open-conversation requests; it is not assigned in this class, so it
     * must be set before those rows are clicked.
     */
    ContactBottomSheetDialogFragment.ContactActionListener contactListener;

    /**
     * Tint for disabled row icons, set by the view binding from R.color.disabled.
     */
    int mDisabledColor;

    // injected presenters
    LastMessagePresenter messagePresenter;

    ContactPresenter contactPresenter;

    PushNotificationPresenter nudgePresenter;

    OnlineStatusPresenter contactOnlineStatusPresenter;

    GroupMemberPresenter contactActionPresenter;

    MessageDeleter deleteMessageInteractor;

    ContactRemover removeContactInteractor;









    // data
    private Message message;
    /**
     * Assigned only by showContact, and dereferenced by every contact action.
     */
    private Contact contact;

    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_sheet_dialog_fragment_5_admin_received_message;
    }

    FrameLayout mFocusedViewFrame;

    BottomSheetRow mNudgeContact;

    BottomSheetRow mCallContact;


    @Override
    public void onContentReady() {
        InjectorHolder.getInjector().injectHostReceivedMessageBottomSheet(this);
    }

    @Override
    protected void onDialogReady() {
        super.onDialogReady();
        // showLastMessage, the LastMessageView callback, is where the sender lookup starts.
        messagePresenter.loadLastMessage(messageUuid);
    }


    // MessageView
    @Override
    public void showSending() { }

    @Override
    public void showSendSuccess() { }

    @Override
    public void showSendError(Throwable error) { }

    /**
     * Like hideProgress, this closes the whole sheet.
     */
    @Override
    public void hideLoading() {dismiss();}

    @Override
    public void showLastMessage(Message message, Conversation conversation) {

        this.message = message;

        // Both casts assume a group conversation and a group message; other types throw
        // ClassCastException. Every member whose group contact id equals the sender id starts a
        // load, and the loop never exits early. For example, with sender id 3 and members 1 and 3,
        // only the second member is loaded. With no match, no contact load starts at all.
        for (GroupContact contact : ((GroupConversation) conversation).getContacts()) {
            if (contact.getGroupContactId() == ((GroupMessage) message).getSenderId()) {
                contactPresenter.loadContact(contact.getContactUuid());
                contactOnlineStatusPresenter.observeContactOnline(contact.getContactUuid());
            }
        }

        // The view is added without clearing the frame first, so each call adds one more message
        // view.
        BottomSheetSentMessageViewHolder holder = new BottomSheetSentMessageViewHolder(mFocusedViewFrame);
        holder.bind(this, new SentMessageItem((TextMessage) message), "");
        mFocusedViewFrame.addView(holder.itemView);

    }

    @Override
    public void hideProgress() { dismiss();}

    ///////////////////////////////////////////////////////////////////////////
    // listeners
    ///////////////////////////////////////////////////////////////////////////

    void onClickCall() {
        // Until showContact has stored a contact, this throws NullPointerException.
        contactListener.callContact(contact.getContactUuid());
        dismiss();
    }

    void onClickDeleteMessage() {
        deleteMessageInteractor.deleteMessage(message);
        dismiss();
    }

    void onClickMessage() {
        // The conversation that opens is the one found for the contact's uuid, not groupUuid.
        contactListener.openConversation(contactActionPresenter.findConversationUuid(contact.getContactUuid()));
        dismiss();
    }

    void onClickNudge() {
        // getActivity() must be non-null, so this only works while the fragment is attached.
        nudgePresenter.sendPushNotification(getActivity().getApplication(), contact.getContactUuid());
        dismiss();
    }

    void onClickRemoveContact() {
        removeContactInteractor.removeContact(contact.getContactUuid(), true);
        dismiss();
    }

    void onClickRemoveUserFromGroup() {
        // Removes the sender from the group named by groupUuid, whereas onClickRemoveContact
        // removes the contact itself.
        contactActionPresenter.removeMember(contact.getContactUuid(), groupUuid);
        dismiss();
    }


    @Override
    public void showContact(Contact contact) {
        this.contact = contact;
    }

    // online contacts can be called, offline ones only nudged
    @Override
    public void showOnlineStatus(boolean isOnline) {
        if (isOnline) {
            disableRow(mNudgeContact);
            enableRow(mCallContact);
        } else {
            enableRow(mNudgeContact);
            disableRow(mCallContact);
        }
    }

    private void disableRow(BottomSheetRow row) {
        row.setEnabled(false);
        // mutate gives this row its own drawable state, so the color filter does not spread to
        // other views that share the same icon resource.
        Drawable icon = row.getIcon().mutate();
        icon.setColorFilter(mDisabledColor, PorterDuff.Mode.SRC_IN);
    }

    private void enableRow(BottomSheetRow row) {
        row.setEnabled(true);
        // Clearing the filter on the mutated drawable undoes the tint that disableRow applied.
        row.getIcon().mutate().clearColorFilter();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaches after super.onAttach; onDetach undoes this before super.onDetach.
        HostReceivedMessageContactInjector.attachPresenter(this, activity);
    }

    private boolean stateSaved;

    public void markStateSaved() {
        stateSaved = true;
    }


    public void setWeavedState(Bundle state) {
        this.weavedState = state; }

    @Override
    public boolean a() { return stateSaved; }

    private String weavedId;

    public void setWeavedId(String id) { this.weavedId = id; }

    @Override
    public String getWeavedId() { return this.weavedId; }

    private Bundle weavedState;

    @Override
    public Bundle getWeavedState() { return weavedState; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));
        // The saved state and the weaved id are stored, and the arguments restored, before
        // super.onCreate runs.
        HostReceivedMessageArgsInjector.restoreArguments(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // The same five keys are used here, in onDestroyView and in onSaveInstanceState, each
        // paired with the same presenter field.
        d_2.a().a(this, "mMessagePresenter", messagePresenter);
        d_2.a().a(this, "mContactPresenter", contactPresenter);
        d_2.a().a(this, "mNudgeContactPresenter", nudgePresenter);
        d_2.a().a(this, "mContactOnlineStatusPresenter", contactOnlineStatusPresenter);
        d_2.a().a(this, "mContactActionPresenter", contactActionPresenter);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        d_2.a().b(this,"mMessagePresenter", messagePresenter);
        d_2.a().b(this,"mContactPresenter", contactPresenter);
        d_2.a().b(this,"mNudgeContactPresenter", nudgePresenter);
        d_2.a().b(this,"mContactOnlineStatusPresenter", contactOnlineStatusPresenter);
        d_2.a().b(this,"mContactActionPresenter", contactActionPresenter);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        HostReceivedMessageContactInjector.detachPresenter(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is set first, so a() already returns true while the presenters are handed over.
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mMessagePresenter", messagePresenter);
        d_2.a().a(outState, "mContactPresenter", contactPresenter);
        d_2.a().a(outState, "mNudgeContactPresenter", nudgePresenter);
        d_2.a().a(outState, "mContactOnlineStatusPresenter", contactOnlineStatusPresenter);
        d_2.a().a(outState, "mContactActionPresenter", contactActionPresenter);
        super.onSaveInstanceState(outState);
    }
}
