/*
 * Shows a live or offline icon for one contact and switches it through the setTypingVisible
 * callback from a TypingPresenter. setContact stores the contact and a status value. Watching
 * starts at once if the view is attached, or otherwise on the next attach. Weaver tracks a
 * per-view id and the presenter field. An id is obtained on attach and the presenter is released
 * on detach. On save, the id, the presenter and the superclass state are packed into one Bundle,
 * which restore unpacks again.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.di.InjectorHolder;
import weaver.runtime.Weaver;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.presentation.typing.TypingPresenter;
import com.rendanor.zeromessenger.presentation.typing.TypingView;

import java.util.UUID;

public class GroupContactOnlineStatusIndicator extends AppCompatImageView implements TypingView, weaving.api.view.state.WeavedView {
    /**
     * Filled only by the injector inside refreshStatus; nothing else in this class assigns it.
     */
    TypingPresenter mPresenter;
    private Bundle weavedState;
    private String weavedId;
    private UUID contactUuid;
    private int liveStatus;
    private boolean saveRequested;

    public GroupContactOnlineStatusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refreshStatus() {
        // Needs both a contact and a non-zero status; otherwise nothing is injected and the
        // presenter is not called. Injection repeats on every call that passes.
        if (contactUuid != null && liveStatus != 0) {
            InjectorHolder.getInjector().inject(this);
            mPresenter.watchUserTyping(contactUuid, liveStatus);
        }
    }

    public void setContact(UUID contactUuid, int liveStatus) {
        this.contactUuid = contactUuid;
        this.liveStatus = liveStatus;
        // Before attachment the values are only stored; onAttachedToWindow calls refreshStatus and
        // picks them up.
        if (isAttachedToWindow()) {
            refreshStatus();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // The id is obtained only once and then kept across later detach and attach cycles.
        if (getWeavedId() == null) {
            setWeavedId(Weaver.getInstance().obtainWeavedId(this, getContext()));
        }
        super.onAttachedToWindow();
        refreshStatus();
    }

    @Override
    protected void onDetachedFromWindow() {
        Weaver.getInstance().releaseField(this, "mPresenter", this.mPresenter);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast relies on state being the Bundle built in onSaveInstanceState, whose superclass
        // state sits under "PARENT_STATE".
        Bundle savedState = (Bundle) state;
        setWeavedState(savedState);
        setWeavedId(Weaver.getInstance().obtainWeavedId(this, getContext()));
        super.onRestoreInstanceState(savedState.getParcelable("PARENT_STATE"));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The flag is set on every save and never cleared in this class.
        markSaveRequested();
        Bundle data = new Bundle();
        Weaver.getInstance().saveWeavedId(data, getWeavedId());
        Weaver.getInstance().saveField(data, "mPresenter", this.mPresenter);
        data.putParcelable("PARENT_STATE", super.onSaveInstanceState());
        return data;
    }

    @Override 
    public Bundle getWeavedState() {
        return weavedState;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }

    @Override 
    public String getWeavedId() {
        return weavedId;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override 
    public boolean isSaveRequested() {
        return this.saveRequested;
    }

    public void markSaveRequested() {
        this.saveRequested = true;
    }

    @Override
    public void setTypingVisible(boolean typingVisible) {
        // true selects the live icon and false the offline icon.
        setImageResource(typingVisible ? R.drawable.ic_live_live : R.drawable.ic_live_offline);
    }
}
