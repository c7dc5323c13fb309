/*
 * A bubble view that renders the "removed from group" notice. bindItem stores the item, and once
 * the view is attached, subscribe injects the presenter and asks it for the conversation's contact
 * name. The presenter answers through showContactName, which builds colored HTML text. Save and
 * restore wrap the parent state in a Bundle under "PARENT_STATE", and the view's id and presenter
 * are passed to calls on d.c.d_2.a().
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.conversationtitle.ContactNamePresenter;
import com.rendanor.zeromessenger.conversationtitle.ContactNameView;
import com.rendanor.zeromessenger.ui.conversation.items.UserRemovedFromGroupItem;
import com.rendanor.zeromessenger.ui.util.ColorUtils;

import app.di.InjectorHolder;

public class UserRemovedFromGroupView extends BubbleTextView implements ContactNameView, g.a.a.b.d_2 {

    /**
     * Assigned by UserRemovedFromGroupView_MembersInjector; it is package-private so that class,
     * in the same package, can write it.
     */
    ContactNamePresenter presenter;
    int[] mOtherParticipantColors;
    int mGhostGreen;
    BubbleTextView mMessageBubble;

    private UserRemovedFromGroupItem item;

    private String weavedId;
    private Bundle weavedState;
    private boolean saved;

    public UserRemovedFromGroupView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every attach and on each bind while attached, and re-injects each time. It does
     * nothing until an item is bound, so an attach before bindItem waits for the bind.
     */
    private void subscribe() {
        if (item != null) {
            InjectorHolder.getInjector().injectUserRemovedFromGroupView(this);
            presenter.loadContactName(item.message.getConversationUuid());
        }
    }

    public void bindItem(final UserRemovedFromGroupItem item) {
        this.item = item;
        // While the view is not attached, the load is left to onAttachedToWindow.
        if (isAttachedToWindow()) {
            subscribe();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Keeps an id restored by onRestoreInstanceState; only a view without one gets a new id
        // here.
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

    @Override
    public void showContactName(final String contactName, final boolean isYou) {
        // Example: with five colors and group contact id 7, 7 % 5 = 2 picks the third color. Names
        // are HTML-encoded so Html.fromHtml shows them as text, and String.valueOf renders a null
        // name as "null". When isYou is false, the "by" string also names contactName in the
        // ghost-green color.
        int index = item.contact.getGroupContactId();
        mMessageBubble.setText(Html.fromHtml(isYou ?
                getResources().getString(R.string.user_was_removed_from_the_group,
                        ColorUtils.toHexColor(mOtherParticipantColors[index % mOtherParticipantColors.length]),
                        TextUtils.htmlEncode(String.valueOf(item.contact.getNickname()))) :
                getResources().getString(R.string.user_was_removed_from_the_group_by,
                        ColorUtils.toHexColor(mOtherParticipantColors[index % mOtherParticipantColors.length]),
                        TextUtils.htmlEncode(String.valueOf(item.contact.getNickname())),
                        ColorUtils.toHexColor(mGhostGreen),
                        TextUtils.htmlEncode(String.valueOf(contactName)))));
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
        // Uses the same "mPresenter" key as the injector and onSaveInstanceState, so the three
        // must stay in step.
        d.c.d_2.a().a(this, "mPresenter", presenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the Bundle built by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        final Bundle b = (Bundle) state;
        setWeavedState(b);
        setWeavedId(d.c.d_2.a().a(this, getContext()));
        super.onRestoreInstanceState(b.getParcelable("PARENT_STATE"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The flag is never cleared in this class, so a() stays true from here on.
        markSaved();
        final Bundle b = new Bundle();
        d.c.d_2.a().a(b, getWeavedId());
        d.c.d_2.a().a(b, "mPresenter", presenter);
        // The parent's state goes under "PARENT_STATE", the key that onRestoreInstanceState reads
        // back.
        b.putParcelable("PARENT_STATE", super.onSaveInstanceState());
        return b;
    }
}
