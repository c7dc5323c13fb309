package com.rendanor.zeromessenger.wire.request;

import static org.junit.Assert.assertEquals;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.junit.Test;

import schema.Conversation;

/**
 * Revoking an invitation names the request and the invitation; the reply is matched by the request uuid.
 */
public class InvitationWireTest {

    @Test
    public void revokeCarriesTheRequestAndTheInvitation() {
        UUID request = UUID.randomUUID();
        UUID invitation = UUID.randomUUID();

        ByteBuffer buffer = ByteBuffer.wrap(ConversationRequests.encodeConversation(request, invitation));
        assertEquals(23, RtcMessageHelper.readType(buffer));
        Conversation revoke = Conversation.getRootAs(buffer.slice());
        assertEquals(request, RtcMessageHelper.toUuid(revoke.getUuid()));
        assertEquals(invitation, RtcMessageHelper.toUuid(revoke.getPeerUuid()));
    }
}
