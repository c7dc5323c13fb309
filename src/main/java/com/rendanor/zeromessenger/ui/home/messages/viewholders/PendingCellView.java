package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationView2;

import app.di.InjectorHolder;
import d.c.d_2;

import java.util.UUID;

/** A group invitation waiting in the conversation list: the group, and how many have still to accept. */
public class PendingCellView extends LinearLayout implements PendingConversationView2, g.a.a.b.d_2 {
    PendingConversationPresenter presenter;

    TextView mTitleLabel;
    TextView mSubtitleLabel;

    private UUID conversationUuid;
    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;

    public PendingCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitleLabel = (TextView) findViewById(R.id.title);
        mSubtitleLabel = (TextView) findViewById(R.id.subtitle);
    }

    public void setConversationUuid(UUID conversationUuid) {
        this.conversationUuid = conversationUuid;
        if (isAttachedToWindow()) {
            bindPresenter();
        }
    }

    private void bindPresenter() {
        if (conversationUuid != null) {
            InjectorHolder.getInjector().injectPendingCellView(this);
            presenter.loadPendingConversation(conversationUuid);
        }
    }

    @Override
    public void showPendingConversation(GroupConversation item, boolean isHost, boolean myAcceptance, int acceptedCount) {
        mTitleLabel.setText(getResources().getString(R.string.viewing_invitation_to, item.getGroupName()));
        int waiting = item.getContacts().size() - acceptedCount;
        mSubtitleLabel.setText(getResources().getQuantityString(R.plurals.start_early_message, waiting, waiting));
    }

    @Override
    protected void onAttachedToWindow() {
        if (getWeavedId() == null) {
            setWeavedId(d_2.a().a(this, getContext()));
        }
        super.onAttachedToWindow();
        bindPresenter();
    }

    @Override
    protected void onDetachedFromWindow() {
        d_2.a().a(this, "mPresenter", presenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle weaveState = (Bundle) state;
        setWeavedState(weaveState);
        setWeavedId(d_2.a().a(this, getContext()));
        super.onRestoreInstanceState(weaveState.getParcelable("PARENT_STATE"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        markStateSaved();
        Bundle state = new Bundle();
        d_2.a().a(state, getWeavedId());
        d_2.a().a(state, "mPresenter", presenter);
        state.putParcelable("PARENT_STATE", super.onSaveInstanceState());
        return state;
    }

    @Override
    public boolean a() {
        return stateSaved;
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    @Override
    public String getWeavedId() {
        return weavedId;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override
    public Bundle getWeavedState() {
        return weavedState;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }
}
