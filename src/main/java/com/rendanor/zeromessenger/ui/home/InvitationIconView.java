/*
 * An image that starts hidden and shows only while the collection passed to setInvitations is
 * non-empty. On attach it sets a weavedId if none is set, then asks InjectorHolder's injector to
 * fill its presenter. On detach and save it hands the presenter with the key mPresenter to
 * d_2.a().a. Saved state is a Bundle wrapping the superclass state under PARENT_STATE, which
 * restore unwraps and passes back to super.
 */
package com.rendanor.zeromessenger.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsView;

import app.di.InjectorHolder;
import d.c.d_2;

import java.util.Collection;

/** An icon on the Contacts tab while invitations are pending. */
public class InvitationIconView extends AppCompatImageView implements InvitationsView, g.a.a.b.d_2 {
    InvitationsPresenter presenter;

    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;

    public InvitationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.send_invite_black);
        setVisibility(GONE);
    }

    @Override
    public void setInvitations(Collection<Invitation> invitations) {
        // Only emptiness matters, not the size; a null collection throws here.
        setVisibility(invitations.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        if (getWeavedId() == null) {
            setWeavedId(d_2.a().a(this, getContext()));
        }
        super.onAttachedToWindow();
        // Injection runs after super.onAttachedToWindow, so presenter is unset until the view is
        // first attached.
        InjectorHolder.getInjector().injectHomePresenter(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        d_2.a().a(this, "mPresenter", presenter);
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
        // stateSaved is set first and nothing in this class clears it, so a() stays true after the
        // first save.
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
