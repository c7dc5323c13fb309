/*
 * Conversation entry holding a group contact, the sender and message UUIDs and an isSelf flag, and
 * identified by the message UUID.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.GroupContact;

import java.util.UUID;

public class ContactNameItem extends ChatItem {
    public final GroupContact contact;
    public final UUID contactUuid;
    public final UUID messageUuid;
    public final boolean isSelf;

    public ContactNameItem(UUID senderUuid, GroupContact contact, UUID messageUuid, long timestamp, boolean isSelf) {
        // The sender UUID argument is what ends up in contactUuid.
        this.contactUuid = senderUuid;
        this.contact = contact;
        this.messageUuid = messageUuid;
        this.isSelf = isSelf;
    }

    @Override
    public int getItemId() {
        return messageUuid.hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.CONTACT_NAME;
    }
}
