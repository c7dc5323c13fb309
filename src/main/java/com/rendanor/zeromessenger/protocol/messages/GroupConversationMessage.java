/*
 * Encodes a group conversation as a FlatBuffer: each contact becomes a nested record table, the
 * records form a vector, and an outer table holds a caller-given UUID, the conversation UUID and
 * that vector. FlatBuffers does not allow a new object to start while a table is open. So every
 * child is finished before its parent: first the nickname string, then the contact table, then the
 * contact vector, then the outer table. The result is passed with the constant byte 69 to
 * RtcMessageHelper.wrap.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.GroupConversationTable;
import app.records.ItemRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.List;
import java.util.UUID;

public class GroupConversationMessage {

    /**
     * Builds one contact table and returns its offset; no other table may be open on the builder
     * when this is called.
     */
    private static int encodeContact(FlatBufferBuilder builder, GroupContact groupContact) {

        final String nickname = groupContact.getNickname();
        final int nicknameRef;

        // A null nickname leaves the name field out of the table entirely; the 0 assigned in the
        // else branch is only a placeholder and is never added.
        if (nickname != null) {
            nicknameRef = builder.createString(nickname);
        } else {
            nicknameRef = 0;
        }

        ItemRecord.startTable(builder);
        ItemRecord.addCount(builder, groupContact.getGroupContactId());
        ItemRecord.addActive(builder, groupContact.hasAccepted());

        if (nickname != null) {
            ItemRecord.addName(builder, nicknameRef);
        }

        return ItemRecord.endTable(builder);
    }

    public static byte[] encode(UUID uuid, GroupConversation groupConversation) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        final List<GroupContact> contacts = groupConversation.getContacts();
        final int[] contactRefList = new int[contacts.size()];

        // Contacts keep their list order in the vector; an empty list still produces an empty
        // vector, which is added to the table.
        for (int i = 0; i < contacts.size(); i++) {
            contactRefList[i] = encodeContact(builder, contacts.get(i));
        }

        // The vector is built from offsets of finished contact tables, and it is built before the
        // outer table starts.
        final int contactRefVector = GroupConversationTable.createContactsVector(builder, contactRefList);
        GroupConversationTable.startTable(builder);

        // The UUIDs are written while the table is open; the string and vector references above
        // had to exist before startTable.
        final int uuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());
        GroupConversationTable.addSlot0Int(builder, uuidRef);

        // Add conversationUuid
        final int conversationRef = Uuid.createUuid(builder,
                groupConversation.getConversationUuid().getLeastSignificantBits(),
                groupConversation.getConversationUuid().getMostSignificantBits());
        GroupConversationTable.addSlot1Int(builder, conversationRef);

        // Add contacts
        GroupConversationTable.addSlot2Int(builder, contactRefVector);

        final int table = GroupConversationTable.endTable(builder);
        builder.finish(table);
        return RtcMessageHelper.wrap((byte) 69, builder.sizedByteArray());
    }

}
