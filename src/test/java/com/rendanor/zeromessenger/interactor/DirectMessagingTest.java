/*
 * Runs two AppUser instances against an in-process ZeroServer whose url is written to system
 * properties before the users are built. Setup connects both users, befriends them and then
 * disconnects bob, so alice's texts queue in her database until a test reconnects him.
 * Asynchronous delivery is polled with AppUser.await, and expiry timers are fired by advancing
 * Robolectric's main Looper with idleFor. The tests cover a queued text being delivered and acked,
 * a text burning before delivery, and a call moving through its states.
 */
package com.rendanor.zeromessenger.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.QueuedMessage;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.interactor.call.Call;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.call.CallState;
import com.rendanor.zeromessenger.interactor.direct.SeenSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeroserver.ZeroServer;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two users of the app, befriended, write and call each other through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DirectMessagingTest {
    /**
     * One hour in milliseconds, used as a text's lifetime.
     */
    private static final long HOUR = 3600000L;

    private final ZeroServer server = new ZeroServer();
    private AppUser alice;
    private AppUser bob;
    private UUID aliceUuid;
    private UUID bobUuid;

    @Before
    public void connectAndBefriend() throws Exception {
        server.start(0);
        // Both properties point at the same server and are set before any AppUser is constructed.
        System.setProperty("zero.socket.url", server.url());
        System.setProperty("zero.storage.url", server.url());
        alice = new AppUser("alice");
        bob = new AppUser("bob");
        aliceUuid = alice.connect();
        bobUuid = bob.connect();
        AppUser.befriend(alice, bob);
        // Bob leaves after befriending, so each test starts with alice unable to reach him.
        bob.connection.disconnect();
    }

    @After
    public void stop() throws Exception {
        // Both users disconnect before the server closes.
        alice.connection.disconnect();
        bob.connection.disconnect();
        server.close();
    }

    @Test
    public void textWaitsForTheContactThenIsDeliveredAndAcked() {
        Message sent = sendText(HOUR);
        // While bob is away, the text sits in alice's queue under bob's uuid and its state stays
        // Pending.
        QueuedMessage queued = alice.database.findMessage(bobUuid, sent.getMessageUuid());
        assertNotNull("queued while bob is away", queued);
        assertEquals(Message.State.Pending, alice.conversations.getMessage(sent.getMessageUuid()).blockingFirst().getState());

        bob.connect();

        UUID bobsConversation = bob.conversations.getDirectConversationUuid(aliceUuid);
        AppUser.await(() -> bob.conversations.getMessagesFor(bobsConversation).size() == 1);
        assertEquals("hello bob", ((TextMessage) bob.conversations.getMessagesFor(bobsConversation).get(0)).getText());
        // The queue entry disappears once bob acks, and the message state then moves to Sent.
        AppUser.await(() -> alice.database.findMessage(bobUuid, sent.getMessageUuid()) == null);
        assertEquals(Message.State.Sent, alice.conversations.getMessage(sent.getMessageUuid()).blockingFirst().getState());

        // bob sees it; past its hour alice writes again: the burnt text leaves her list and nothing crashes
        new SeenSender(bob.sender).markRead((DirectMessage) bob.conversations.getMessagesFor(bobsConversation).get(0));
        AppUser.await(() -> alice.conversations.getMessage(sent.getMessageUuid()).blockingFirst().isRead());
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default uncaught handler is swapped to collect crashes and is restored in finally,
        // so later tests get the previous handler back.
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Advancing one hour reaches the first text's expiry of now plus HOUR.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
            sendText(HOUR);
            // Only the second text remains in the list after the first burns.
            assertEquals(1, alice.conversations.getMessagesFor(sent.getConversationUuid()).size());
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
    }

    @Test
    public void textPastItsExpiryIsBurntFromTheQueue() {
        Message sent = sendText(60000L);
        // The subscription starts before the burn, so its last emitted collection shows what the
        // list was told.
        TestObserver<Collection<Message>> shown = alice.conversations.observeMessages(sent.getConversationUuid()).test();
        assertNotNull(alice.database.findMessage(bobUuid, sent.getMessageUuid()));

        // One minute equals the 60000 ms lifetime passed to sendText.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppUser.await(() -> alice.database.findMessage(bobUuid, sent.getMessageUuid()) == null);
        // a read before the store's own burn timer drops the text, and the list shown is told
        assertTrue(alice.conversations.getMessagesFor(sent.getConversationUuid()).isEmpty());
        assertTrue(shown.values().get(shown.valueCount() - 1).isEmpty());
        bob.connect();
        // Waiting until bob shows online means the expired text had its chance to be delivered, so
        // bob's empty list shows it was not.
        AppUser.await(() -> alice.status.isOnline(bobUuid));

        assertTrue(bob.conversations.getMessagesFor(bob.conversations.getDirectConversationUuid(aliceUuid)).isEmpty());
    }

    @Test
    public void callGoesFromDialingToConnectedToTerminated() throws Exception {
        bob.connect();
        // The call starts only after each side sees the other online.
        AppUser.await(() -> alice.status.isOnline(bobUuid) && bob.status.isOnline(aliceUuid));
        List<Call.State> aliceStates = states(alice.calls);

        // The listener lambda ignores its callbacks; only the returned call's state is checked.
        Call outgoing = alice.calls.onUserInitiatedCall(bobUuid, (active, available) -> { });
        assertEquals(Call.State.WAITING_FOR_OFFER, outgoing.getState());
        AppUser.await(() -> bob.calls.getCurrentCall() != null);
        Call incoming = bob.calls.getCurrentCall();
        assertEquals(Call.State.WAITING_FOR_USER, incoming.getState());
        // Both sides share the same call uuid, while acceptCall and onUserEndedCall take each
        // side's own call id.
        assertEquals(outgoing.getCallUuid(), incoming.getCallUuid());

        bob.calls.acceptCall(incoming.getCallId());
        AppUser.await(() -> outgoing.getState() == Call.State.CONNECTED && incoming.getState() == Call.State.CONNECTED);
        alice.calls.onUserEndedCall(outgoing.getCallId());

        // Ending the call on alice's side terminates bob's call and clears his current call.
        AppUser.await(() -> incoming.getState() == Call.State.TERMINATED && bob.calls.getCurrentCall() == null);
        assertEquals(Call.State.TERMINATED, outgoing.getState());
        assertTrue(incoming.wasConnected());
        // These states come from the subscription set up before the call, so the whole sequence
        // was recorded.
        assertTrue(aliceStates.contains(Call.State.WAITING_FOR_OFFER));
        assertTrue(aliceStates.contains(Call.State.CONNECTED));
    }

    private Message sendText(long lifetime) {
        // The returned uuid is discarded; this call comes before getDirectConversation fetches the
        // conversation.
        alice.conversations.getDirectConversationUuid(bobUuid);
        DirectConversation conversation = alice.conversations.getDirectConversation(bobUuid);
        long now = alice.clock.currentTime();
        // The expiry is alice's clock time plus the lifetime, for example now plus 60000 in the
        // burn test.
        alice.texts.sendText(conversation, now, now + lifetime, aliceUuid, "hello bob");
        // The method returns the first message in the list once it is non-empty; each call site
        // has at most one live text at that moment.
        AppUser.await(() -> !alice.conversations.getMessagesFor(conversation.getConversationUuid()).isEmpty());
        return alice.conversations.getMessagesFor(conversation.getConversationUuid()).get(0);
    }

    // The states of the current call each time the call handler tells its state
    private static List<Call.State> states(CallHandler calls) {
        List<Call.State> states = new CopyOnWriteArrayList<>();
        calls.observeCallState().subscribe((CallState state) -> {
            // Emissions without a current call are skipped, so the list holds only call states.
            if (state.getCurrentCall() != null) {
                states.add(state.getCurrentCall().getState());
            }
        });
        return states;
    }
}
