/*
 * Two plain JUnit tests with no Android runner. One decodes the frame that ConversationRequests
 * builds for a revoke; the other builds a FrameRecord by hand and reads every field back.
 */
package com.rendanor.zeromessenger.wire.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.records.FrameRecord;

import com.google.flatbuffers.FlatBufferBuilder;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.junit.Test;

import schema.Conversation;

/**
 * Revoking an invitation names the request and the invitation; the key bundle an invitation carries reaches
 * the invitee as the inviter wrote it.
 */
public class InvitationWireTest {

    @Test
    public void revokeCarriesTheRequestAndTheInvitation() {
        UUID request = UUID.randomUUID();
        UUID invitation = UUID.randomUUID();

        // The encoded frame must start with type 23. The slice taken after readType is then read
        // as a Conversation root.
        ByteBuffer buffer = ByteBuffer.wrap(ConversationRequests.encodeConversation(request, invitation));
        assertEquals(23, RtcMessageHelper.readType(buffer));
        Conversation revoke = Conversation.getRootAs(buffer.slice());
        assertEquals(request, RtcMessageHelper.toUuid(revoke.getUuid()));
        assertEquals(invitation, RtcMessageHelper.toUuid(revoke.getPeerUuid()));
    }

    /**
     * Copies length bytes from the buffer's current position, which a FlatBuffers vector accessor
     * sets to the vector's first byte.
     */
    private static byte[] bytes(ByteBuffer buffer, int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    @Test
    public void keyBundleKeepsIdsAndKeys() {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The vectors are created before createFrame because FlatBuffers cannot build a vector
        // while a table is open. createFrame's arguments map to id, timestamp, data, sequence,
        // tags and extras, as the asserts read them.
        int preKey = fbb.createByteVector(new byte[]{1, 2});
        int signedPreKey = fbb.createByteVector(new byte[]{3, 4});
        int signature = fbb.createByteVector(new byte[]{5, 6});
        fbb.finish(FrameRecord.createFrame(fbb, 11L, 12L, preKey, 13L, signedPreKey, signature));

        FrameRecord bundle = FrameRecord.getRootAs(ByteBuffer.wrap(fbb.sizedByteArray()));
        assertEquals(11L, bundle.getId());
        assertEquals(12L, bundle.getTimestamp());
        assertEquals(13L, bundle.getSequence());
        assertArrayEquals(new byte[]{1, 2}, bytes(bundle.getData(), bundle.getDataLength()));
        assertArrayEquals(new byte[]{3, 4}, bytes(bundle.getTags(), bundle.getTagsLength()));
        assertArrayEquals(new byte[]{5, 6}, bytes(bundle.getExtras(), bundle.getExtrasLength()));
    }
}
