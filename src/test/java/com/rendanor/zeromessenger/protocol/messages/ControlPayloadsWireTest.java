/*
 * Encodes control payloads with their encoders, unwraps each with DirectMessagesWireTest.payload
 * for its type number, and parses it with the matching record class. For invitation acceptance and
 * message lists, uuids, expiries and bytes are compared field by field; some payloads are only
 * parsed. Messages for the list come from a helper that fixes everything except uuid and expiry.
 */
package com.rendanor.zeromessenger.protocol.messages;

import static com.rendanor.zeromessenger.protocol.messages.DirectMessagesWireTest.payload;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.records.ListRecord;
import app.records.TagRecord;

import com.rendanor.zeromessenger.data.model.DirectTextMessageImpl;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.encode.account.AccountKeyEncoder;
import com.rendanor.zeromessenger.wire.encode.account.AccountMessageEncoder;
import com.rendanor.zeromessenger.wire.encode.account.AccountResetEncoder;
import com.rendanor.zeromessenger.wire.encode.account.MessageListEncoder;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;

import records.ConversationRecord;
import records.DeliveryRecord;
import records.GroupRecord;
import records.MessageRecord;

/**
 * The control payloads stored by the server for a contact, each read by {@code ControlNotificationHandler}.
 */
public class ControlPayloadsWireTest {

    /**
     * The sent time is fixed at 1; only the uuid and expiry are read back from the encoded list.
     */
    private static Message message(UUID uuid, long expiry) {
        return DirectTextMessageImpl.newReceivedMessage(uuid, UUID.randomUUID(), 1L, expiry, UUID.randomUUID(), "text");
    }

    @Test
    public void inviteAcceptedCarriesBothUuidsAndTheFirstMessage() {
        UUID invitation = UUID.randomUUID();
        UUID acceptor = UUID.randomUUID();
        byte[] first = {9, 8, 7};

        // The encoder takes the invitation uuid first and the acceptor second, and the record
        // returns the acceptor as selfUuid and the invitation as contactUuid.
        DeliveryRecord delivery = DeliveryRecord.getRootAs(payload(UuidPairBytesMessage.encode(invitation, acceptor, first), 1));
        assertEquals(acceptor, RtcMessageHelper.toUuid(delivery.selfUuid()));
        assertEquals(invitation, RtcMessageHelper.toUuid(delivery.contactUuid()));
        // The token is copied out of its ByteBuffer into an array sized by tokenLength, then
        // compared with the bytes encoded.
        byte[] token = new byte[delivery.tokenLength()];
        delivery.tokenAsByteBuffer().get(token);
        assertArrayEquals(first, token);
    }

    @Test
    public void revokeListsEveryMessage() {
        UUID a = UUID.randomUUID();
        UUID b = UUID.randomUUID();

        // The list keeps its input order, so item 0 holds uuid a with expiry 10 and item 1 holds b
        // with expiry 20.
        ListRecord list = ListRecord.getRootAs(payload(MessageListEncoder.encodeMessageList(Arrays.asList(message(a, 10L), message(b, 20L))), 17));
        assertEquals(2, list.getItemsLength());
        MessageRecord first = list.getItem(0);
        MessageRecord second = list.getItem(1);
        assertEquals(a, RtcMessageHelper.toUuid(first.getMessageId()));
        assertEquals(10L, first.getExpiry());
        assertEquals(b, RtcMessageHelper.toUuid(second.getMessageId()));
        assertEquals(20L, second.getExpiry());
    }

    @Test
    public void closeAndForgetPayloadsAreReadByTheirType() {
        UUID group = UUID.randomUUID();

        // These payloads are only parsed by their record types and no field is read; the close
        // payload alone has its group uuid checked.
        ConversationRecord.getRootAs(payload(AccountMessageEncoder.encodeAccountMessage(), 18));
        GroupRecord close = GroupRecord.getRootAs(payload(AccountKeyEncoder.encodeAccountKey(group), 21));
        assertEquals(group, RtcMessageHelper.toUuid(close.getGroupId()));
        TagRecord.getRootAs(payload(AccountResetEncoder.encodeAccountReset(), 23));
    }
}
