/*
 * Shows a group conversation. Three presenters load the conversation, its messages and its group
 * info, and their callbacks feed a GroupConversationAdapter with typing and pending contacts, a
 * pending mask and the conversation's started state. Menu and buzz actions open confirmation
 * sheets with request codes 1 (leave), 2 (buzz nudgeable contacts) and 3 (buzz the host), which
 * come back through onConfirm. A group contact id of 0 for the user selects the nudge item and the
 * host screenshot sheet, while any other id selects the leave item and the guest sheet. Presenters
 * are saved, detached and released with Weaver by field-name key, and an in-chat flag is set one
 * second after resume and cleared on pause.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationView;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationView;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserScreenRecordedViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotViewHolder;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoPresenter;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoView;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.GroupContactPendingView;

import app.fragmentfactory.FragmentFactory;
import app.weaving.Weaver;
import app.di.InjectorHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Fragment responsible for displaying a conversation
 */
public class GroupConversationFragment extends BaseConversationFragment implements GroupConversationView,
        GroupContactPendingView.NudgeListener, UserTookScreenshotViewHolder.ScreenshotListener, UserScreenRecordedViewHolder.ScreenRecordedListener,
        PushNotificationView, DynamicBottomSheetDialogFragment.ActionListener, GroupInfoView {

    /**
     * Receives the conversation when the info area is tapped after the conversation has started.
     */
    public interface OnGroupActionListener {
        public void onGroupActionRequested(GroupConversation conversation);
    }

    /**
     * Set by setConversation and null until the first showState or showConversation callback,
     * which is why the menu code checks it.
     */
    private GroupConversation conversation;
    private boolean typingEnabled = false;
    public int darkBlueColor;
    public int mDisabledColor;
    /**
     * Tint for the leave sheet icon, set by GroupConversationFragment_ViewBinding like the two
     * colours above.
     */
    int mIconTint;
    OnGroupActionListener groupActionListener;
    /**
     * Each presenter is keyed by its field name as a string in every Weaver call, so renaming a
     * field means changing all those keys.
     */
    GroupConversationPresenter mConversationPresenter;
    GroupConversationMessagesPresenter mMessagesPresenter;
    PushNotificationPresenter mNudgeContactPresenter;
    GroupInfoPresenter mGroupInfoPresenter;

    /**
     * Hold the latest lists from showTypingUsers and showLiveUsers. Each starts null, so the first
     * adapter update can carry one null list.
     */
    private List<GroupContact> contacts;
    private List<GroupContact> pendingContacts;
    /**
     * Bit n set means the contact with group contact id n is left out of nudging; replaced whole
     * by showOnlineStatus(int).
     */
    private int hiddenContactMask;
    /**
     * Reads conversation when it runs, not when it is posted.
     */
    private final Runnable mInChatRunnable = () -> mConversationPresenter.setInChatState(conversation, true);

    /**
     * Builds a fresh list from the current conversation and mask, keeping contacts that are not
     * the user, not pending and not hidden. Pending means not accepted with a non-empty nickname,
     * so an unaccepted contact with no nickname still counts. For example, mask 4 hides id 2
     * because 1 << 2 is 4.
     */
    private List<GroupContact> getNudgeableContacts() {
        List<GroupContact> nudgeable = new ArrayList<>();
        for (GroupContact contact : conversation.getContacts()) {
            boolean pending = !contact.hasAccepted() && !TextUtils.isEmpty(contact.getNickname());
            boolean isMe = contact.getGroupContactId() == conversation.getMyGroupContactId();
            boolean hidden = (hiddenContactMask & (1 << contact.getGroupContactId())) != 0;

            if (!isMe && !pending && !hidden) {
                nudgeable.add(contact);
            }
        }

        return nudgeable;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with unbindFragment in onDetach.
        GroupConversationFragmentBinder.bindFragment(this, activity);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        // Weaver registration is done before super.onCreate, and its id is saved again in
        // onSaveInstanceState.
        setWeavedId(Weaver.getInstance().weave(this, getActivity()));
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        Weaver.getInstance().release(this, "mConversationPresenter", mConversationPresenter);
        Weaver.getInstance().release(this, "mMessagesPresenter", mMessagesPresenter);
        Weaver.getInstance().release(this, "mNudgeContactPresenter", mNudgeContactPresenter);
        Weaver.getInstance().release(this, "mGroupInfoPresenter", mGroupInfoPresenter);
        Weaver.getInstance().release(this, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
        Weaver.getInstance().release(this, "mConversationTitlePresenter", mConversationTitlePresenter);
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        Weaver.getInstance().detach(this, "mConversationPresenter", mConversationPresenter);
        Weaver.getInstance().detach(this, "mMessagesPresenter", mMessagesPresenter);
        Weaver.getInstance().detach(this, "mNudgeContactPresenter", mNudgeContactPresenter);
        Weaver.getInstance().detach(this, "mGroupInfoPresenter", mGroupInfoPresenter);
        Weaver.getInstance().detach(this, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
        Weaver.getInstance().detach(this, "mConversationTitlePresenter", mConversationTitlePresenter);
        super.onDestroyView();
    }

    @Override public void onDetach() {
        GroupConversationFragmentBinder.unbindFragment(this);
        super.onDetach();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        markStateSaved();
        Weaver.getInstance().saveWeavedId(outState, getWeavedId());
        Weaver.getInstance().save(outState, "mConversationPresenter", mConversationPresenter);
        Weaver.getInstance().save(outState, "mMessagesPresenter", mMessagesPresenter);
        Weaver.getInstance().save(outState, "mNudgeContactPresenter", mNudgeContactPresenter);
        Weaver.getInstance().save(outState, "mGroupInfoPresenter", mGroupInfoPresenter);
        Weaver.getInstance().save(outState, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
        Weaver.getInstance().save(outState, "mConversationTitlePresenter", mConversationTitlePresenter);
        super.onSaveInstanceState(outState);
    }

    @Override public void onResume() {
        super.onResume();
        // The in-chat flag is set one second after resume. onPause removes it if still pending and
        // then sends false.
        mHandler.postDelayed(mInChatRunnable, 1000);
    }

    @Override public void onPause() {
        mHandler.removeCallbacks(mInChatRunnable);
        mConversationPresenter.setInChatState(conversation, false);
        super.onPause();
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem nudge = menu.findItem(R.id.nudge);
        MenuItem leave = menu.findItem(R.id.leave_group);

        if (conversation != null) {
            // The info area is tappable only after the conversation has started; otherwise its
            // listener is cleared.
            setInfoClickListener(conversation.hasStarted() ? (view) -> {
                groupActionListener.onGroupActionRequested(conversation);
            } : null);
            // Both flags test the same id against 0, so at most one of leave and nudge shows, and
            // the spacer shows only when neither does. For example, id 0 with two nudgeable
            // contacts shows nudge and hides leave and the spacer.
            boolean hasJoined = conversation.getMyGroupContactId() != 0;
            boolean hasContacts = conversation.getMyGroupContactId() == 0 && getNudgeableContacts().size() > 0;
            leave.setVisible(hasJoined);
            nudge.setVisible(hasContacts);
            mIconSpacer.setVisibility(hasJoined || hasContacts ? View.GONE : View.VISIBLE);
        } else {
            nudge.setVisible(false);
            leave.setVisible(false);
            mIconSpacer.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.group_conversation, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // With no conversation stored yet, the click is consumed and the superclass handler is
        // skipped.
        if (conversation == null) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.nudge:
                String title = getString(R.string.buzz_offline_contacts);
                String text = getString(R.string.buzz_offline_contacts_description);
                String confirm = getString(R.string.buzz);
                String cancel = getString(R.string.cancel);
                // Request code 2 buzzes every nudgeable contact on confirm.
                FragmentFactory.newDynamicBottomSheet(title, text, confirm, cancel,
                        R.drawable.buzz, darkBlueColor, R.drawable.rounded_button_selector, 2)
                        .show(getChildFragmentManager(), "DynamicBottomSheetDialog");
                return true;
            case R.id.leave_group:
                String title2 = getString(R.string.leave);
                String text2 = getString(R.string.leave_description);
                String confirm2 = getString(R.string.leave_group);
                String cancel2 = getString(R.string.cancel);
                // Request code 1 leaves the group on confirm. Its icon uses mIconTint instead of
                // dark blue.
                FragmentFactory.newDynamicBottomSheet(title2, text2, confirm2, cancel2,
                        R.drawable.leave, mIconTint, R.drawable.rounded_button_selector, 1)
                        .show(getChildFragmentManager(), "DynamicBottomSheetDialog");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onConfirm(int request) {
        switch (request) {
            // leave the group
            case 1:
                mGroupInfoPresenter.leaveGroup(conversation);
                break;
            // buzz the offline contacts
            case 2:
                // Nudgeable contacts are recomputed at confirm time, so a mask change while the
                // sheet was open is taken into account.
                for (GroupContact contact : getNudgeableContacts()) {
                    mNudgeContactPresenter.sendPushNotification(getActivity().getApplication(), contact.getContactUuid());
                }
                break;
            // buzz the host
            case 3:
                // Request code 3 comes only from loadMessages.
                mNudgeContactPresenter.sendPushNotification(getActivity().getApplication(), conversation.getHostContactUuid());
                break;
        }
    }

    @Override public void onCancel(int request) {
        // NO-OP
    }

    @Override protected void refreshConversation() {
        super.refreshConversation();
        // Reloads conversation, messages and group info by the same id.
        mConversationPresenter.loadConversation(conversationId);
        mMessagesPresenter.loadMessages(conversationId);
        mGroupInfoPresenter.loadConversation(conversationId);
    }

    @Override protected ConversationAdapter createAdapter() {
        // The casts to GroupConversationAdapter elsewhere in this class rely on this type; the
        // fragment serves as all four listeners.
        return new GroupConversationAdapter(mTypingGroup, this, this, this, this);
    }

    @Override protected void setSendEnabled(boolean enabled) {
        mConversationPresenter.setTyping(enabled);
    }

    @Override public void showLiveUsers(boolean success, List<GroupContact> contacts) {
        // Only the pending list is replaced, and the typing list is passed as last stored so the
        // adapter always gets both.
        this.pendingContacts = contacts;
        // Read before the adapter changes, so the view follows only if it was already at the end.
        boolean atBottom = isAtBottom();
        ((GroupConversationAdapter) mAdapter).setContacts(this.contacts, this.pendingContacts);
        if (atBottom) {
            scrollToBottom();
        }
    }

    @Override public void showTypingUsers(boolean success, List<GroupContact> contacts) {
        this.contacts = contacts;
        boolean atBottom = isAtBottom();
        ((GroupConversationAdapter) mAdapter).setContacts(this.contacts, pendingContacts);
        if (atBottom) {
            scrollToBottom();
        }
    }

    @Override public void showSending() {
        // NO OP
    }

    @Override public void showSendSuccess() {
        // NO OP
    }

    @Override public void showSendError(Throwable e) {
        // NO OP for this particular implementation
    }

    @Override public void onRenameStarted() {
        // NO-OP
    }

    @Override public void showRenameError(Throwable e) {
        // NO-OP
    }

    public void onGroupUpdated() {
        // NO-OP
    }

    @Override public void showConversation(GroupConversation conversation, Contact contact) {
        // NO-OP for this particular implementation
    }

    public void startCall(UUID contactUuid) {
        // NO-OP for this particular implementation
    }

    @Override public void onCallBack(UUID messageUuid) {
        // NO-OP: group conversations show no call records
    }

    @Override public void onMessageTap(UUID uuid) {
        // NO-OP for this particular implementation
    }

    @Override public void closeScreen() {
        getActivity().onBackPressed();
    }

    @Override protected void loadConversation(UUID conversationId) {
        // The parameter shadows the field. this.conversationId is the fragment's conversation, and
        // the parameter goes in as the second argument.
        FragmentFactory.newHostReceivedMessageBottomSheet(this.conversationId, conversationId)
                .show(getFragmentManager(), "HostReceivedMessageBottomSheet");
    }

    @Override protected void showConversation(UUID messageId) {
        FragmentFactory.newGroupSentMessageBottomSheet(messageId)
                .show(getFragmentManager(), "GroupSentMessageBottomSheet");
    }

    @Override public void showOnlineStatus(int mask) {
        // Storing the mask and invalidating the menu makes onPrepareOptionsMenu recompute the
        // nudge item against the new hidden contacts.
        hiddenContactMask = mask;
        ((GroupConversationAdapter) mAdapter).setPendingMask(hiddenContactMask);
        getActivity().invalidateOptionsMenu();
    }

    public void setConversation(GroupConversation conversation) {
        this.conversation = conversation;
        // A conversation that has not started puts the adapter into pending state and does not
        // show the message input. The in-chat flag is sent on every update, not only after resume.
        boolean hasStarted = this.conversation.hasStarted();
        ((GroupConversationAdapter) mAdapter).setPendingState(!hasStarted, this.conversation);
        if (hasStarted) {
            showMessageInput();
        }
        getActivity().invalidateOptionsMenu();
        mConversationPresenter.setInChatState(this.conversation, true);
    }

    @Override public void onNudge(UUID contact) {
        mNudgeContactPresenter.sendPushNotification(getActivity().getApplication(), contact);
    }

    @Override public void onScreenshotClick(UUID contact, int frequency, String contactNickname) {
        // With id 0 the host sheet opens, with acceptance looked up by matching contact UUID, and
        // hasAccepted stays false if no guest matches. Other ids open the guest sheet with the
        // screenshot frequency.
        if (conversation.getMyGroupContactId() == 0) {
            boolean hasAccepted = false;

            for (GroupContact guest : conversation.getContacts()) {
                if (contact.equals(guest.getContactUuid())) {
                    hasAccepted = guest.hasAccepted();
                    break;
                }
            }

            FragmentFactory.newHostTookAScreenshotBottomSheet(conversationId, contact, contactNickname, hasAccepted)
                    .show(getFragmentManager(), "HostTookAScreenShotBottomSheet");
        } else {
            FragmentFactory.newGuestTookAScreenshotBottomSheet(conversationId, frequency, contactNickname)
                    .show(getFragmentManager(), "GuestTookAScreenShotBottomSheet");
        }
    }

    @Override protected void sendMessage(UUID conversationId, String message, TimeLimit timeLimit) {
        mMessagesPresenter.sendText(conversationId, message, timeLimit);
    }

    @Override protected void sendMediaMessage(UUID conversationId, List<Uri> messages, String format, MediaMessage.MediaType mediaType, TimeLimit timeLimit) {
        mMessagesPresenter.sendMedia(conversationId, messages, format, mediaType, timeLimit);
    }

    /**
     * The title is not used; the conversation goes through setConversation like showState.
     */
    @Override public void showConversation(GroupConversation conversation, String title) {
        setConversation(conversation);
    }

    @Override public void showState(GroupConversation conversation) {
        setConversation(conversation);
    }

    @Override public void hideState() {
        closeScreen();
    }

    public void closeConversation() {
        closeScreen();
    }

    @Override public void onActionFinished() {
        // NO-OP
    }

    @Override public void onScreenRecordedClick(UUID contact, int frequency, String contactNickname, boolean isRecording) {
        // NO-OP for this particular implementation
    }

    @Override public void showOnlineStatus(boolean online) {
        super.showOnlineStatus(online);
        // The online flag is handed to the adapter's setHasMore, and the menu is invalidated to
        // match.
        typingEnabled = online;
        ((GroupConversationAdapter) mAdapter).setHasMore(typingEnabled);
        getActivity().invalidateOptionsMenu();
    }

    @Override protected void loadMessages() {
        // Same buzz flow as the direct fragment, but with request code 3 and the host as target.
        // When canBuzz is false, the push goes straight to the host without a sheet.
        if (mUserPreferences.canBuzz()) {
            mUserPreferences.recordBuzz();
            String title = getString(R.string.buzz_contact);
            String text = getString(R.string.buzzing_description);
            String confirm = getString(R.string.buzz);
            String cancel = getString(R.string.cancel);
            FragmentFactory.newDynamicBottomSheet(title, text, confirm, cancel,
                    R.drawable.buzz, darkBlueColor, R.drawable.rounded_button_selector, 3)
                    .show(getChildFragmentManager(), "DynamicBottomSheetDialog");
        } else {
            mNudgeContactPresenter.sendPushNotification(getActivity().getApplication(), conversation.getHostContactUuid());
        }
    }

    @Override protected void inject() {
        InjectorHolder.getInjector().injectGroupConversationFragment(this);
    }
}
