/*
 * Shows a pending group invitation and hands the user's accept or decline choice to the hosting
 * activity through ConversationActionListener. Injection runs in onFirstViewReady, and
 * onLayoutComplete then asks the conversation presenter to load mInvitationUuid. The presenters
 * answer through the GroupConversationView and GroupInvitationAcceptView callbacks.
 * mInvitationUuid comes from the fragment arguments, and mNickname goes into and comes back out of
 * instance state through PendingGroupConversationFragmentArgs. The listener is bound in onAttach
 * and set to null in onDetach.
 */
package com.rendanor.zeromessenger.ui.pending;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationView;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptView;
import com.rendanor.zeromessenger.ui.BaseFragment;

import d.c.d_2;

import app.di.InjectorHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PendingGroupConversationFragment extends BaseFragment implements
    GroupConversationView, GroupInvitationAcceptView, g.a.a.b.b_2 {

    public interface ConversationActionListener {
        void onAcceptInvitation();
        void onDeclineInvitation();
    }

    /**
     * Set from the hosting activity in onAttach and set to null in onDetach, so it is only usable
     * while the fragment is attached.
     */
    ConversationActionListener actionListener;
    GroupConversationPresenter conversationPresenter;
    GroupInvitationAcceptPresenter groupAcceptPresenter;
    ServerClock conversationRepository;
    /**
     * Filled from the fragment arguments in onCreate and passed to loadConversation once layout
     * completes.
     */
    UUID mInvitationUuid;
    /**
     * Written to the saved state and read back from it; setupView turns null into an empty string.
     */
    String mNickname;
    private String weavedId;
    private Bundle weavedState;
    /**
     * Set by markStateSaved and reported by a().
     */
    private boolean stateSaved;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_pending_group_conversation;
    }

    @Override protected void onFirstViewReady() {
        // Presenters and the ServerClock are assigned here, not in onCreate.
        InjectorHolder.getInjector().inject(this);
    }

    @Override protected void onLayoutComplete() {
        super.onLayoutComplete();

        // Needs conversationPresenter to have been injected already; results come back through
        // showConversation, showState or hideState.
        conversationPresenter.loadConversation(mInvitationUuid);
    }

    @Override public void setupView(View view, Bundle state) {
        super.setupView(view, state);

        // Keeps mNickname non-null, for example on first creation when restoreState had no bundle
        // to read.
        if (mNickname == null) {
            mNickname = "";
        }
    }

    /* #### GroupInvitationAcceptView interface ####*/

    @Override public void showAcceptError() {
        // A failed accept closes the hosting activity instead of showing a message.
        getActivity().finish();
    }

    @Override public void onAcceptStarted() {
    }

    @Override public void showAccepted(final GroupConversation invite) {
        final Intent result = new Intent();
        // Returns the joined conversation's UUID to the caller under PENDING_CONVERSATION_UUID
        // together with RESULT_OK, then finishes.
        result.putExtra("PENDING_CONVERSATION_UUID",
                invite.getConversationUuid());
        getActivity().setResult(Activity.RESULT_OK, result);

        getActivity().finish();
    }

    /* #### ConversationView interface ####*/

    @Override public void showConversation(final GroupConversation conversation,
        String invitedByAddress) {
        // Works on a copy, so removing the user's own entry leaves the conversation's list
        // untouched. The break stops after the first match, which also avoids continuing a
        // for-each over a list that has just changed.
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

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assigns actionListener from the activity through the listener binder.
        PendingGroupConversationFragmentListenerBinder.attachListener(this, activity);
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
        // Reuses showConversation with no inviter address.
        showConversation(conversation, null);
    }

    @Override public void hideState() {
        // Hiding the state leaves the screen by pressing back on the activity.
        getActivity().onBackPressed();
    }

    public void onAcceptInvitationButtonClicked() {
        // Hands the choice to the activity's onAcceptInvitation. After onDetach the listener is
        // null, so a click then throws NullPointerException.
        actionListener.onAcceptInvitation();
    }

    public void onDeclineInvitationButtonClicked() {
        // In PendingGroupConversationActivity this ends in onBackPressed.
        actionListener.onDeclineInvitation();
    }

    /* #### Fragment interface ####*/

    @Override public void onCreate(Bundle savedInstanceState) {
        // Sets the state and id, injects the arguments and restores the nickname, all before
        // super.onCreate.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));
        PendingGroupConversationFragmentArgs.injectArguments(this);
        // Runs after argument injection. With a null bundle on first creation, mNickname keeps its
        // current value.
        PendingGroupConversationFragmentArgs.restoreState(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        // Uses the same key strings as the members injector and onSaveInstanceState, so all three
        // sites must stay in step.
        d_2.a().a(this, "mConversationPresenter", conversationPresenter);
        d_2.a().a(this, "mGroupAcceptPresenter", groupAcceptPresenter);
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        // Same keys as onDestroy, passed to d_2's b instead of a when only the view is torn down.
        d_2.a().b(this, "mConversationPresenter", conversationPresenter);
        d_2.a().b(this, "mGroupAcceptPresenter", groupAcceptPresenter);
        super.onDestroyView();
    }

    @Override public void onDetach() {
        // Drops the listener so the fragment keeps no reference to the activity it has left.
        PendingGroupConversationFragmentListenerBinder.detachListener(this);
        super.onDetach();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Marked first, so a() returns true from this point on.
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mConversationPresenter", conversationPresenter);
        d_2.a().a(outState, "mGroupAcceptPresenter", groupAcceptPresenter);
        // Writes mNickname, which restoreState reads back in the next onCreate.
        PendingGroupConversationFragmentArgs.saveState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
