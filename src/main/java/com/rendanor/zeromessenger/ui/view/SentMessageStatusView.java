/*
 * Shows the delivery state of one sent message as a label and a sending indicator, and passes
 * every update to an optional listener. bindMessage stores the message id, and the presenter is
 * injected and asked to load that message only once the view is attached and an id is set,
 * whichever comes last; the presenter then calls showLastMessage with each result. On detach and
 * when state is saved the presenter goes back to Weaver by field name, and the weaved id and
 * restored bundle are kept here for Weaver to read.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.di.InjectorHolder;
import weaver.core.Weaver;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessageView;

import stateweave.android.support.view.WeavedView;

import java.util.UUID;

public class SentMessageStatusView extends LinearLayout implements LastMessageView, WeavedView
{
    View mSendingIndicator;
    TextView mStatusLabel;
    TimeLeftTextView mTimeLeftLabel;

    /**
     * Injected by attachPresenter; it is null until the view is attached with a bound message id.
     */
    LastMessagePresenter mMessagePresenter;

    private UUID messageUuid;
    private StatusListener statusListener;

    /**
     * Receives each message before the label changes, for every state including those the view
     * hides.
     */
    public interface StatusListener {
        void onStatusChanged(Message message);
    }

    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;

    public SentMessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(getContext(), R.layout.view_sent_message_status, this);
        // Binds this view's children through SentMessageStatusView_ViewBinding, so the layout must
        // be inflated before this call.
        ButterKnife.bind(this);
    }

    private void attachPresenter() {
        // Without an id nothing is injected, so a later bindMessage call starts the load.
        if (messageUuid != null) {
            InjectorHolder.getInjector().inject(this);
            mMessagePresenter.loadLastMessage(messageUuid);
        }
    }

    public void bindMessage(UUID messageUuid, StatusListener listener) {
        this.statusListener = listener;
        this.messageUuid = messageUuid;
        // On a detached view the load waits for onAttachedToWindow.
        if (isAttachedToWindow()) {
            attachPresenter();
        }
    }

    @Override protected void onAttachedToWindow() {
        if(weavedId == null) {
            String newWovenStateId = Weaver.getInstance().createId(this, getContext());
            weavedId = newWovenStateId;
        }
        super.onAttachedToWindow();

        // Runs on every attach, so reattaching injects again and reloads the bound message.
        attachPresenter();
    }

    // <editor-fold desc="Weaver declarations">

    @Override
    protected void onDetachedFromWindow() {

        // Returns the presenter to Weaver under its field name before the view leaves the window.
        Weaver.getInstance().detach(this, "mMessagePresenter", mMessagePresenter);
        super.onDetachedFromWindow();
    }

    @Override protected Parcelable onSaveInstanceState() {
        markStateSaved();

        // the weaved id and the presenter are stored next to the parent's state
        Bundle state = new Bundle();

        Weaver.getInstance().saveId(state, getWeavedId());

        Weaver.getInstance().savePresenter(state, "mMessagePresenter", mMessagePresenter);

        state.putParcelable("PARENT_STATE", super.onSaveInstanceState());
        return state;
    }

    @Override protected void onRestoreInstanceState(Parcelable parcelable) {
        // Needs the Bundle from onSaveInstanceState; the whole bundle is kept so Weaver can read
        // the saved id and presenter.
        Bundle state = (Bundle) parcelable;

        setWeavedState(state);
        // A new id is created instead of the saved one being read back.
        String newWovenStateId = Weaver.getInstance().createId(this, getContext());

        setWeavedId(newWovenStateId);

        parcelable = state.getParcelable("PARENT_STATE");
        super.onRestoreInstanceState(parcelable);
    }

    public void setWeavedState(Bundle weaversData) {
        weavedState = weaversData;
    }

    public void setWeavedId(String newWovenStateId) {
        weavedId = newWovenStateId;
    }

    @Override public boolean isStateSaved() {
        return stateSaved;
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    @Override public String getWeavedId() {
        return weavedId;
    }

    @Override public Bundle getWeavedState() {
        return weavedState;
    }

    // </editor-fold>

    @Override public void showLastMessage(Message message, Conversation conversation) {
        // The listener hears of the message first, even when its state falls into the default
        // branch.
        if (statusListener != null) {
            statusListener.onStatusChanged(message);
        }
        // Example: a Sent message that has been read shows the read text without the indicator.
        // Sending and Uploading are the only states that show the indicator, and any state not
        // listed hides both views.
        switch (message.getState()) {
            case Pending:
                mSendingIndicator.setVisibility(GONE);
                mStatusLabel.setVisibility(VISIBLE);
                mStatusLabel.setText(R.string.message_status_pending);
                break;
            case Sending:
                mSendingIndicator.setVisibility(VISIBLE);
                mStatusLabel.setVisibility(VISIBLE);
                mStatusLabel.setText(R.string.message_status_not_delivered);
                break;
            case Sent:
                mSendingIndicator.setVisibility(GONE);
                mStatusLabel.setVisibility(VISIBLE);
                mStatusLabel.setText(message.isRead() ? R.string.message_status_read : R.string.message_status_delivered);
                break;
            case Uploading:
                mSendingIndicator.setVisibility(VISIBLE);
                mStatusLabel.setVisibility(VISIBLE);
                mStatusLabel.setText(R.string.message_status_uploading);
                break;
            case UploadingFailed:
                mSendingIndicator.setVisibility(GONE);
                mStatusLabel.setVisibility(VISIBLE);
                mStatusLabel.setText(R.string.message_status_failed);
                break;
            default:
                mSendingIndicator.setVisibility(GONE);
                mStatusLabel.setVisibility(GONE);
                break;
        }
    }

    @Override public void hideProgress() {

    }
}
