/*
 * Hides its content whenever the connectivity presenter reports no connection and shows it when
 * the presenter reports one. The presenter is injected on every attach and given back to Weaver by
 * field name on detach and when state is saved. The weaved id and the restored bundle are kept
 * here for Weaver to read through the WeavedView accessors.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.di.InjectorHolder;
import weaver.core.Weaver;

import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityPresenter;
import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityView;

import stateweave.android.support.view.WeavedView;

public class SecureFrameLayout extends FrameLayout implements ConnectivityView, WeavedView
{
    ConnectivityPresenter mSecurePresenter;

    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;

    public SecureFrameLayout(Context context) {
        super(context);
    }

    public SecureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showConnectivity(boolean state)
    {
        // INVISIBLE keeps the layout's space reserved, so surrounding views do not shift when
        // connectivity changes.
        setVisibility(state ? VISIBLE : INVISIBLE);
    }

    @Override protected void onAttachedToWindow() {
        // The id is created on the first attach only and kept across reattachments until a restore
        // replaces it.
        if(weavedId == null) {
            String newWovenStateId = Weaver.getInstance().createId(this, getContext());
            weavedId = newWovenStateId;
        }
        super.onAttachedToWindow();
        // Starts hidden on every attach, so the content stays invisible until the presenter
        // reports a connection.
        setVisibility(INVISIBLE);

        InjectorHolder.getInjector().inject(this);
    }

    // <editor-fold desc="Weaver declarations">

    @Override
    protected void onDetachedFromWindow() {

        // Returns the presenter to Weaver under its field name before the view leaves the window.
        Weaver.getInstance().detach(this, "mSecurePresenter", mSecurePresenter);
        super.onDetachedFromWindow();
    }

    @Override protected Parcelable onSaveInstanceState() {
        markStateSaved();

        // the weaved id and the presenter are stored next to the parent's state
        Bundle state = new Bundle();

        Weaver.getInstance().saveId(state, getWeavedId());

        Weaver.getInstance().savePresenter(state, "mSecurePresenter", mSecurePresenter);

        state.putParcelable("PARENT_STATE", super.onSaveInstanceState());
        return state;
    }

    @Override protected void onRestoreInstanceState(Parcelable parcelable) {
        // Expects the Bundle built by onSaveInstanceState, which holds the parent's own state
        // under PARENT_STATE.
        Bundle state = (Bundle) parcelable;

        setWeavedState(state);
        // A new id is created instead of the saved one being read back from the bundle.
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
        // Nothing here clears the flag, so once state has been saved isStateSaved keeps returning
        // true.
        stateSaved = true;
    }

    @Override public String getWeavedId() {
        return weavedId;
    }

    @Override public Bundle getWeavedState() {
        return weavedState;
    }

    // </editor-fold>

}
