/*
 * Runs registration and the two login steps over an OkHttp socket to a MockWebServer whose
 * listener records each request and answers it with a fixed series of replies. Each test builds
 * those replies with the helpers below and puts decoys before the matching one: frames of the
 * wrong type, or replies to a stranger request. It then calls the request functions with the
 * connection and checks both the decoded reply and the frames that reached the server.
 */
package com.rendanor.zeromessenger.wire.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.schema.Sample;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schema.Device;
import schema.DeviceWriter;
import schema.Session;

/**
 * Registration and the two login steps over a socket whose far end answers each request with replies of
 * other types and other requests before the right one: each request takes only its own reply.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWireTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Requests as the server received them. The server's thread writes to this list and the test
     * thread reads it.
     */
    private final List<byte[]> sent = new CopyOnWriteArrayList<>();

    /**
     * Shuts the mock server down after each test so its port and threads do not carry over.
     */
    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private WebSocketConnection connect(byte[]... replies) {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, ByteString request) {
                sent.add(request.toByteArray());
                // Every incoming request gets the whole series in order, so in the login test the
                // second request receives all five replies again.
                for (byte[] reply : replies) {
                    socket.send(ByteString.of(reply));
                }
            }
        }));
        // kept subscribed: disposing the connection closes its socket
        return WebSocketConnection.connect(new OkHttpClient(), server.url("/").toString()).cache().blockingFirst();
    }

    /**
     * Checks that the frame's first byte is the expected type and returns the remaining bytes as
     * the flatbuffer body.
     */
    private static ByteBuffer body(byte[] frame, int type) {
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        assertEquals(type, RtcMessageHelper.readType(buffer));
        return buffer.slice();
    }

    /**
     * Builds a device reply with the caller's request id, result, user and push key, wrapped under
     * type 2, the type fetchDeviceInfo takes in the registration test.
     */
    private static byte[] deviceReply(UUID request, short result, UUID user, UUID pushKey) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        DeviceWriter.startDevice(fbb);
        DeviceWriter.addUuid(fbb, Uuid.createUuid(fbb, request.getLeastSignificantBits(), request.getMostSignificantBits()));
        DeviceWriter.addResult(fbb, result);
        DeviceWriter.addUserId(fbb, Uuid.createUuid(fbb, user.getLeastSignificantBits(), user.getMostSignificantBits()));
        DeviceWriter.addPushKey(fbb, Uuid.createUuid(fbb, pushKey.getLeastSignificantBits(), pushKey.getMostSignificantBits()));
        fbb.finish(DeviceWriter.endDevice(fbb));
        return RtcMessageHelper.wrapMessage((byte) 2, fbb.sizedByteArray());
    }

    private static byte[] challenge(UUID request, byte[] challenge) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The challenge vector is built before startSession, because FlatBuffers cannot create a
        // vector inside an open table.
        int challengeOffset = fbb.createByteVector(challenge);
        Session.startSession(fbb);
        Session.addUuid(fbb, Uuid.createUuid(fbb, request.getLeastSignificantBits(), request.getMostSignificantBits()));
        Session.addResult(fbb, (short) 1);
        Session.addChallenge(fbb, challengeOffset);
        fbb.finish(Session.endSession(fbb));
        return RtcMessageHelper.wrapMessage((byte) 4, fbb.sizedByteArray());
    }

    // Sample, as the server writes it: request uuid, result, server time
    private static byte[] loginReply(UUID request, long serverTime) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // Fields go in by slot: 2 for the server time, 0 for the request id struct, and 1 for the
        // result. The struct is created inline just before it is added.
        fbb.startObject(3);
        fbb.addLong(2, serverTime, 0L);
        fbb.addStruct(0, Uuid.createUuid(fbb, request.getLeastSignificantBits(), request.getMostSignificantBits()), 0);
        fbb.addShort(1, (short) 1, 0);
        fbb.finish(fbb.endObject());
        return RtcMessageHelper.wrapMessage(AuthenticationRequests.RESPONSE_REPLY, fbb.sizedByteArray());
    }

    @Test
    public void registrationSendsTheKeyAndVersionsAndTakesItsOwnReply() {
        UUID request = UUID.randomUUID();
        UUID user = UUID.randomUUID();
        UUID pushKey = UUID.randomUUID();
        byte[] publicKey = {5, 6, 7};
        // The matching reply comes last. Before it are a challenge frame and a device reply for
        // another request, whose result of 20 would fail the assert below if it were taken.
        WebSocketConnection connection = connect(
                challenge(request, new byte[]{1}),                             // another type
                deviceReply(UUID.randomUUID(), (short) 20, user, pushKey),     // another request
                deviceReply(request, (short) 1, user, pushKey));

        Device reply = DeviceInfoRequests.fetchDeviceInfo(Observable.just(DeviceInfoRequests.encodeDeviceInfo(publicKey, request)),
                connection, request).blockingFirst();

        assertEquals(1, reply.getResult());
        assertEquals(user, RtcMessageHelper.toUuid(reply.getUserId()));
        // The push key bytes are expected as the most significant half, then the least, in
        // big-endian order, which is ByteBuffer's default.
        assertArrayEquals(ByteBuffer.allocate(16).putLong(pushKey.getMostSignificantBits()).putLong(pushKey.getLeastSignificantBits()).array(),
                RtcMessageHelper.toBytes(reply.getPushKey()));

        // The first recorded frame is the registration. Its data holds the public key passed in,
        // and it carries three app version bytes and kind 0.
        Device registration = Device.getRootAs(body(sent.get(0), 1));
        assertEquals(request, RtcMessageHelper.toUuid(registration.getUuid()));
        byte[] key = new byte[registration.getDataLength()];
        registration.getData().get(key);
        assertArrayEquals(publicKey, key);
        byte[] appVersion = new byte[3];
        registration.getAppVersion().get(appVersion);
        assertArrayEquals(new byte[]{1, 5, 0}, appVersion);
        assertEquals(0, registration.getKind());
    }

    @Test
    public void loginTakesTheChallengeAndTheServerTimeOfItsOwnRequests() throws InterruptedException {
        UUID request = UUID.randomUUID();
        UUID user = UUID.randomUUID();
        // The device reply has the right request id but the wrong type, so the session must also
        // be picked by type. The stranger's server time of 1 would fail the 1234 check.
        WebSocketConnection connection = connect(
                deviceReply(request, (short) 1, user, user),                   // another type
                challenge(UUID.randomUUID(), new byte[]{9}),                   // another request
                challenge(request, new byte[]{4, 2}),
                loginReply(UUID.randomUUID(), 1L),
                loginReply(request, 1234L));

        Session session = SessionRequests.fetchSession(Observable.just(SessionRequests.encodeSession(request, user)),
                connection, request).blockingFirst();
        byte[] challenge = new byte[session.getChallengeLength()];
        session.getChallenge().get(challenge);
        assertArrayEquals(new byte[]{4, 2}, challenge);

        Sample accepted = AuthenticationRequests.sendResponse(Observable.just(AuthenticationRequests.encodeResponse(request, challenge)),
                connection, request).blockingFirst();
        assertEquals(1, accepted.getResult());
        assertEquals(1234L, accepted.getServerTime());

        // The listener records on the server's thread, so the test polls up to 100 times at 50 ms,
        // five seconds in all, for both requests to arrive.
        for (int wait = 0; sent.size() < 2 && wait < 100; wait++) {
            Thread.sleep(50);
        }
        // The session request's frame must start with type byte 3, and the response's frame with
        // AuthenticationRequests.RESPONSE.
        assertEquals(3, sent.get(0)[0]);
        assertEquals(AuthenticationRequests.RESPONSE, sent.get(1)[0]);
    }
}
