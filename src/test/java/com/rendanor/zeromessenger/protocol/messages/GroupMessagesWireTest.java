/*
 * Round-trips the group payloads through the shared payload helper. Each encoder output must carry
 * the expected type byte, and the rest must parse into the named table or record with every
 * encoded field intact. The two UUID fields are new for each test method, because JUnit creates a
 * fresh instance per test. Encoders take them in different argument orders, so each assertion also
 * pins which struct slot each argument lands in.
 */
package com.rendanor.zeromessenger.protocol.messages;

import static com.rendanor.zeromessenger.protocol.messages.DirectMessagesWireTest.payload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.records.GroupRecord;
import app.records.IntOnlyTable;
import app.records.IntTable;
import app.records.ItemRecord;
import app.records.NodeRefTable;
import app.records.ShortLongBoolTable;
import app.records.ShortLongTable;
import app.records.ShortTable;
import app.records.StringLongTable;
import app.records.StringTable;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupContactImpl;
import com.rendanor.zeromessenger.data.model.GroupConversationImpl;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;

import records.GroupLiveInChatRecord;
import records.GroupTextRecord;
import records.GroupTypingRecord;
import records.ParticipantListRecord;
import records.TypingRecord;

/**
 * The group payloads members and host exchange, each read back as {@code MessageReceiver} reads its type.
 */
public class GroupMessagesWireTest {

    /**
     * Message and conversation are distinct random values, so swapping the two struct slots in any
     * encoder makes the equality checks fail.
     */
    private final UUID message = UUID.randomUUID();
    private final UUID conversation = UUID.randomUUID();

    @Test
    public void inviteJoinStartRenameAndLeaveKeepTheirFields() {
        // The invite puts message in the struct at slot 4 and conversation in the plain getStruct
        // accessor. The ints 3 and 4 come back from the accessors at 10 and 12, so the order of
        // the two integers in the encoder call matters.
        StringLongTable invite = StringLongTable.fromBuffer(payload(CallEncoder.encodeCall(message, conversation, "Friends", 3, 4, 100L, 200L), 65));
        assertEquals(message, RtcMessageHelper.toUuid(invite.getStructAt4()));
        assertEquals(conversation, RtcMessageHelper.toUuid(invite.getStruct()));
        assertEquals("Friends", invite.getFirstText());
        assertEquals(3, invite.getIntValueAt10());
        assertEquals(4, invite.getIntValueAt12());

        // For the join payload the argument order maps message to getRight and conversation to
        // getLeft.
        GroupRecord join = GroupRecord.getRootAs(payload(BlockEncoder.encodeBlock(message, conversation, "Ann"), 67));
        assertEquals(message, RtcMessageHelper.toUuid(join.getRight()));
        assertEquals(conversation, RtcMessageHelper.toUuid(join.getLeft()));
        assertEquals("Ann", join.getName());

        // The conversation UUID reaches this payload only as the first constructor argument of the
        // GroupConversationImpl, and it comes back from the struct at slot 6. The contact list is
        // empty, and only the two ids are checked.
        NodeRefTable start = NodeRefTable.fromBuffer(payload(GroupConversationEncoder.encodeGroupConversation(message,
                new GroupConversationImpl(conversation, null, 0, "me", "Friends", false, Arrays.<GroupContact>asList())), 68));
        assertEquals(message, RtcMessageHelper.toUuid(start.getStructAt4()));
        assertEquals(conversation, RtcMessageHelper.toUuid(start.getStructAt6()));

        // The rename uses the same two-id layout as the invite, with the new name read back
        // through getText.
        StringTable rename = StringTable.fromBuffer(payload(ContactRemoveEncoder.encodeContactRemove(message, conversation, "Family"), 73));
        assertEquals(message, RtcMessageHelper.toUuid(rename.getStructAt4()));
        assertEquals(conversation, RtcMessageHelper.toUuid(rename.getStruct()));
        assertEquals("Family", rename.getText());

        // The leave payload combines a short, a long and a boolean: 2, 300L and true come back
        // from getShortValue, getLongValue and getFlag.
        ShortLongBoolTable leave = ShortLongBoolTable.fromBuffer(payload(CallOfferEncoder.encodeCallOffer(message, conversation, 2, 300L, true), 71));
        assertEquals(message, RtcMessageHelper.toUuid(leave.getStructAt4()));
        assertEquals(conversation, RtcMessageHelper.toUuid(leave.getStruct()));
        assertEquals(2, leave.getShortValue());
        assertEquals(300L, leave.getLongValue());
        assertTrue(leave.getFlag());
    }

    @Test
    public void participantListCarriesEveryMember() {
        UUID ann = UUID.randomUUID();
        // Two members cover both forms a list entry takes here: the first has a name and is
        // active, the second has a null name and is inactive.
        GroupConversationImpl group = new GroupConversationImpl(conversation, null, 0, "me", "Friends", true,
                Arrays.<GroupContact>asList(new GroupContactImpl(1, ann, "Ann", true), new GroupContactImpl(2, UUID.randomUUID(), null, false)));

        // One ItemRecord is expected per contact, in list order, as the length of 2 and the index
        // checks at 0 and 1 show. getCount returns each contact's first constructor argument, 1
        // and 2.
        ParticipantListRecord list = ParticipantListRecord.getRootAs(payload(GroupConversationMessage.encode(message, group), 69));
        assertEquals(message, RtcMessageHelper.toUuid(list.getAckId()));
        assertEquals(conversation, RtcMessageHelper.toUuid(list.getConversationId()));
        assertEquals(2, list.getParticipantsLength());
        ItemRecord first = list.getParticipants(0);
        assertEquals(1, first.getCount());
        assertTrue(first.getActive());
        assertEquals("Ann", first.getName());
        ItemRecord second = list.getParticipants(1);
        assertEquals(2, second.getCount());
        assertFalse(second.getActive());
        // The test requires a missing name to read back as null, not as an empty string.
        assertNull(second.getName());
    }

    @Test
    public void textSeenAndScreenshotKeepTheirFields() {
        UUID ack = UUID.randomUUID();
        // The group text orders its ids as ack, conversation, message, then the sender id 5, the
        // text and the two times; each is matched to a named accessor.
        GroupTextRecord text = GroupTextRecord.getRootAs(payload(ConversationDetailsMessage.encode(ack, conversation, message, 5, "hi all", 100L, 200L), 99));
        assertEquals(ack, RtcMessageHelper.toUuid(text.getAckId()));
        assertEquals(conversation, RtcMessageHelper.toUuid(text.getConversationId()));
        assertEquals(message, RtcMessageHelper.toUuid(text.getMessageId()));
        assertEquals(5, text.getSenderId());
        assertEquals("hi all", text.getText());
        assertEquals(100L, text.getSentTime());
        assertEquals(200L, text.getExpiryTime());

        // The seen payload takes conversation first and message second, while the screenshot
        // payload below takes message first. The short 6 comes back through getValue.
        ShortTable seen = ShortTable.fromBuffer(payload(UuidPairShortMessage.encode(conversation, message, 6), 101));
        assertEquals(conversation, RtcMessageHelper.toUuid(seen.getConversationId()));
        assertEquals(message, RtcMessageHelper.toUuid(seen.getMessageId()));
        assertEquals(6, seen.getValue());

        ShortLongTable screenshot = ShortLongTable.fromBuffer(payload(UuidPairLongMessage.encode(message, conversation, 7, 400L), 103));
        assertEquals(message, RtcMessageHelper.toUuid(screenshot.getStructAt4()));
        assertEquals(conversation, RtcMessageHelper.toUuid(screenshot.getStruct()));
        assertEquals(7, screenshot.getShortValue());
        assertEquals(400L, screenshot.getLongValue());
    }

    @Test
    public void typingLiveInChatAndOnlineCountsKeepTheirFields() {
        // A true flag reads back as status 1, for this typing payload and for the live-in-chat
        // one. GroupLiveInChatRecord.getRootAs returns a value assignable to GroupTypingRecord, so
        // both share its accessors.
        GroupTypingRecord typing = GroupTypingRecord.getRootAs(payload(UuidFlagAckMessage.encode(conversation, true), 97));
        assertEquals(conversation, RtcMessageHelper.toUuid(typing.getConversationId()));
        assertEquals(1, typing.getStatus());

        // The count payloads pass their int straight through: 3, 4 and 5 come back unchanged from
        // getStatus, each under its own type byte.
        IntTable typingCount = TypingRecord.getRootAs(payload(UuidLimitMessage.encode(conversation, 3), 98));
        assertEquals(conversation, RtcMessageHelper.toUuid(typingCount.getConversationId()));
        assertEquals(3, typingCount.getStatus());

        GroupTypingRecord live = GroupLiveInChatRecord.getRootAs(payload(UuidFlagMessage.encode(conversation, true), 109));
        assertEquals(conversation, RtcMessageHelper.toUuid(live.getConversationId()));
        assertEquals(1, live.getStatus());

        IntTable liveCount = IntTable.fromBuffer(payload(UuidIntMessage.encode(conversation, 4), 111));
        assertEquals(conversation, RtcMessageHelper.toUuid(liveCount.getConversationId()));
        assertEquals(4, liveCount.getStatus());

        // IntOnlyTable also exposes a conversation id, so the online count of 5 is tied to one
        // conversation.
        IntOnlyTable online = IntOnlyTable.fromBuffer(payload(UuidCountMessage.encode(conversation, 5), 105));
        assertEquals(conversation, RtcMessageHelper.toUuid(online.getConversationId()));
        assertEquals(5, online.getStatus());
    }
}
