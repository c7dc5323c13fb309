/*
 * Collects a nickname from one or more attached EditTexts and accepts the received invitation with
 * it through a FinalizeInvitationPresenter, then shows each outcome as a dialog or a listener
 * callback. Every attached EditText feeds one shared, trimmed nickname field, and the confirm
 * button is enabled only while that field is non-empty. Pressing confirm sends getInvitation(),
 * which subclasses supply, and the current nickname to the presenter. onCreate must run before
 * attachEditText because it creates the list. The lifecycle hooks hand the fragment, its Bundle
 * and the presenter to d_2.a() and NicknameInputFragmentStateBinder.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitationImpl;
import com.rendanor.zeromessenger.ui.BaseFragment;

import d.c.d_2;

import g.a.a.b.b_2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNicknameInputFragment extends BaseFragment implements FinalizeInvitationView, NicknameInputFragment.InputListener, TextWatcher, b_2 {
    /**
     * Receives onInvitationFlowFinished once the presenter reports a successful acceptance.
     */
    NicknameInputListener listener;
    FinalizeInvitationPresenter finalizeInvitationPresenter;
    /**
     * The trimmed text shared by all attached EditTexts and sent to the presenter on confirm;
     * onCreate resets it to empty.
     */
    String nickname;
    private List<EditText> nicknameEditTexts;
    /**
     * Holds the vButtonHost from the latest attachEditText call, so only that view is enabled,
     * disabled and clicked.
     */
    private View confirmButton;
    private String presenterId;
    /**
     * Set only by markStateSaved and read back by a(); nothing here sets it back to false.
     */
    private boolean stateSaved;
    private Bundle weavedState;

    @Override protected void onFirstViewReady() {
        k.s.a().a(this);
    }

    @Override protected void setupView(View rootView, Bundle savedInstanceState) {
        super.setupView(rootView, savedInstanceState);
    }

    /**
     * Runs for whichever attached EditText changed: "  Bob " becomes "Bob" and enables confirm,
     * while "   " becomes "" and disables it.
     */
    @Override public void afterTextChanged(Editable s) {
        nickname = s.toString().trim();
        confirmButton.setEnabled(!nickname.isEmpty());
    }

    @Override public void showDuplicateNickname(String nickname) {
        Context context = getContext();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(R.string.nickname_error_duplicate_title);
        alertBuilder.setMessage(R.string.nickname_error_duplicate);
        alertBuilder.setCancelable(true);
        alertBuilder.show();
    }

    @Override public void onInvitationAccepted() {
        listener.onInvitationFlowFinished();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The Bundle, the id and the binder's fields are set before super.onCreate; the Bundle is
        // null on a first creation.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));
        NicknameInputFragmentStateBinder.restoreState(this, savedInstanceState);

        super.onCreate(savedInstanceState);

        // Set after super.onCreate, so any nickname restored by the binder is replaced with an
        // empty string.
        nickname = "";
        nicknameEditTexts = new ArrayList<>(1);
    }

    @Override public void showAlreadyConnected(String contactName) {
        Context context = getContext();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(getString(R.string.already_connected_to, contactName));
        alertBuilder.setMessage(getString(R.string.chat_with_from_contacts, contactName));
        // The dialog can't be cancelled, so OK, which finishes the host activity, is the only way
        // out.
        alertBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> getActivity().finish());
        alertBuilder.setCancelable(false);
        alertBuilder.show();
    }

    @Override public void showAcceptFailed() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(R.string.accept_invitation_failed);
        alertBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> getActivity().finish());
        alertBuilder.setCancelable(false);
        alertBuilder.show();
    }

    /**
     * Overwrites only when the trimmed text differs, so "Bob " is left as it is for nickname
     * "Bob"; setText fires afterTextChanged, which refreshes the button.
     */
    private void syncEditText(EditText editText) {
        Editable text = editText.getText();
        if (!text.toString().trim().equals(nickname)) {
            editText.setText(nickname);
        }
    }

    @Override public void attachEditText(EditText editText, View vButtonHost) {
        confirmButton = vButtonHost;
        // ArrayList.add always returns true, so every call adds the watcher and syncs the text.
        if (nicknameEditTexts.add(editText)) {
            editText.addTextChangedListener(this);
            syncEditText(editText);
        }

        // The click listener is set again on each call and reads nickname at click time, not at
        // attach time.
        confirmButton.setOnClickListener(v -> finalizeInvitationPresenter.acceptInvitation(getInvitation(), nickname));
    }

    @Override public void detachEditText(EditText editText) {
        // Removes one occurrence; the watcher is removed only if the EditText was in the list.
        if (nicknameEditTexts.remove(editText)) {
            editText.removeTextChangedListener(this);
        }
    }

    protected abstract ReceivedInvitation getInvitation();

    public void markStateSaved() {
        stateSaved = true;
    }

    public void setWeavedState(Bundle savedInstanceState) {
        weavedState = savedInstanceState;
    }

    /**
     * Reports whether onSaveInstanceState has run on this fragment.
     */
    @Override public boolean a() {
        return stateSaved;
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onDestroy() {
        d_2.a().a(this, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        // Android calls onDestroyView before onDestroy, so b() is called with the presenter before
        // a() is.
        d_2.a().b(this, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
        super.onDestroyView();
    }

    public void setWeavedId(String savedId) {
        presenterId = savedId;
    }

    @Override public String getWeavedId() {
        return presenterId;
    }

    @Override public Bundle getWeavedState() {
        return weavedState;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs after super.onAttach; onDetach undoes it in mirror order, before
        // super.onDetach.
        ReceiveInvitationInjector.attach(this, activity);
    }

    @Override public void onDetach() {
        ReceiveInvitationInjector.detach(this);
        super.onDetach();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Marked first so a() already returns true while the id, the presenter and the binder's
        // fields are written to outState.
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
        NicknameInputFragmentStateBinder.saveState(this, outState);

        super.onSaveInstanceState(outState);
    }

    /**
     * Only onInvitationFlowFinished is called from this class.
     */
    public interface NicknameInputListener {
        void onInvitationFlowFinished();

        void onInvitationReady(ReceivedInvitationImpl invitation);
    }
}
