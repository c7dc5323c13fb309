/*
 * Shows a group member's name by combining a nickname with a loaded contact name. showContact and
 * setNickname each store one of the two parts and rebuild the text, so they can arrive in either
 * order.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.contact.ContactView;

public class GroupContactNameTextView extends ContactNameTextView implements ContactView{
    private String nickname;
    private String contactName;

    public GroupContactNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With both parts set, the text is formatted by name_brackets_name with the nickname as the
     * first argument and the contact name as the second. With only one part set, that part is
     * shown. With neither set, the undefined string is shown.
     */
    private void updateText() {
        if (contactName == null) {
            if (nickname != null) {
                setText(nickname);
            } else {
                setText(R.string.undefined);
            }
        } else {
            String text = contactName;
            if (nickname != null) {
                text = getResources().getString(R.string.name_brackets_name, nickname, contactName);
            }
            setText(text);
        }
    }

    @Override
    public void showContact(Contact contact) {
        this.contactName = contact.getName();
        updateText();
    }

    @Override
    public void hideLoading() {
        // Treats the contact as revoked: the revoked string becomes the contact name and italics
        // and a colour are applied. updateText then rewrites the text, combining it with the
        // nickname if one is set.
        this.contactName = getContext().getString(R.string.group_contact_revoked);
        setText(this.contactName);
        setTypeface(null, Typeface.ITALIC);
        setTextColor(getContext().getResources().getColor(R.color.group_contact_revoked));
        updateText();
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        updateText();
    }
}
