package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.QueuedControlMessageStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.QueuedControlMessage;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.request.ControlRequest;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;

import i.a.j_2;
import i.a.w.b_2;
import i.a.y.i_2;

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
    protected b_2 runWhenConnected() {
        return j_2.d(queuedMessages)
                .e(QueuedControlMessageStore::getQueuedMessages)
                .e(Map::values)
                .b((i_2<Collection<QueuedControlMessage>, j_2<QueuedControlMessage>>) j_2::a)
                .b(this::sendControlMessage)
                .l()
                .a(l -> a_2.a("Sent all un-replied ControlMessages as we came online"),
                        throwable -> a_2.b("Failed to send all un-replied ControlMessages as we came online"))
                ;
    }

    public void sendControlMessage(QueuedControlMessage queued) {
        ControlRequest.send(
                ControlRequest.encode(queued.getRequestUuid(), queued.getToUuid(), settings.currentTime() + TimeUnit.DAYS.toMillis(365L), queued.getPayload()),
                connection, queued.getRequestUuid())
                .b(controlReply -> {
                    a_2.c("Got ControlReply(%d)", controlReply.b());
                    if (controlReply.b() != 1) {
                        throw new InviteAcceptor.InvalidResultException("Unexpected result: " + (int) controlReply.b());
                    }
                    queuedMessages.remove(queued);
                })
                .g()
                .a(
                        () -> a_2.a("Successfully sent control message"),
                        throwable -> a_2.a(throwable, "Failed to send control message")
                )
        ;
    }

    public void enqueueControlMessage(UUID contactUuid, byte[] payload) {
        j_2.d(new QueuedControlMessage(UUID.randomUUID(), contactUuid, payload))
                .b(queued -> {
                    queuedMessages.add(queued);
                    sendControlMessage(queued);
                })
                .a(
                        queued -> a_2.a("Added control message to queue, then sent control message"),
                        throwable -> a_2.a(throwable, "Failed to add control message to queue!")
                )
        ;
    }
}
