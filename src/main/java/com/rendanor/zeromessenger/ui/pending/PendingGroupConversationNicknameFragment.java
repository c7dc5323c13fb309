/*
 * Collects the nickname under which the user joins a pending group invitation, and submits it.
 * After injection, onLayoutComplete loads the conversation for mInvitationUuid, and
 * showConversation fills the input with any existing nickname. Every text change trims and stores
 * mNickname, turns the accept button on or off, and shows an error when the text is empty.
 * Accepting sends mInvitationUuid and mNickname to the accept presenter, whose callbacks finish
 * the activity; on success they also set RESULT_OK with the conversation UUID. mInvitationUuid
 * comes from the arguments, and mNickname survives through saved state.
 */
package com.rendanor.zeromessenger.ui.pending;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationView;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseFragment;

import d.c.d_2;

import app.di.InjectorHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PendingGroupConversationNicknameFragment extends BaseFragment implements
    GroupConversationView, GroupInvitationAcceptView, g.a.a.b.b_2 {

    /**
     * Both presenters are set by the members injector in onFirstViewReady.
     */
    GroupConversationPresenter conversationPresenter;
    GroupInvitationAcceptPresenter groupAcceptPresenter;
    ServerClock conversationRepository;
    /**
     * Filled from the fragment arguments in onCreate; used both to load the conversation and to
     * accept.
     */
    UUID mInvitationUuid;
    /**
     * Trimmed input text, kept non-null by setupView and afterTextChanged, and saved in instance
     * state.
     */
    String mNickname;
    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;
    /**
     * This field and the next two are set by the view binding and set back to null on unbind.
     */
    TextInputLayout mNicknameInputLayout;
    EditText mNicknameInput;
    TextView mAcceptInvitationButton;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_pending_group_conversation_nickname;
    }

    @Override protected void onFirstViewReady() {
        InjectorHolder.getInjector().inject(this);
    }

    @Override protected void onLayoutComplete() {
        super.onLayoutComplete();

        conversationPresenter.loadConversation(mInvitationUuid);
    }

    @Override public void setupView(View view, Bundle state) {
        super.setupView(view, state);

        if (mNickname == null) {
            mNickname = "";
        }

        // post waits until the current UI pass is over before asking the host activity to show the
        // keyboard for the input.
        mNicknameInput.post(() -> getHostActivity().showKeyboardForView(mNicknameInput));
    }

    /* #### GroupInvitationAcceptView interface ####*/

    @Override public void showAcceptError() {
        // Any accept failure closes the activity, and no result is set here.
        getActivity().finish();
    }

    @Override public void onAcceptStarted() {
    }

    @Override public void showAccepted(final GroupConversation invite) {
        final Intent result = new Intent();
        // Returns the joined conversation's UUID under PENDING_CONVERSATION_UUID with RESULT_OK,
        // then finishes.
        result.putExtra("PENDING_CONVERSATION_UUID",
            invite.getConversationUuid());
        getActivity().setResult(Activity.RESULT_OK, result);

        getActivity().finish();
    }

    /* #### ConversationView interface ####*/

    @Override public void showConversation(final GroupConversation conversation,
        String invitedByAddress) {
        // Only a non-empty existing nickname replaces the input. setText also fires
        // afterTextChanged, which updates mNickname, the button and the error.
        if (!TextUtils.isEmpty(conversation.getMyNickname())) {
            mNicknameInput.setText(conversation.getMyNickname());
        }

        // Works on a copy, so the conversation's own list is left untouched. The break ends the
        // for-each right after the one removal.
        ArrayList<GroupContact> contacts = new ArrayList<>(conversation.getContacts());
        for (GroupContact contact : contacts) {
            if (contact.getGroupContactId() == conversation.getMyGroupContactId()) {
                contacts.remove(contact);
                break;
            }
        }
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override public String getWeavedId() {
        return weavedId;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }

    @Override public Bundle getWeavedState() {
        return weavedState;
    }

    @Override public void showLiveUsers(boolean liveNow, List<GroupContact> contacts) {
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    // Whether the instance state has been saved.
    @Override public boolean a() {
        return stateSaved;
    }

    @Override public void showTypingUsers(boolean isTyping, List<GroupContact> contacts) {

    }

    @Override public void showState(final GroupConversation conversation) {
        // Same as showConversation with no inviter address.
        showConversation(conversation, null);
    }

    @Override public void hideState() {
        // Hiding the state leaves the screen by pressing back on the activity.
        getActivity().onBackPressed();
    }

    void afterTextChanged(Editable s) {
        // Example: the input " xy " stores "xy", enables the button and clears the error. The
        // input "   " trims to "", which disables the button, sets the error text and gives a
        // short vibration.
        mNickname = s.toString().trim();

        mAcceptInvitationButton.setEnabled(!TextUtils.isEmpty(mNickname));

        // mNickname cannot be null here, because trim always returns a string.
        final boolean hasError = mNickname.isEmpty();
        mNicknameInputLayout.setError(hasError ? "Nickname cannot be empty!" : null);
        if (hasError) {
            PushNotificationPresenter.vibrateShort(getActivity().getApplication());
        }
    }

    boolean onEditorAction(int actionId, KeyEvent event) {
        // Only IME_NULL with a key-down event is handled. Any other action returns false and is
        // left to the system, and because actionId is tested first, event is only read in the
        // IME_NULL case.
        if (actionId == EditorInfo.IME_NULL
            && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Dropping focus and hiding the keyboard ends editing without submitting anything.
            mNicknameInput.clearFocus();
            getHostActivity().hideKeyboard();
            return true;
        }
        return false;
    }

    public void onAcceptInvitationButtonClicked() {
        // Sends the trimmed nickname; the presenter answers through onAcceptStarted, showAccepted
        // or showAcceptError.
        groupAcceptPresenter.acceptInvitation(mInvitationUuid, mNickname);
    }

    /* #### Fragment interface ####*/

    @Override public void onCreate(Bundle savedInstanceState) {
        // Sets the state and id, injects the arguments and restores the nickname, all before
        // super.onCreate.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));
        PendingGroupConversationNicknameFragmentArgs.injectArguments(this);
        // With a null bundle on first creation, mNickname stays as it is until setupView sets it
        // to "".
        PendingGroupConversationNicknameFragmentArgs.restoreState(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        // Uses the same key strings as the members injector and onSaveInstanceState, so all three
        // must stay in step.
        d_2.a().a(this, "mConversationPresenter", conversationPresenter);
        d_2.a().a(this, "mGroupAcceptPresenter", groupAcceptPresenter);
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        // Same keys as onDestroy, passed to d_2's b instead of a when only the view goes away.
        d_2.a().b(this, "mConversationPresenter", conversationPresenter);
        d_2.a().b(this, "mGroupAcceptPresenter", groupAcceptPresenter);
        super.onDestroyView();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Marked first, so a() returns true from this point on; the nickname is then written for
        // restoreState.
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mConversationPresenter", conversationPresenter);
        d_2.a().a(outState, "mGroupAcceptPresenter", groupAcceptPresenter);
        PendingGroupConversationNicknameFragmentArgs.saveState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
