/*
 * Shows a contact's online or offline drawable while the view is attached, driven by an injected
 * presenter that calls back into showOnlineStatus. A uuid set before attachment is bound in
 * onAttachedToWindow; one set while attached is bound at once. onSaveInstanceState nests the
 * superclass state under "PARENT_STATE", and onRestoreInstanceState unwraps that same key, so the
 * two must keep it in step.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusView;

import app.di.InjectorHolder;
import d.c.d_2;

import java.util.UUID;

/** The live / offline dot of a contact, following its online status while on screen. */
public class ContactOnlineStatusIndicator extends AppCompatImageView implements OnlineStatusView, g.a.a.b.d_2 {
    /**
     * Set by the injector call in bindPresenter just before it is used; it may still be null when
     * detach or save passes it on.
     */
    OnlineStatusPresenter presenter;

    /**
     * Null means not followed: bindPresenter does nothing and showOnlineStatus drops every update.
     */
    private UUID contactUuid;
    private String weavedId;
    private Bundle weavedState;
    /**
     * Set in onSaveInstanceState and never cleared here; a() reports it.
     */
    private boolean stateSaved;

    public ContactOnlineStatusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContactUuid(UUID contactUuid) {
        this.contactUuid = contactUuid;
        // Setting null while attached does not touch the presenter; later updates are dropped by
        // showOnlineStatus instead.
        if (isAttachedToWindow()) {
            bindPresenter();
        }
    }

    /** Follows the contact only when it is one of mine (verified); otherwise the caller sets the image. */
    public void setContact(UUID contactUuid, boolean verified) {
        // An unverified contact becomes null, so no presenter is bound.
        setContactUuid(verified ? contactUuid : null);
    }

    private void bindPresenter() {
        if (contactUuid != null) {
            // Injection repeats on every bind, each time before observeContactOnline.
            InjectorHolder.getInjector().injectContactOnlineStatusIndicator(this);
            presenter.observeContactOnline(contactUuid);
        }
    }

    @Override
    public void showOnlineStatus(boolean online) {
        // Ignores updates that arrive after the uuid was cleared, leaving the image set elsewhere.
        if (contactUuid == null) {
            return;
        }
        setImageResource(online ? R.drawable.ic_live_live : R.drawable.ic_live_offline);
    }

    @Override
    protected void onAttachedToWindow() {
        // An id already set, for example by onRestoreInstanceState, is kept.
        if (getWeavedId() == null) {
            setWeavedId(d_2.a().a(this, getContext()));
        }
        super.onAttachedToWindow();
        bindPresenter();
    }

    @Override
    protected void onDetachedFromWindow() {
        d_2.a().a(this, "mContactOnlineStatusPresenter", presenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle weaveState = (Bundle) state;
        setWeavedState(weaveState);
        setWeavedId(d_2.a().a(this, getContext()));
        // The cast expects the Bundle built by onSaveInstanceState; the superclass only gets its
        // own nested state.
        super.onRestoreInstanceState(weaveState.getParcelable("PARENT_STATE"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        markStateSaved();
        Bundle state = new Bundle();
        d_2.a().a(state, getWeavedId());
        d_2.a().a(state, "mContactOnlineStatusPresenter", presenter);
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
