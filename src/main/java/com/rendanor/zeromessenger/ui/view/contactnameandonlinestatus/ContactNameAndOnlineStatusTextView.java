/*
 * Text view that shows a contact's name and whether that contact is online, driven by
 * ContactNameAndOnlineStatusPresenter. Once a contact UUID is set and the view is attached, it
 * injects its presenter and starts observing that contact. It also keeps an id and a Bundle,
 * obtained from d_2, that are written into and read back from its saved instance state together
 * with the presenter under a fixed key.
 */
package com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rendanor.zeromessenger.R;

import d.c.d_2;

import java.util.UUID;

import app.di.InjectorHolder;

public class ContactNameAndOnlineStatusTextView
        extends AppCompatTextView
        implements ContactNameAndOnlineStatusView, g.a.a.b.d_2
{
    /**
     * Package-private so the MembersInjector in this package can assign it.
     */
    ContactNameAndOnlineStatusPresenter presenter;

    private UUID contactUuid;
    private String weavedId;
    private Bundle weavedState;
    /**
     * Set by onSaveInstanceState and never cleared; reported through a().
     */
    private boolean stateSaved;

    public ContactNameAndOnlineStatusTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Called from both onAttachedToWindow and setContactUuid, so observing starts whichever of the
     * two comes last. Each call injects again before observing.
     */
    private void bindPresenter()
    {
        if (contactUuid != null) {
            InjectorHolder.getInjector().injectContactNameAndOnlineStatusTextView(this);
            presenter.observeContact(contactUuid);
        }
    }

    @Override
    public void showOnlineStatus(String contactName, boolean online)
    {
        // For online true, the online string becomes the second argument of name_is_status, after
        // the contact name.
        String title = getResources().getString(online ? R.string.online : R.string.offline);
        setText(getResources().getString(R.string.name_is_status,
                                         contactName,
                                         title));
    }

    @Override
    protected void onAttachedToWindow()
    {
        // An id is created only when none is set, so one set earlier by onRestoreInstanceState is
        // kept.
        if (getWeavedId() == null) {
            setWeavedId(d_2.a().a(this, getContext()));
        }
        super.onAttachedToWindow();
        // Binding follows super.onAttachedToWindow(), so the view is fully attached before the
        // presenter can call back.
        bindPresenter();
    }

    public void setContactUuid(UUID uuid)
    {
        contactUuid = uuid;
        // When not attached yet, the new UUID is only stored and onAttachedToWindow binds later.
        if (isAttachedToWindow()) {
            bindPresenter();
        }
    }

    public void setWeavedState(Bundle bundle)
    {
        this.weavedState = bundle;
    }

    // true once the instance state has been saved
    @Override
    public boolean a()
    {
        return stateSaved;
    }

    public void markStateSaved()
    {
        stateSaved = true;
    }

    @Override
    public String getWeavedId()
    {
        return weavedId;
    }

    public void setWeavedId(String weavedId)
    {
        this.weavedId = weavedId;
    }

    @Override
    public Bundle getWeavedState()
    {
        return weavedState;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // The presenter is passed to d_2 under the same key used when saving state and by the
        // injector, before the base detach runs.
        d_2.a().a(this, "mContactNameAndOnlineStatusPresenter", presenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // The cast expects the Bundle built by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        Bundle weaveState = (Bundle) state;
        setWeavedState(weaveState);
        setWeavedId(d_2.a().a(this, getContext()));
        // The parent's own state is unwrapped from the PARENT_STATE entry before being handed up.
        super.onRestoreInstanceState(weaveState.getParcelable("PARENT_STATE"));
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // The flag is raised before the Bundle is built, so a() already returns true while saving
        // proceeds.
        markStateSaved();

        Bundle state = new Bundle();
        d_2.a().a(state, getWeavedId());
        // This key must match the one the injector and onDetachedFromWindow use.
        d_2.a().a(state, "mContactNameAndOnlineStatusPresenter", presenter);
        state.putParcelable("PARENT_STATE", super.onSaveInstanceState());

        return state;
    }
}
