/*
 * Shows a contact's name through ContactPresenter. Setting a uuid, or attaching to a window,
 * injects the presenter and asks it to load that contact, and the presenter answers through
 * showContact or hideLoading. The instance state is a Bundle that wraps the TextView's own state
 * under "PARENT_STATE", next to entries written through d_2.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;

import app.di.InjectorHolder;
import d.c.d_2;

import java.util.UUID;

/** Shows the name of a contact, kept up to date while the view is on screen. */
public class ContactNameTextView extends AppCompatTextView implements ContactView, g.a.a.b.d_2 {
    ContactPresenter contactPresenter;

    private UUID contactUuid;
    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;

    public ContactNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContactUuid(UUID contactUuid) {
        this.contactUuid = contactUuid;
        // While detached only the uuid is kept; onAttachedToWindow loads it later.
        if (isAttachedToWindow()) {
            bindPresenter();
        }
    }

    public UUID getContactUuid() {
        return contactUuid;
    }

    private void bindPresenter() {
        // Without a uuid nothing is injected or loaded.
        if (contactUuid != null) {
            // Injection is repeated on each bind, before loadContact is called.
            InjectorHolder.getInjector().injectContactNameTextView(this);
            contactPresenter.loadContact(contactUuid);
        }
    }

    @Override
    public void showContact(Contact contact) {
        setText(contact.getName());
    }

    @Override
    public void hideLoading() {
        setText(R.string.undefined);
    }

    @Override
    protected void onAttachedToWindow() {
        // The id is taken only once per view object on attach, while onRestoreInstanceState sets
        // it again every time.
        if (getWeavedId() == null) {
            setWeavedId(d_2.a().a(this, getContext()));
        }
        super.onAttachedToWindow();
        bindPresenter();
    }

    @Override
    protected void onDetachedFromWindow() {
        d_2.a().a(this, "mContactPresenter", contactPresenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the Bundle produced by onSaveInstanceState; the TextView's own state is
        // unwrapped from "PARENT_STATE" before it is passed to super.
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
        d_2.a().a(state, "mContactPresenter", contactPresenter);
        // The TextView's own state is nested here, so super's restore receives exactly what
        // super's save produced.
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
