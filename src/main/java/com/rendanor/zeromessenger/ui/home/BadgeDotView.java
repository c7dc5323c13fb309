/*
 * An image that starts hidden and shows only while the unread count plus the pending count is
 * above 0. Two presenters feed it through showUnreadCount and showPendingCount, and each stores
 * only its own count. On attach it sets a weavedId if none is set, then asks InjectorHolder's
 * injector to fill both presenter fields. On detach and save it hands those presenters with string
 * keys to d_2.a().a. Saved state is a Bundle wrapping the superclass state under PARENT_STATE,
 * which restore unwraps.
 */
package com.rendanor.zeromessenger.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatImageView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgeView;
import com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter;
import com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountView;

import app.di.InjectorHolder;
import d.c.d_2;

/** A dot on the Messages tab while there are unread conversations or group invitations waiting. */
public class BadgeDotView extends AppCompatImageView implements BadgeView, PendingCountView, g.a.a.b.d_2 {
    BadgePresenter badgePresenter;
    PendingCountPresenter pendingCountPresenter;

    /**
     * Last values from each presenter; both start at 0, so the dot stays hidden until one reports
     * more than 0.
     */
    private int unreadCount;
    private int pendingCount;
    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;

    public BadgeDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_live_live);
        setVisibility(GONE);
    }

    @Override
    public void showUnreadCount(int count) {
        unreadCount = count;
        // Example: unread 0 and pending 2 gives 2, so the dot is visible; a later
        // showPendingCount(0) hides it only if unread is also 0.
        setVisibility(unreadCount + pendingCount > 0 ? VISIBLE : GONE);
    }

    @Override
    public void showPendingCount(int count) {
        pendingCount = count;
        setVisibility(unreadCount + pendingCount > 0 ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        // An id already set, for instance by onRestoreInstanceState, is kept.
        if (getWeavedId() == null) {
            setWeavedId(d_2.a().a(this, getContext()));
        }
        super.onAttachedToWindow();
        InjectorHolder.getInjector().injectHomeViewModel(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        d_2.a().a(this, "mBadgePresenter", badgePresenter);
        d_2.a().a(this, "mPendingCountPresenter", pendingCountPresenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Throws ClassCastException unless state is a Bundle like the one onSaveInstanceState
        // returns.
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
        d_2.a().a(state, "mBadgePresenter", badgePresenter);
        d_2.a().a(state, "mPendingCountPresenter", pendingCountPresenter);
        // Nesting the superclass state under PARENT_STATE lets onRestoreInstanceState hand it back
        // to super.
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
