/*
 * Round-trips each direct-conversation payload: an encoder builds the message bytes, payload
 * asserts the leading type byte, and the record class for that type parses the returned buffer so
 * each field can be compared with what was encoded. The group and presence tests import the same
 * payload helper, so all three rely on the type check and the buffer it hands back.
 */
package com.rendanor.zeromessenger.protocol.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.records.FlagRecord;
import app.records.HeaderRecord;
import app.records.LinkRecord;
import app.records.SessionRecord;
import app.records.TimestampStruct;
import app.records.ToggleRecord;
import app.records.ValueRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.protocol.messages.GroupAckEncoder;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.junit.Test;

import records.AckRecord;
import records.BuzzRecord;
import records.MediaPayload;
import records.MediaRecord;

/**
 * The end-to-end payloads of a direct conversation: each is written by the sender's encoder and read
 * by the reader {@code MessageReceiver} picks for its type byte.
 */
public class DirectMessagesWireTest {

    /**
     * Wraps the bytes without copying and checks the type through RtcMessageHelper.readType. The
     * returned buffer goes straight to a getRootAs or fromBuffer call, so the record readers start
     * wherever readType leaves the position. A wrong type fails here, before any field is read.
     */
    static ByteBuffer payload(byte[] message, int type) {
        ByteBuffer buffer = ByteBuffer.wrap(message);
        assertEquals(type, RtcMessageHelper.readType(buffer));
        return buffer;
    }

    @Test
    public void textReceiptAndTogglesKeepTheirFields() {
        UUID id = UUID.randomUUID();

        SessionRecord text = SessionRecord.getRootAs(payload(TypingEncoder.encodeTyping(id, "hello", 1000L, 5000L), 3));
        // Every id in these tests is compared by turning the record's id struct back into a
        // java.util.UUID with RtcMessageHelper.toUuid.
        assertEquals(id, RtcMessageHelper.toUuid(text.getChild()));
        assertEquals("hello", text.getToken());
        assertEquals(1000L, text.getUpdated());
        assertEquals(5000L, text.getExpires());

        HeaderRecord seen = HeaderRecord.getRootAs(payload(ReadReceiptEncoder.encodeReadReceipt(id), 5));
        assertEquals(id, RtcMessageHelper.toUuid(seen.getChild()));

        // The toggle and presence encoders take only a boolean, and the enabled flag is the one
        // field checked after the type byte.
        assertTrue(ToggleRecord.getRootAs(payload(NotificationToggleEncoder.encodeNotificationToggle(true), 1)).isEnabled());
        assertTrue(FlagRecord.getRootAs(payload(PresenceEncoder.encodePresence(true), 11)).isEnabled());
    }

    @Test
    public void mediaBuzzAndPushTokenKeepTheirFields() {
        UUID id = UUID.randomUUID();
        // The same four bytes serve as the media key here and as the push token below, and both
        // are compared by content with assertArrayEquals.
        byte[] key = {1, 2, 3, 4};

        byte[] media = GroupMessageEncoder.encodeGroupMessage(id, "https://media/1", key, 2, 1000L, 5000L);
        MediaRecord received = MediaRecord.getRootAs(payload(media, 13));
        assertEquals(id, RtcMessageHelper.toUuid(received.getChild()));
        assertEquals("https://media/1", received.getCaption());
        // Vector fields are copied out through getData into an array sized by getDataLength, so
        // they can be compared with the key by content.
        byte[] data = new byte[received.getDataLength()];
        received.getData().get(data);
        assertArrayEquals(key, data);
        assertEquals(2, received.getMediaType());
        assertEquals(1000L, received.getSentTime());
        assertEquals(5000L, received.getExpiryTime());
        // the queued copy is read back before upload with the same layout
        MediaPayload queued = MediaPayload.parse(ByteBuffer.wrap(media, 1, media.length - 1).slice());
        // The queued copy is parsed from a slice that starts one byte in, past the type byte, and
        // is re-based at index zero. For a 60-byte message that is a 59-byte view. Only the url
        // and the sent time are checked on it.
        assertEquals("https://media/1", queued.getUrl());
        assertEquals(1000L, queued.getSentTime());

        BuzzRecord buzz = BuzzRecord.getRootAs(payload(MessageDeleteEncoder.encodeMessageDelete(id, 7000L), 15));
        assertEquals(id, RtcMessageHelper.toUuid(buzz.getChild()));
        assertEquals(7000L, buzz.getTimestamp());

        // The push-token record is read with the same copy-out pattern as the media data, through
        // getItemsLength and getItems.
        LinkRecord token = LinkRecord.getRootAs(payload(AttachmentEncoder.encodeAttachment(id, key), 17));
        assertEquals(id, RtcMessageHelper.toUuid(token.getChild()));
        byte[] pushToken = new byte[token.getItemsLength()];
        token.getItems().get(pushToken);
        assertArrayEquals(key, pushToken);
    }

    @Test
    public void acksCarryTheReceivedMessageId() {
        UUID id = UUID.randomUUID();
        // The id struct of a parsed message is passed as-is to both ack encoders, so the acks are
        // built from what was received and not from the original UUID.
        TimestampStruct received = SessionRecord.getRootAs(payload(TypingEncoder.encodeTyping(id, "x", 1L, 2L), 3)).getChild();

        ValueRecord ack = AckRecord.getRootAs(payload(ConversationIdEncoder.encodeConversationId(received), 112));
        assertEquals(id, RtcMessageHelper.toUuid(ack.getMessageId()));

        // Both acks read back the same message id; they differ only in the type byte, checked as
        // 112 and 113.
        ValueRecord groupAck = ValueRecord.getRootAs(payload(GroupAckEncoder.encode(received), 113));
        assertEquals(id, RtcMessageHelper.toUuid(groupAck.getMessageId()));
    }
}
