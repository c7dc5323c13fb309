/*
 * Shows a one-to-one conversation. Presenters load the conversation and its messages into a
 * TypingConversationAdapter. The fragment reacts to their callbacks by updating the list, playing
 * a sent or received sound and showing or hiding the call menu item. A Handler drives two timers:
 * a one-off refresh two seconds after resume, and a typing signal repeated every five seconds.
 * Both stop on pause unless the image viewer is being opened. The three presenters declared here
 * and two more from the base class are registered with Weaver in onCreate, detached with the view,
 * saved with the instance state and released in onDestroy, and a buzz goes through a confirmation
 * sheet whose request code 2 returns through onConfirm.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.presenter.typing.conversation.TypingConversationPresenter;
import com.rendanor.zeromessenger.presenter.typing.conversation.TypingConversationView;
import com.rendanor.zeromessenger.presentation.conversation.DirectConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationView;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserScreenRecordedViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotViewHolder;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;

import app.fragmentfactory.FragmentFactory;
import app.weaving.Weaver;
import app.di.InjectorHolder;

import java.util.List;
import java.util.UUID;

/**
 * Fragment responsible for displaying a conversation
 */

public class DirectConversationFragment extends BaseConversationFragment implements TypingConversationView,
        UserTookScreenshotViewHolder.ScreenshotListener, UserScreenRecordedViewHolder.ScreenRecordedListener,
        PushNotificationView, DynamicBottomSheetDialogFragment.ActionListener {

    /**
     * Presenters are passed to Weaver under their field names as strings, and the same string
     * appears in detach, release and save. Renaming a field means changing every one of those
     * keys.
     */
    TypingConversationPresenter mConversationPresenter;
    DirectConversationMessagesPresenter mMessagesPresenter;
    PushNotificationPresenter mNudgeContactPresenter;

    /**
     * Set by showState. The call item, the info area tap and a call-back record all read it, so
     * they rely on showState having run.
     */
    public DirectConversation conversation;

    /**
     * Filled from colour resources by DirectConversationFragment_ViewBinding; darkBlueColor tints
     * the icon of the buzz confirmation sheet.
     */
    public int darkBlueColor;
    public int mDisabledColor;

    /**
     * Mirrors the last online status reported to showOnlineStatus; onPrepareOptionsMenu shows the
     * call item only while it is true.
     */
    private boolean callAvailable = false;

    @Override protected void inject() {
        InjectorHolder.getInjector().injectDirectConversationFragment(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Weaver registration is done before super.onCreate, and the id it returns is later
        // written to the saved state in onSaveInstanceState.
        setWeavedState(savedInstanceState);
        setWeavedId(Weaver.getInstance().weave(this, getActivity()));
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroyView() {
        // Presenters are detached here when the view goes and released separately in onDestroy,
        // each under the same key.
        Weaver.getInstance().detach(this, "mConversationPresenter", mConversationPresenter);
        Weaver.getInstance().detach(this, "mMessagesPresenter", mMessagesPresenter);
        Weaver.getInstance().detach(this, "mNudgeContactPresenter", mNudgeContactPresenter);
        Weaver.getInstance().detach(this, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
        Weaver.getInstance().detach(this, "mConversationTitlePresenter", mConversationTitlePresenter);
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        Weaver.getInstance().release(this, "mConversationPresenter", mConversationPresenter);
        Weaver.getInstance().release(this, "mMessagesPresenter", mMessagesPresenter);
        Weaver.getInstance().release(this, "mNudgeContactPresenter", mNudgeContactPresenter);
        Weaver.getInstance().release(this, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
        Weaver.getInstance().release(this, "mConversationTitlePresenter", mConversationTitlePresenter);
        // Stops the repeating typing chain, which onPause leaves running when the image viewer is
        // being opened.
        mHandler.removeCallbacks(autoRefreshRunnable);
        // Each presenter may be null at this point, so every destroy call is guarded.
        if (mMessagesPresenter != null) {
            mMessagesPresenter.destroy();
        }
        if (mConversationPresenter != null) {
            mConversationPresenter.destroy();
        }
        if (mNudgeContactPresenter != null) {
            mNudgeContactPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // The state is marked saved before Weaver writes the weaved id and each presenter under
        // its field-name key.
        markStateSaved();
        Weaver.getInstance().saveWeavedId(outState, getWeavedId());
        Weaver.getInstance().save(outState, "mConversationPresenter", mConversationPresenter);
        Weaver.getInstance().save(outState, "mMessagesPresenter", mMessagesPresenter);
        Weaver.getInstance().save(outState, "mNudgeContactPresenter", mNudgeContactPresenter);
        Weaver.getInstance().save(outState, "mContactOnlineStatusPresenter", mContactOnlineStatusPresenter);
        Weaver.getInstance().save(outState, "mConversationTitlePresenter", mConversationTitlePresenter);
        super.onSaveInstanceState(outState);
    }

    @Override public void onResume() {
        super.onResume();
        // One refresh of the conversation two seconds after returning to the screen.
        mHandler.postDelayed(delayedRefreshRunnable, 2000);
        // A chain left running by a pause that opened the image viewer is removed first, so
        // resuming never starts a second five-second chain beside it.
        mHandler.removeCallbacks(autoRefreshRunnable);
        scheduleRefresh(2000);
    }

    @Override public void onPause() {
        mHandler.removeCallbacks(delayedRefreshRunnable);
        // When the pause comes from opening the image viewer, the typing chain keeps running and
        // no stop signal is sent. The flag is then cleared so the next pause stops everything.
        if (!mOpeningImageViewer) {
            mHandler.removeCallbacks(autoRefreshRunnable);
            mConversationPresenter.sendTyping(conversation, false);
        }
        mOpeningImageViewer = false;
        super.onPause();
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem call = menu.findItem(R.id.call);
        // The spacer takes the call icon's place when the call item is hidden, so one of the two
        // is visible at a time.
        if (callAvailable) {
            mIconSpacer.setVisibility(View.GONE);
            call.setVisible(true);
        } else {
            mIconSpacer.setVisibility(View.VISIBLE);
            call.setVisible(false);
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.direct_conversation, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // With no conversation stored yet, the click is consumed and nothing runs, not even the
        // superclass handler.
        if (conversation == null) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.call:
                getHostActivity().startCall(conversation.getOtherContactUuid());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onConfirm(int request) {
        // Request codes match the one passed to newDynamicBottomSheet in loadMessages. Only 2 is
        // handled, and any other code does nothing.
        switch (request) {
            // buzz the contact
            case 2:
                mNudgeContactPresenter.sendPushNotification(getActivity().getApplication(), conversationId);
                break;
        }
    }

    @Override public void onCancel(int request) {
        // NO-OP
    }

    @Override protected void refreshConversation() {
        super.refreshConversation();
        // Re-binds the conversation and reloads its messages by id. The info listener reads
        // conversation only when tapped, so it uses whatever showState stored last.
        mConversationPresenter.bindConversation(conversationId);
        mMessagesPresenter.loadMessages(conversationId);
        setInfoText("Tap here for more info");
        setInfoClickListener(v -> {
            FragmentFactory.newContactBottomSheet(conversation.getOtherContactUuid())
                    .show(getChildFragmentManager(), "ContactBottomSheet");
        });
    }

    @Override public void hideState() {
        getActivity().onBackPressed();
    }

    @Override public void showMessages(List<ChatItem> items) {
        // A sound plays only when the new list is longer than the one shown, and the type of its
        // last item picks it. With 3 items shown and 4 arriving whose last is RECEIVED_MEDIA, the
        // incoming sound plays, and types other than sent or received play nothing. An empty list
        // never reaches items.get.
        if (items.size() > mAdapter.items.size()) {
            ChatItem.ViewType type = items.get(items.size() - 1).getType();
            if (type == ChatItem.ViewType.RECEIVED_MESSAGE || type == ChatItem.ViewType.RECEIVED_MEDIA) {
                loadSound(R.raw.incoming_message);
            } else if (type == ChatItem.ViewType.SENT_MESSAGE || type == ChatItem.ViewType.SENT_MEDIA) {
                loadSound(R.raw.outgoing_message);
            }
        }
        // The bottom position is read before setItems, so the list follows new items only if the
        // user was already at its end.
        boolean atBottom = isAtBottom();
        mAdapter.setItems(items);
        if (atBottom) {
            scrollToBottom();
        }
    }

    private void scheduleRefresh(long delay) {
        mHandler.postDelayed(autoRefreshRunnable, delay);
    }

    /**
     * Runs refreshConversation once; posted by onResume and removed by onPause.
     */
    private final Runnable delayedRefreshRunnable = this::refreshConversation;

    /**
     * Sends a typing signal and reposts itself every 5000 ms until onPause or onDestroy removes
     * it.
     */
    Runnable autoRefreshRunnable = () -> {
        mConversationPresenter.sendTyping(conversation, true);
        scheduleRefresh(5000);
    };

    @Override protected ConversationAdapter createAdapter() {
        // The casts in showTyping, showTypingStopped and showOnlineStatus rely on this adapter
        // type. The fragment itself serves as each of the three listeners.
        return new TypingConversationAdapter(mTypingDirect, this, this, this);
    }

    @Override protected void setSendEnabled(boolean enabled) {
        // Skipped while the presenter is null.
        if (mConversationPresenter != null) {
            mConversationPresenter.setTyping(enabled);
        }
    }

    @Override public void showTyping(boolean typing, String typer) {
        // Same read-before-update scroll rule as showMessages.
        boolean atBottom = isAtBottom();
        ((TypingConversationAdapter) mAdapter).updateTyping(typing, typer);
        if (atBottom) {
            scrollToBottom();
        }
    }

    @Override public void showTypingStopped(boolean success, String err) {
        boolean atBottom = isAtBottom();
        ((TypingConversationAdapter) mAdapter).setTypingState(success, err);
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

    @Override protected void sendMessage(UUID conversationId, String message, TimeLimit timeLimit) {
        mMessagesPresenter.sendText(conversationId, message, timeLimit);
    }

    @Override protected void sendMediaMessage(UUID conversationId, List<Uri> messages, String format, MediaMessage.MediaType mediaType, TimeLimit timeLimit) {
        mMessagesPresenter.sendMedia(conversationId, messages, format, mediaType, timeLimit);
    }

    @Override public void onScreenshotClick(UUID contact, int frequency, String contactNickname) {
        // Screenshot and screen-recording records open the same sheet. They differ in the second
        // argument (0 here, 1 for recordings) and in passing true instead of the recording flag.
        FragmentFactory.newTookAScreenshotBottomSheet(contact, 0, true)
                .show(getFragmentManager(), "TookAScreenshotBottomSheet");
    }

    @Override protected void loadConversation(UUID conversationId) {
        FragmentFactory.newP2pMessageBottomSheet(conversationId)
                .show(getFragmentManager(), "ReceivedMessageBottomSheet");
    }

    @Override protected void showConversation(UUID conversationId) {
        FragmentFactory.newMessageOptionsBottomSheet(conversationId)
                .show(getFragmentManager(), "SentMessageBottomSheet");
    }

    @Override public void showState(DirectConversation conversation) {
        // Invalidating the options menu reruns onPrepareOptionsMenu. The typing signal is sent at
        // once instead of waiting for the five-second chain.
        this.conversation = conversation;
        showMessageInput();
        getActivity().invalidateOptionsMenu();
        mConversationPresenter.sendTyping(this.conversation, true);
    }

    public void startCall(UUID contactUuid) {
        getHostActivity().startCall(contactUuid);
    }

    @Override public void onCallBack(UUID messageUuid) {
        // The message id is not used; the call always goes to the conversation's other contact.
        startCall(conversation.getOtherContactUuid());
    }

    @Override public void onMessageTap(UUID uuid) {
        // NO-OP for this particular implementation
    }

    @Override public void showOnlineStatus(boolean online) {
        super.showOnlineStatus(online);
        // Online status drives both the call item and the adapter's edit mode. The menu is
        // invalidated so onPrepareOptionsMenu reads the new value.
        callAvailable = online;
        ((TypingConversationAdapter) mAdapter).setEditMode(callAvailable);
        getActivity().invalidateOptionsMenu();
    }

    @Override public void onScreenRecordedClick(UUID contact, int frequency, String contactNickname, boolean isRecording) {
        FragmentFactory.newTookAScreenshotBottomSheet(contact, 1, isRecording)
                .show(getFragmentManager(), "TookAScreenshotBottomSheet");
    }

    @Override protected void loadMessages() {
        // When canBuzz is true, the buzz is recorded before the confirmation sheet opens, so it
        // counts even if the user cancels. The sheet's request code 2 routes a confirm to
        // onConfirm; otherwise the push is sent at once without asking.
        if (mUserPreferences.canBuzz()) {
            mUserPreferences.recordBuzz();
            String title = getString(R.string.buzz_contact);
            String text = getString(R.string.buzzing_description);
            String confirm = getString(R.string.buzz);
            String cancel = getString(R.string.cancel);
            FragmentFactory.newDynamicBottomSheet(title, text, confirm, cancel,
                    R.drawable.buzz, darkBlueColor, R.drawable.rounded_button_selector, 2)
                    .show(getChildFragmentManager(), "DynamicBottomSheetDialog");
        } else {
            mNudgeContactPresenter.sendPushNotification(getActivity().getApplication(), conversationId);
        }
    }
}
