/*
 * Requests a session and waits for the matching reply. encodeSession puts subject and partner
 * UUIDs, app and OS version vectors and kind 0 into a Header table under type byte 3. fetchSession
 * decodes frames from a WebSocketConnection, keeps type 4 frames and parses them as Session. It
 * emits the first Session whose UUID equals sessionUuid.
 */
package com.rendanor.zeromessenger.wire.request;

import android.os.Build;

import app.schema.HeaderWriter;
import schema.Session;
import app.schema.Uuid;

import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.nio.ByteBuffer;
import java.util.UUID;

import okio.ByteString;

public class SessionRequests {

    /**
     * Filters {@link f_2} frames for {@link Session} responses, parses the flatbuffer payload,
     * then only emits {@link Session} instances whose Session UUID matches the supplied {@code sessionUuid}.
     * <p>
     * This observable completes after the first matching session response has been found.
     */
    public static Observable<Session> fetchSession(Observable<byte[]> responseIterator, WebSocketConnection connection, final UUID sessionUuid) {
    	// The type filter runs before parsing, so other frames are never interpreted as a Session.
    	// take(1) disposes the upstream after the first match, and a source that ends with no
    	// match completes empty.
    	return MessageDecoders.decodeObservableAlt(responseIterator, connection)
                .filter((Predicate<ByteString>) frame -> RtcMessageHelper.expectType(frame, (byte) 4))
                .map(SessionRequests::parseSession)
                .filter((Predicate<Session>) session -> isSameSessionUuid(session, sessionUuid))
                .take(1L);
    }

    private static Session parseSession(ByteString response) {
        ByteBuffer buffer = response.asByteBuffer();
        // After the type byte is consumed, slice() exposes only the payload, so Session.getRootAs
        // sees offsets from its start.
        buffer.get(); // skip type byte
        return Session.getRootAs(buffer.slice());
    }

    public static byte [] encodeSession(UUID subjectUuid, UUID partnerUuid) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // Both version vectors are made before startHeader, because vectors cannot be created
        // inside an open table.
        int appVersionOffset = HeaderWriter.createAppVersionVector(fbb, RtcMessageHelper.encodeString("1.5.0", 3));
        int osVersionOffset = HeaderWriter.createOsVersionVector(fbb, RtcMessageHelper.encodeString(Build.VERSION.RELEASE, 3));
        HeaderWriter.startHeader(fbb);
        // The arguments map to fields as follows: subjectUuid to Depth, partnerUuid to Flags, app
        // version to Width and OS version to Height. The setters may run in any order.
        HeaderWriter.addDepth(fbb, Uuid.createUuid(fbb, subjectUuid.getLeastSignificantBits(), subjectUuid.getMostSignificantBits()));
        HeaderWriter.addFlags(fbb, Uuid.createUuid(fbb, partnerUuid.getLeastSignificantBits(), partnerUuid.getMostSignificantBits()));
        HeaderWriter.addWidth(fbb, appVersionOffset);
        HeaderWriter.addKind(fbb, 0 /* kind */);
        HeaderWriter.addHeight(fbb, osVersionOffset);
        int requestOffset = HeaderWriter.endHeader(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 3, fbb.sizedByteArray());
    }

    private static boolean isSameSessionUuid(Session session, UUID sessionUuid) {
        Uuid uuid = session.getUuid();
        // Rebuilds a java.util.UUID from the struct's two longs, so equals checks both halves
        // against sessionUuid.
        UUID actualUuid = new UUID(uuid.getLsb(), uuid.getMsb());
        return actualUuid.equals(sessionUuid);
    }

}
