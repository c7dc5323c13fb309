package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;

import java.util.UUID;

/**
 * A participant's name in a conversation: the nickname they have in it, with my name for the
 * contact beside it when they are one of my contacts ("nickname (name)"), optionally put into a
 * format such as "%1$s took a screenshot".
 */
public class ConversationContactNameTextView extends ContactNameTextView {
    private String contactName;
    private String nickname;
    private String format;

    public ConversationContactNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContact(UUID contactUuid, String nickname) {
        setContact(contactUuid, nickname, (String) null);
    }

    /**
     * Clears the previous contact's name so a reused view shows the nickname alone; a name that
     * arrives later through showContact replaces it.
     */
    public void setContact(UUID contactUuid, String nickname, String format) {
        this.contactName = null;
        this.nickname = nickname;
        this.format = format;
        // Text is set before the uuid is handed on, so the new nickname shows at once.
        updateText();
        setContactUuid(contactUuid);
    }

    /** A group member: the host's name stands out; only a verified member is one of my contacts. */
    public void setContact(UUID contactUuid, String nickname, boolean isHost, boolean verified) {
        // Set on every call, so a view that showed the host returns to normal weight for other
        // members.
        setTypeface(null, isHost ? Typeface.BOLD : Typeface.NORMAL);
        setContact(verified ? contactUuid : null, nickname);
    }

    public void setDisplayName(String contactName, String displayName, String format) {
        this.contactName = contactName;
        this.nickname = displayName;
        this.format = format;
        updateText();
    }

    @Override
    public void showContact(Contact contact) {
        contactName = contact.getName();
        updateText();
    }

    @Override
    public void hideLoading() {
        // Falls back to the nickname alone when no contact name is available.
        contactName = null;
        updateText();
    }

    /**
     * Nickname "Ann", my name "Anna", format "%1$s took a screenshot" gives "Ann (Anna) took a
     * screenshot". With both names null, R.string.undefined is shown.
     */
    private void updateText() {
        String name;
        if (contactName == null) {
            name = nickname != null ? nickname : getResources().getString(R.string.undefined);
        } else if (nickname != null) {
            name = getResources().getString(R.string.name_brackets_name, nickname, contactName);
        } else {
            name = contactName;
        }
        setText(format != null ? String.format(format, name) : name);
    }
}
