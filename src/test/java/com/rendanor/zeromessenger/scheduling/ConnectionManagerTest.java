/*
 * Runs the app's connection and messaging classes against an in-process ZeroServer under
 * Robolectric, one scenario per test. Before each test the server starts and its URL is published
 * through the zero.socket.url and zero.storage.url system properties, which are cleared
 * afterwards. Each User builds its own ChatStore over name-prefixed shared preferences and a proxy
 * UserStore, and gets a fresh ConnectionManager from NetworkModule. Every asynchronous result is
 * awaited by a blocking call bounded by WAIT seconds, and settle turns a state stream into its
 * first state past connecting.
 */
package com.rendanor.zeromessenger.scheduling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.schema.Bundle2;
import app.schema.Catalog;
import app.schema.Message2;
import app.schema.Note;
import app.schema.Pair;
import app.schema.Portal;

import com.rendanor.cryptoandroidservice.CryptoService;
import com.rendanor.cryptoandroidservice.KeyBundle;
import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.ContactDataSourceImpl;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.DatabaseHelper;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.InvitationRepositoryImpl;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.data.model.UploadResponse;
import com.rendanor.zeromessenger.interactor.CallSignallingTransport;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider.ConnectionState;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport.SignallingListener;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.IceServerRequests;
import com.rendanor.zeromessenger.wire.request.IncomingMessageParser;
import com.rendanor.zeromessenger.wire.request.MessageEncoder;
import com.rendanor.zeromessenger.wire.request.MessageFrameEncoder;
import com.rendanor.zeromessenger.wire.request.MessageSerializer;
import com.rendanor.zeromessenger.wire.request.ReceiptEncoder;
import com.rendanor.zeroserver.ZeroServer;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.PeerConnection;

/** App users connect through ConnectionManager, Registrar and Authenticator to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    /**
     * Seconds allowed for every blocking wait. The control-queue poll uses it as WAIT * 20 rounds
     * of 50 ms, which is 600 rounds, the same 30 seconds.
     */
    private static final long WAIT = 30;
    /**
     * One server object per test instance; JUnit creates a fresh instance for each test method.
     */
    private final ZeroServer server = new ZeroServer();

    @Before
    public void startServer() throws Exception {
        // The properties are set only after start, because server.url() is read from the started
        // server, and before any User or NetworkModule is created in a test body.
        server.start(0);
        System.setProperty("zero.socket.url", server.url());
        System.setProperty("zero.storage.url", server.url());
    }

    @After
    public void stopServer() throws Exception {
        // The properties are cleared before the server closes, so nothing read later points at
        // this server's URL.
        System.clearProperty("zero.socket.url");
        System.clearProperty("zero.storage.url");
        server.close();
    }

    @Test
    public void newUserRegistersAndLogsIn_andAnotherKeyIsRefused() {
        User alice = new User("alice");
        ConnectionManager first = alice.connectionManager();
        // settle skips UNCONNECTED and CONNECTING, so the value it returns is the outcome of the
        // connect, CONNECTED here for a first connect of a new user.
        assertEquals(ConnectionState.CONNECTED, settle(first.connect()));
        first.disconnect();
        // a disconnect while still connecting leaves it disconnected, not connecting for ever
        ConnectionManager early = alice.connectionManager();
        // The observable that connect returns is ignored here; the outcome is read from
        // stateObservable after the disconnect.
        early.connect();
        early.disconnect();
        assertEquals(ConnectionState.DISCONNECT_WITH_AUTO_RECONNECT, settle(early.stateObservable()));

        // a new identity key under the account's uuid (its crypto store lost): the signature no longer verifies
        RuntimeEnvironment.getApplication().getSharedPreferences("alice.ChatStore", 0).edit().clear().commit();
        // Clearing the alice.ChatStore preferences drops alice's stored crypto material, while the
        // proxy UserStore keeps her uuid. The next connect therefore uses a new key under the same
        // account and must settle at AUTH_FAILED.
        assertEquals(ConnectionState.AUTH_FAILED, settle(alice.connectionManager().connect()));
    }

    @Test
    public void messageFromOneUserReachesAnother() {
        User alice = new User("alice");
        User bob = new User("bob");
        ConnectionManager aliceConnection = alice.connectionManager();
        ConnectionManager bobConnection = bob.connectionManager();
        assertEquals(ConnectionState.CONNECTED, settle(aliceConnection.connect()));
        assertEquals(ConnectionState.CONNECTED, settle(bobConnection.connect()));

        // bob's side, as MessageReceiver: read the relayed message and send the receipt
        Observable<Message2> received = bobConnection.messageObservable()
                .filter(frame -> RtcMessageHelper.hasType(frame, IncomingMessageParser.MESSAGE))
                .map(IncomingMessageParser::parse)
                .doOnNext(message -> bobConnection.sendBytes(ReceiptEncoder.encode(message.getMessageId())))
                .replay().autoConnect(-1);

        // received was connected at once by autoConnect(-1) and replays its items. Bob is
        // therefore already listening and sending receipts before alice sends, and blockingFirst
        // below still gets the message.
        UUID messageUuid = UUID.randomUUID();
        // Arbitrary bytes that the test requires to reach bob unchanged, byte for byte.
        byte[] ciphertext = {3, 1, 4, 1, 5};
        // alice's side, as MessageSender: relay it and wait for the reply that follows bob's receipt
        Pair reply = MessageEncoder.encodeForConnection(MessageEncoder.encodeMessage(messageUuid, bob.uuid(), ciphertext), aliceConnection, messageUuid)
                .timeout(WAIT, TimeUnit.SECONDS)
                .blockingFirst();

        // Read from the replay after alice already has her reply, so the message is buffered by
        // then.
        Message2 message = received.blockingFirst();
        assertEquals(alice.uuid(), RtcMessageHelper.toUuid(message.getSender()));
        assertArrayEquals(ciphertext, bytes(message.getPayload()));
        // The reply pair must carry 1 as its first value and the sent message's uuid as its
        // second, which ties the reply to this message.
        assertEquals(1, reply.getFirst());
        assertEquals(messageUuid, RtcMessageHelper.toUuid(reply.getSecond()));
    }

    @Test
    public void controlMessageWaitsForItsRecipientUntilAcknowledged() throws Exception {
        User alice = new User("alice");
        User bob = new User("bob");
        ConnectionManager aliceConnection = alice.connectionManager();
        assertEquals(ConnectionState.CONNECTED, settle(aliceConnection.connect()));
        ConnectionManager bobConnection = bob.connectionManager();
        assertEquals(ConnectionState.CONNECTED, settle(bobConnection.connect()));
        // Bob is offline when the control message is queued, so it cannot reach him live.
        bobConnection.disconnect();

        ContactCache schema = new ContactCache();
        // A ContactRepository over the app database holds the outgoing control messages that
        // ControlMessageQueue sends through alice's connection.
        ContactRepository queue = new ContactRepository(new CacheHolder(RuntimeEnvironment.getApplication(), new DatabaseHelper(), schema), schema);
        ControlMessageQueue controls = new ControlMessageQueue(queue, aliceConnection, new ServerClock());
        controls.enqueueControlMessage(bob.uuid(), new byte[]{23, 1});
        // Polls every 50 ms for at most 600 rounds, 30 seconds, until the queue is empty; the
        // assertion after the loop fails if time runs out first.
        for (int wait = 0; !queue.getQueuedMessages().isEmpty() && wait < WAIT * 20; wait++) {
            Thread.sleep(50); // until the server has stored it
        }
        assertTrue(queue.getQueuedMessages().isEmpty());

        ConnectionManager bobLater = bob.connectionManager();
        // controlNotifications is built before connect, because its replay subscribes at once, so
        // a notification that arrives while bob is connecting is not missed.
        Observable<Portal> delivered = controlNotifications(bobLater);
        assertEquals(ConnectionState.CONNECTED, settle(bobLater.connect()));
        Portal stored = delivered.timeout(WAIT, TimeUnit.SECONDS).blockingFirst();
        assertEquals(alice.uuid(), RtcMessageHelper.toUuid(stored.senderId()));
        assertArrayEquals(new byte[]{23, 1}, bytes(stored.unwrappedPayload()));
        bobLater.disconnect();

        // acknowledged, so the next connection only gets what is new
        ConnectionManager bobAgain = bob.connectionManager();
        // controlNotifications acknowledged the earlier message by sending its resourceId.
        // blockingFirst must therefore see the new {18, 2} message first, and the assertion fails
        // if {23, 1} is served again.
        Observable<Portal> next = controlNotifications(bobAgain);
        assertEquals(ConnectionState.CONNECTED, settle(bobAgain.connect()));
        // Enqueued only after bob's connect has settled, so it goes to a connected recipient.
        controls.enqueueControlMessage(bob.uuid(), new byte[]{18, 2});
        assertArrayEquals(new byte[]{18, 2}, bytes(next.timeout(WAIT, TimeUnit.SECONDS).blockingFirst().unwrappedPayload()));
    }

    @Test
    public void invitationIsAdvertisedAndFoundByPinOrUuidUntilRevoked() {
        User alice = new User("alice");
        User bob = new User("bob");
        ConnectionManager aliceConnection = alice.connectionManager();
        ConnectionManager bobConnection = bob.connectionManager();
        assertEquals(ConnectionState.CONNECTED, settle(aliceConnection.connect()));
        assertEquals(ConnectionState.CONNECTED, settle(bobConnection.connect()));
        ContactCache schema = new ContactCache();
        // One repository over the app database backs both the contact store and the invitations
        // repository that the advertiser, the acceptors and the revoker share.
        ContactRepository database = new ContactRepository(new CacheHolder(RuntimeEnvironment.getApplication(), new DatabaseHelper(), schema), schema);
        ContactStore contacts = new ContactDataSourceImpl(database);
        InvitationRepository invitations = new InvitationRepositoryImpl(database, contacts);

        Advertiser advertiser = new Advertiser(alice.chatStore, aliceConnection, invitations, null, null, contacts);
        SentInvitation sent = advertiser.createSentInvitation().timeout(WAIT, TimeUnit.SECONDS).blockingFirst();
        // The pin must be eight lower-case letters or digits, and the QR data must end in ?id=
        // followed by the invitation uuid. Each assertion prints the value on failure.
        assertTrue(sent.getPinData(), sent.getPinData().matches("[a-z0-9]{8}"));
        assertTrue(sent.getQrCodeData(), sent.getQrCodeData().endsWith("?id=" + sent.getInvitationUuid()));
        assertTrue(advertiser.sendAdvertisement(sent.getInvitationUuid(), "bob@example.com", "Join me").blockingAwait(WAIT, TimeUnit.SECONDS));
        // The same invitation sent through sendSmsAdvertisement to "bob at example" must end in
        // AdvertBadAddressException within WAIT seconds, while the email send above completes.
        advertiser.sendSmsAdvertisement(sent.getInvitationUuid(), "bob at example", "Join me")
                .test().awaitDone(WAIT, TimeUnit.SECONDS).assertError(Advertiser.AdvertBadAddressException.class);

        // Bob finds the invitation by its pin and must get alice back as inviter, with the same
        // invitation uuid.
        ReceivedInvitation byPin = acceptor(bob, bobConnection, invitations, contacts)
                .acceptInvitation(sent.getPinData()).timeout(WAIT, TimeUnit.SECONDS).blockingFirst();
        assertEquals(alice.uuid(), byPin.getInviterUuid());
        assertEquals(sent.getInvitationUuid(), byPin.getInvitationUuid());
        // the pre-key bundle and identity key the server hands on let bob start a session with alice
        KeyBundle bundle = new KeyBundle(byPin.regId(), byPin.preKeyId(), byPin.preKey(),
                byPin.signedPreKeyId(), byPin.signedPreKey(), byPin.signature(), byPin.publicKey());
        // The pre-key and identity fields of the received invitation are rebuilt into a KeyBundle,
        // and startSession under alice's uuid must report success with it.
        assertTrue(bob.chatStore.observeSession().blockingFirst().startSession(alice.uuid().toString(), bundle).isSuccess());
        // A second acceptor finds the same invitation by its uuid instead of the pin.
        assertEquals(alice.uuid(), acceptor(bob, bobConnection, invitations, contacts)
                .acceptInvitationFromUuid(sent.getInvitationUuid()).timeout(WAIT, TimeUnit.SECONDS).blockingFirst().getInviterUuid());

        // After revokeInvitation, both a lookup by uuid and a new advertisement must fail, with
        // InvalidInvitation and AdvertNoInviteException respectively.
        new InvitationRevoker(invitations, aliceConnection, null, alice.chatStore).revokeInvitation(sent);
        acceptor(alice, aliceConnection, invitations, contacts).acceptInvitationFromUuid(sent.getInvitationUuid())
                .test().awaitDone(WAIT, TimeUnit.SECONDS).assertError(InviteAcceptor.InvalidInvitation.class);
        advertiser.sendAdvertisement(sent.getInvitationUuid(), "bob@example.com", "Join me")
                .test().awaitDone(WAIT, TimeUnit.SECONDS).assertError(Advertiser.AdvertNoInviteException.class);
    }

    @Test
    public void buzzReachesThePushStandInWithTheContactsToken() throws Exception {
        User alice = new User("alice");
        User bob = new User("bob");
        ConnectionManager aliceConnection = alice.connectionManager();
        assertEquals(ConnectionState.CONNECTED, settle(aliceConnection.connect()));
        // Bob connects once so his account exists on the server; his ConnectionManager is not
        // kept.
        assertEquals(ConnectionState.CONNECTED, settle(bob.connectionManager().connect()));
        ContactCache schema = new ContactCache();
        ContactStore contacts = new ContactDataSourceImpl(new ContactRepository(new CacheHolder(RuntimeEnvironment.getApplication(), new DatabaseHelper(), schema), schema));
        contacts.addContact(bob.uuid(), "Bob");
        // bob's token as PushTokenSender sends it to his contacts: encrypted with the push key bob registered with
        contacts.setContactKey(bob.uuid(), bob.chatStore.encrypt(bob.userStore.getPushKey(), "bob-fcm-token".getBytes(StandardCharsets.UTF_8)));

        // PushTokenSender uses bob's stored contact key and alice's connection. The server's
        // pushRequests must then hold exactly one entry, addressed to bob and carrying the plain
        // token text.
        assertTrue(new PushTokenSender(alice.userStore, aliceConnection, contacts, null, alice.chatStore)
                .sendNotificationTo(bob.uuid()).blockingAwait(WAIT, TimeUnit.SECONDS));

        assertEquals(1, server.pushRequests.size());
        assertEquals(bob.uuid(), server.pushRequests.get(0).to);
        assertEquals("bob-fcm-token", server.pushRequests.get(0).token);
    }

    @Test
    public void callAsksTurnCredentials() {
        User alice = new User("alice");
        ConnectionManager aliceConnection = alice.connectionManager();
        assertEquals(ConnectionState.CONNECTED, settle(aliceConnection.connect()));
        // as a call does (CallSignallingTransport.sendHangup is the TURN request)
        com.rendanor.zeromessenger.interactor.call.CallSignallingTransport signalling =
                new com.rendanor.zeromessenger.interactor.call.CallSignallingTransport(null, aliceConnection);
        // A BehaviorSubject keeps the latest Catalog, so one that arrives before blockingFirst
        // subscribes is still seen.
        BehaviorSubject<Catalog> catalogs = BehaviorSubject.create();
        // The proxy listener handles only onUnsupportedMessage, pushing its Catalog argument into
        // catalogs. Every other listener call returns null.
        signalling.setListener((SignallingListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SignallingListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onUnsupportedMessage")) {
                        catalogs.onNext((Catalog) args[0]);
                    }
                    return null;
                }));

        signalling.sendHangup(null);

        Catalog catalog = catalogs.timeout(WAIT, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, catalog.getVersion());
        // The first ICE server built from the catalog must have a turn: URI, a username ending in
        // a colon and alice's uuid, and a non-empty password.
        PeerConnection.IceServer turn = IceServerRequests.toIceServers(catalog).get(0);
        assertTrue(turn.uri, turn.uri.startsWith("turn:"));
        assertTrue(turn.username, turn.username.endsWith(":" + alice.uuid()));
        assertTrue(turn.password.length() > 0);
    }

    @Test
    public void mediaUploadedToItsSlotIsServedBack() throws Exception {
        User alice = new User("alice");
        ConnectionManager aliceConnection = alice.connectionManager();
        assertEquals(ConnectionState.CONNECTED, settle(aliceConnection.connect()));

        // as MessageSender: an upload slot over the socket, then the multipart upload to it
        CallSignallingTransport slots = new CallSignallingTransport(aliceConnection);
        // replay().autoConnect(-1) subscribes right away and keeps every reply, so the repeated
        // request on the next line is sent only after that subscription exists.
        Observable<Bundle2> replies = slots.observeCallMessages(UUID.randomUUID()).replay().autoConnect(-1);
        slots.observeCallMessages(UUID.randomUUID()); // asked again once subscribed, so no reply is missed here
        // The first Note of the first reply gives the upload slot: its body and title are the
        // first two arguments of uploadFile.
        Note slot = replies.timeout(WAIT, TimeUnit.SECONDS).blockingFirst().getNote(0);
        byte[] encryptedFile = {9, 8, 7, 6, 5, 4, 3, 2, 1, 0};
        // The file is sent as a multipart part named data, with file name 1 and an octet-stream
        // body.
        MultipartBody.Part part = MultipartBody.Part.createFormData("data", "1",
                RequestBody.create(MediaType.parse("application/octet-stream"), encryptedFile));
        UploadResponse uploaded = new NetworkModule().createRetrofit().create(UploadService.class)
                .uploadFile(slot.getBody(), slot.getTitle(), part).blockingGet();

        // The url in the upload response is fetched with a plain OkHttpClient and must return the
        // uploaded bytes unchanged.
        Response download = new OkHttpClient().newCall(new Request.Builder().url(uploaded.url).build()).execute();
        assertArrayEquals(encryptedFile, download.body().bytes());
    }

    /**
     * Builds an InviteAcceptor for one user over the shared invitations and contacts; its last
     * four constructor arguments are null.
     */
    private static InviteAcceptor acceptor(User user, ConnectionManager connection, InvitationRepository invitations, ContactStore contacts) {
        return new InviteAcceptor(connection, invitations, user.chatStore, contacts, user.userStore, null, null, null, null);
    }

    // as ControlNotificationHandler: read each stored control message and acknowledge it
    private static Observable<Portal> controlNotifications(ConnectionManager connection) {
        // Filters frames by the control-notification type, decodes each one and sends back its
        // resourceId. replay().autoConnect(-1) subscribes immediately and keeps every item, so
        // callers create this before connecting.
        return connection.messageObservable()
                .filter(frame -> RtcMessageHelper.withType(frame, MessageFrameEncoder.CONTROL_NOTIFICATION))
                .map(MessageFrameEncoder::encode)
                .doOnNext(notification -> connection.sendBytes(MessageSerializer.serialize(notification.resourceId())))
                .replay().autoConnect(-1);
    }

    /**
     * Copies from the buffer's position to its limit and advances the position, so a given buffer
     * can be read this way only once.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    /**
     * Drops UNCONNECTED and CONNECTING and returns the first other state. It fails with a timeout
     * if none arrives within WAIT seconds.
     */
    private static ConnectionState settle(Observable<ConnectionState> states) {
        return states.filter(state -> state != ConnectionState.UNCONNECTED && state != ConnectionState.CONNECTING)
                .timeout(WAIT, TimeUnit.SECONDS)
                .blockingFirst();
    }

    /** One app install: its crypto store and the account part of its user store. */
    private static final class User {
        /**
         * Its preferences are name-prefixed through the wrapped context below, so alice and bob
         * keep separate crypto data within the one Robolectric application.
         */
        final ChatStore chatStore;
        /**
         * Empty until setUuid is called through the proxy. hasUuid reports whether it holds a
         * value, and uuid() reads it.
         */
        final BehaviorSubject<UUID> uuid = BehaviorSubject.create();
        final UserStore userStore;
        /**
         * Written and read only through the proxy's setPushKey and getPushKey.
         */
        byte[] pushKey;

        User(String name) {
            // Every preferences file ChatStore opens gets the user's name as prefix; for alice, a
            // file named ChatStore becomes alice.ChatStore, the file the first test clears.
            chatStore = new ChatStore(new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public SharedPreferences getSharedPreferences(String file, int mode) {
                    return super.getSharedPreferences(name + "." + file, mode);
                }
            });
            // The dynamic proxy answers only the UserStore calls listed below, and any other
            // method throws UnsupportedOperationException with its name. The public key and
            // signatures come from this user's own ChatStore crypto service, mapped from its
            // observable.
            userStore = (UserStore) Proxy.newProxyInstance(UserStore.class.getClassLoader(), new Class<?>[]{UserStore.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "hasUuid": return uuid.hasValue();
                            case "observeUuid": return uuid;
                            case "setUuid": uuid.onNext((UUID) args[0]); return null;
                            case "setPushKey": pushKey = (byte[]) args[0]; return null;
                            case "getPushKey": return pushKey;
                            case "getPublicKey": return chatStore.getCryptoService().map(CryptoService::getPublicKey);
                            case "signData": return chatStore.getCryptoService().map(crypto -> crypto.sign((byte[]) args[0]).getSignature());
                            default: throw new UnsupportedOperationException(method.getName());
                        }
                    });
        }

        /**
         * Null until setUuid has been called through the proxy.
         */
        UUID uuid() {
            return uuid.getValue();
        }

        /**
         * Each call returns a new ConnectionManager over the same UserStore, so a later manager
         * sees the uuid an earlier one stored and connects as the same account.
         */
        ConnectionManager connectionManager() {
            return new NetworkModule().createConnectionManager(new Registrar(userStore), new Authenticator(userStore, new ServerClock()));
        }
    }
}
