/*
 * Keeps control messages in a store until a reply with result 1 arrives. enqueueControlMessage
 * stores a message and sends it at once. Each time the connection reaches CONNECTED,
 * runWhenConnected resends everything still stored, so a message that failed or got another result
 * is tried again on the next connection.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.QueuedControlMessageStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.QueuedControlMessage;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.request.ControlRequest;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p.a.a_2;

public class ControlMessageQueue extends ConnectedStateInteractor {
    private final QueuedControlMessageStore queuedMessages;
    private final ServerClock settings;

    public ControlMessageQueue(QueuedControlMessageStore queuedMessages, ConnectionManager connection, ServerClock settings) {
        super(connection);
        this.queuedMessages = queuedMessages;
        this.settings = settings;
    }

    @Override
    protected Disposable runWhenConnected() {
        // Works on a snapshot of the stored values, and toList only gives one callback once every
        // send has been started. Each send runs on its own subscription, so disposing this chain
        // on a state change does not cancel sends already started.
        return Observable.just(queuedMessages)
                .map(QueuedControlMessageStore::getQueuedMessages)
                .map(Map::values)
                .flatMap((Function<Collection<QueuedControlMessage>, Observable<QueuedControlMessage>>) Observable::fromIterable)
                .doOnNext(this::sendControlMessage)
                .toList()
                .subscribe(l -> a_2.a("Sent all un-replied ControlMessages as we came online"),
                        throwable -> a_2.b("Failed to send all un-replied ControlMessages as we came online"))
                ;
    }

    public void sendControlMessage(QueuedControlMessage queued) {
        // The timestamp passed is settings.currentTime() plus 365 days, that is 31,536,000,000 ms
        // later.
        ControlRequest.send(
                ControlRequest.encode(queued.getRequestUuid(), queued.getToUuid(), settings.currentTime() + TimeUnit.DAYS.toMillis(365L), queued.getPayload()),
                connection, queued.getRequestUuid())
                .doOnNext(controlReply -> {
                    a_2.c("Got ControlReply(%d)", controlReply.b());
                    // Any result other than 1 becomes an error, so the message is not removed and
                    // waits for the next resend.
                    if (controlReply.b() != 1) {
                        throw new InviteAcceptor.InvalidResultException("Unexpected result: " + (int) controlReply.b());
                    }
                    queuedMessages.remove(queued);
                })
                .ignoreElements()
                .subscribe(
                        () -> a_2.a("Successfully sent control message"),
                        throwable -> a_2.a(throwable, "Failed to send control message")
                )
        ;
    }

    public void enqueueControlMessage(UUID contactUuid, byte[] payload) {
        Observable.just(new QueuedControlMessage(UUID.randomUUID(), contactUuid, payload))
                .doOnNext(queued -> {
                    // Storing before sending means the message outlives a failed first send and is
                    // picked up by the next runWhenConnected.
                    queuedMessages.add(queued);
                    sendControlMessage(queued);
                })
                .subscribe(
                        queued -> a_2.a("Added control message to queue, then sent control message"),
                        throwable -> a_2.a(throwable, "Failed to add control message to queue!")
                )
        ;
    }
}
