/*
 * Bottom sheet that shows one message and lets the user delete it, while subclasses decide how the
 * message looks. onCreate stores the saved state and an id, then copies messageUuid from the
 * arguments. onContentReady injects the presenter and the deleter, and onDialogReady asks the
 * presenter for the message. showLastMessage stores the message and renders it through
 * createMessageView. The presenter is handed to d_2 under the key "mMessagePresenter" when state
 * is saved, when the view is destroyed and when the fragment is destroyed.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.interactor.MessageDeleter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessageView;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;

import java.util.UUID;

import d.c.d_2;
import app.di.InjectorHolder;

public abstract class BaseMessageBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements LastMessageView, g.a.a.b.b_2 {

    // arguments
    public UUID messageUuid;

    // presenters
    LastMessagePresenter messagePresenter;

    // injected
    MessageDeleter deleteMessageInteractor;

    // data
    private Message message;

    /**
     * Builds the view for the loaded message inside parent; the returned view is then added to
     * mFocusedViewFrame.
     */
    protected abstract View createMessageView(Message message,
                                                                     ViewGroup parent);
    // ui

    FrameLayout mFocusedViewFrame;

    @Override
    public void onContentReady() {
        InjectorHolder.getInjector().injectBaseMessageBottomSheet(this);
    }

    @Override
    protected void onDialogReady() {
        super.onDialogReady();
        // Uses the messageUuid copied from the arguments in onCreate.
        messagePresenter.loadLastMessage(messageUuid);
    }


    // MessageView

    @Override
    public void showLastMessage(Message message, Conversation conversation) {
        this.message = message;

        // Clearing first means a second showLastMessage call replaces the shown message instead of
        // stacking another view.
        mFocusedViewFrame.removeAllViews();
        mFocusedViewFrame.addView(createMessageView(message, mFocusedViewFrame));
    }

    @Override
    public void hideProgress() { dismiss(); }

    // listeners

    void onClickDeleteMessage() {
        // Deletes whatever showLastMessage stored last; before that call, message is still null.
        deleteMessageInteractor.deleteMessage(message);
        dismiss();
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
        // The saved state and the weaved id are stored, and the arguments copied, before
        // super.onCreate runs.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));
        BaseMessageArgumentInjector.inject(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        d_2.a().a(this, "mMessagePresenter", messagePresenter);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        d_2.a().b(this,"mMessagePresenter", messagePresenter);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mMessagePresenter", messagePresenter);
        super.onSaveInstanceState(outState);
    }





}
