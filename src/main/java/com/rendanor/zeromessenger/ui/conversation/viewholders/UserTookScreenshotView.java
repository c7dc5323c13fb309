/*
 * Bubble view that shows who took a screenshot. When the view is attached and an item is present,
 * subscribe injects a ContactPresenter and asks it for the user's contact. The name then comes
 * from showContact, or from the item's stored name through hideLoading or when the item has no
 * user id. Attach, detach, save and restore follow the same Bundle steps as
 * UserRemovedFromGroupView, with the parent state under "PARENT_STATE".
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.ui.conversation.items.UserTookScreenshotItem;

import java.util.UUID;

import app.di.InjectorHolder;

public class UserTookScreenshotView extends BubbleTextView implements ContactView, g.a.a.b.d_2 {

    ContactPresenter presenter;
    BubbleTextView mMessageBubble;

    private UserTookScreenshotItem item;

    private String weavedId;
    private Bundle weavedState;
    private boolean saved;

    protected UserTookScreenshotView() {
        super(null, null);
    }

    /**
     * Re-injects on each attach. When the id is null, the item's name is set right after the load
     * request.
     */
    private void subscribe() {
        if (item != null) {
            InjectorHolder.getInjector().injectUserTookScreenshotView(this);
            UUID userUuid = item.userUuid;
            presenter.loadContact(userUuid);
            if (userUuid == null) {
                // No user id: fall back to the name stored in the item
                setContactName(item.userName);
            }
        }
    }

    private void setContactName(String contactName) {
        // The name is HTML-encoded so Html.fromHtml treats it as text; a null name becomes "null".
        mMessageBubble.setText(Html.fromHtml(getResources().getString(R.string.user_took_screenshot, TextUtils.htmlEncode(String.valueOf(contactName)))));
    }

    @Override
    public void showContact(Contact contact) {
        setContactName(contact.getName());
    }

    @Override
    public void hideLoading() {
        setContactName(item.userName);
    }

    @Override
    protected void onAttachedToWindow() {
        // An id that is already set, such as one restored, is kept.
        if (getWeavedId() == null) {
            setWeavedId(d.c.d_2.a().a(this, getContext()));
        }
        super.onAttachedToWindow();
        subscribe();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    // Whether the instance state has been saved
    @Override
    public boolean a() {
        return saved;
    }

    public void markSaved() {
        saved = true;
    }

    @Override
    public String getWeavedId() {
        return weavedId;
    }

    public void setWeavedId(final String weavedId) {
        this.weavedId = weavedId;
    }

    @Override
    public Bundle getWeavedState() {
        return weavedState;
    }

    public void setWeavedState(final Bundle weavedState) {
        this.weavedState = weavedState;
    }

    @Override
    protected void onDetachedFromWindow() {
        // "mPresenter" matches the key in UserTookScreenshotView_MembersInjector and
        // onSaveInstanceState.
        d.c.d_2.a().a(this, "mPresenter", presenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle from onSaveInstanceState; another Parcelable type throws
        // ClassCastException.
        final Bundle b = (Bundle) state;
        setWeavedState(b);
        setWeavedId(d.c.d_2.a().a(this, getContext()));
        super.onRestoreInstanceState(b.getParcelable("PARENT_STATE"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        markSaved();
        final Bundle b = new Bundle();
        d.c.d_2.a().a(b, getWeavedId());
        d.c.d_2.a().a(b, "mPresenter", presenter);
        b.putParcelable("PARENT_STATE", super.onSaveInstanceState());
        return b;
    }
}
