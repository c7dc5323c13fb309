/*
 * Tracks which contacts answer periodic pings. While connected, every 15 seconds it takes one
 * snapshot of the contact list and runs pingContact for each contact. pingContact moves each
 * contact through activePings and skippedPings, and it sends an encrypted status ping only to
 * contacts found in neither set. removeContactPing, run when a contact is heard from, clears both
 * sets for that contact and marks it online. pingIfActive does the same and then sends a
 * heartbeat; the two sets are shared by the timer and these public methods.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.protocol.messages.HeartbeatEncoder;
import com.rendanor.zeromessenger.protocol.messages.StatusPingEncoder;
import com.rendanor.zeromessenger.wire.request.MessageEncoder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p.a.a_2;

public class ContactPinger extends ConnectedStateInteractor {
    /**
     * Contacts pinged in the previous round that have not been heard from since.
     */
    private Set<UUID> activePings;
    /**
     * Contacts that missed a round; each later round reports them offline and sends them no ping
     * until they leave this set.
     */
    private Set<UUID> skippedPings;
    private final ContactStatusStore pingStore;
    private final ContactStore contacts;
    private final ChatStore sessionStore;

    public ContactPinger(ContactStore contacts, ContactStatusStore pingStore, ConnectionManager connection, ChatStore sessionStore) {
        super(connection);
        this.activePings = new HashSet<>();
        this.skippedPings = new HashSet<>();
        this.contacts = contacts;
        this.pingStore = pingStore;
        this.sessionStore = sessionStore;
    }

    @Override
    protected Disposable runWhenConnected() {
        // A fresh timer starts on each CONNECTED state, and its first tick comes 15 seconds after
        // subscription, not at once.
        return Observable.interval(15L, TimeUnit.SECONDS)
                // reset the ping bookkeeping when the timer is subscribed
                .doOnSubscribe(disposable -> {
                    // The null checks cover a state emitted during the superclass constructor,
                    // before this constructor assigns the sets.
                    if (activePings != null) activePings.clear();
                    if (skippedPings != null) skippedPings.clear();
                })
                .flatMap(i -> {
                    return contacts.getContacts()
                            .take(1L)
                            .flatMap(contacts -> {
                                // onErrorReturnItem(false) turns a failed ping into a plain item,
                                // so one contact's error does not end the timer for all contacts.
                                return Observable.fromIterable(contacts)
                                        .map(Contact::getContactUuid)
                                        .flatMap(contactUuid -> pingContact(contactUuid).onErrorReturnItem(false));
                            });
                })
                .subscribe();
    }

    // A contact still awaiting a reply from the previous round is moved to skippedPings
    // and reported offline on the following round.
    private Observable<Boolean> pingContact(UUID contactUuid) {
        // Example for one silent contact: the round at 15 s adds it to activePings and pings it,
        // and the round at 30 s finds it there and moves it to skippedPings. The round at 45 s and
        // each later round then set it offline.
        if (skippedPings.contains(contactUuid)) {
            a_2.a("Skipping ping contact: %s", contactUuid);
            pingStore.setOnline(contactUuid, false);
            return Observable.just(true);
        }

        if (activePings.remove(contactUuid)) {
            a_2.a("Inactive ping contact: %s", contactUuid);
            skippedPings.add(contactUuid);
            return Observable.just(true);
        }
        activePings.add(contactUuid);
        return sendPing(StatusPingEncoder.encodeStatusPing(), contactUuid);
    }

    public void addToSkippedPings(UUID contactUuid) {
        skippedPings.add(contactUuid);
    }

    public void removeFromPings(UUID contactUuid) {
        skippedPings.remove(contactUuid);
        activePings.remove(contactUuid);
    }

    /**
     * The contact leaves both sets, so the next round pings it afresh. It is marked online whether
     * or not it was being tracked.
     */
    public void removeContactPing(UUID contactUuid) {
        if (activePings.remove(contactUuid)) {
            a_2.a("removed from active pings");
        }
        pingStore.setOnline(contactUuid, true);
        if (skippedPings.remove(contactUuid)) {
            a_2.a("removed from dont ping");
        }
    }

    public Observable<Boolean> pingIfActive(UUID contactUuid) {
        return contacts.observeContact(contactUuid)
                .take(1L)
                .doOnError(throwable -> {
                    if (throwable instanceof DataSourceHelpers.DoesntExistException) {
                        return;
                    }
                    throw Exceptions.propagate(throwable);
                })
                .flatMap(i -> {
                    // Runs only if observeContact emits a contact; take(1) stops later updates
                    // from sending more heartbeats.
                    removeContactPing(contactUuid);
                    return sendPing(HeartbeatEncoder.encodeHeartbeat(), contactUuid);
                });
    }

    private Observable<Boolean> sendPing(byte[] payload, UUID contactUuid) {
        return CryptUtil.encrypt(contactUuid, sessionStore.getCryptoService(), payload)
                .map(encrypted -> okio.ByteString.of(MessageEncoder.encode(UUID.randomUUID(), contactUuid, encrypted)))
                .map(frame -> {
                    // Each frame carries a new random UUID, and true is emitted once
                    // connection.send has been called.
                    connection.send(frame);
                    return true;
                });
    }
}
