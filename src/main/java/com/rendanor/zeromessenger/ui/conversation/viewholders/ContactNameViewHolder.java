/*
 * Shows the sender name above a group message, coloured by the sender's group contact id. When no
 * contact is attached it shows only a uuid, in a fixed green. A long press on the name, wired up
 * by the binding class, passes the item's uuid to a listener taken from bind's param.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.ui.conversation.items.ContactNameItem;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;

import java.util.UUID;

public class ContactNameViewHolder extends ConversationViewHolder<ContactNameItem> {

    ConversationContactNameTextView mContactName;

    int[] mOtherParticipantColors;

    int mGhostGreen;

    /**
     * Fixed for the holder's lifetime. When true, bind blanks the name and returns before touching
     * any other field.
     */
    private final boolean hideName;
    private ReceivedMessageViewHolder.ReceivedLongClickListener contactLongClickListener;
    private UUID contactUuid;

    public ContactNameViewHolder(ViewGroup parent, boolean hideName_) {
        super(parent, R.layout.view_holder_contact_name);
        hideName = hideName_;
    }

    boolean onLongClickCell() {
        if (contactLongClickListener != null) {
            contactLongClickListener.onReceivedMessageLongClick(contactUuid);
        }
        return true;
    }

    @Override
    public void bind(Object param, ContactNameItem messageItem, String conversationId) {
        if (hideName) {
            mContactName.setText("");
            return;
        }
        if (messageItem.isSelf) {
            // The listener is assigned only for items flagged isSelf, and param must then be a
            // ReceivedLongClickListener or the cast throws.
            contactLongClickListener = (ReceivedMessageViewHolder.ReceivedLongClickListener) param;
        }
        contactUuid = messageItem.messageUuid;

        GroupContact groupContact = messageItem.contact;
        if (groupContact != null) {
            mContactName.setContact(groupContact.getContactUuid(), groupContact.getNickname());
            // Colours cycle by id: if the array held 8 entries, id 10 would pick entry 2.
            mContactName.setTextColor(mOtherParticipantColors[groupContact.getGroupContactId() % mOtherParticipantColors.length]);
        } else {
            mContactName.setContactUuid(messageItem.contactUuid);
            mContactName.setTextColor(mGhostGreen);
        }
    }
}
