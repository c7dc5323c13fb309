/*
 * Receives every inbound frame while the connection is up and dispatches it by type to the stores
 * and handlers injected below. Frames with type byte 97 are parsed into a Message2, answered at
 * once with a receipt for their message id, then decrypted with the crypto service from keyStore.
 * processMessage reads the first byte of the plaintext and applies the matching update. Some cases
 * only update state and emit a Boolean. The others produce an acknowledgement id that is encoded
 * (direct or group form), encrypted for the sender, wrapped with a fresh UUID and sent back over
 * the same connection.
 */
package com.rendanor.zeromessenger.interactor;

import app.schema.Message2;

import records.AckRecord;
import app.records.BoolShortLongTable;
import records.BuzzRecord;
import app.records.EventRecord;
import app.records.FlagRecord;
import records.GroupLiveInChatRecord;
import app.records.GroupRecord;
import records.GroupTextRecord;
import records.GroupTypingRecord;
import app.records.HeaderRecord;
import app.records.IndexRecord;
import app.records.IntOnlyTable;
import app.records.IntTable;
import app.records.KeyRecord;
import app.records.LinkRecord;
import records.MediaRecord;
import app.records.NodeRefTable;
import records.ParticipantListRecord;
import records.ScreenRecordingRecord;
import app.records.SessionRecord;
import app.records.ShortLongBoolTable;
import app.records.ShortLongTable;
import app.records.ShortTable;
import records.StatusPingRecord;
import records.StatusReplyRecord;
import records.StatusRequestRecord;
import app.records.StringLongTable;
import app.records.StringTable;
import app.records.TimestampStruct;
import app.records.ToggleRecord;
import records.TypingRecord;
import app.records.ValueRecord;

import com.rendanor.cryptoandroidservice.CryptoResult;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.model.DirectBuzzMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectMediaMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.data.model.DirectScreenRecordingMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectScreenshotMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectTextMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupScreenRecordingMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupScreenshotMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupTextMessageImpl;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.wire.request.ReceiptEncoder;
import com.rendanor.zeromessenger.wire.request.IncomingMessageParser;
import com.rendanor.zeromessenger.wire.request.MessageEncoder;
import com.rendanor.zeromessenger.protocol.messages.ConversationDetailsMessage;
import com.rendanor.zeromessenger.protocol.messages.UuidPairLongMessage;
import com.rendanor.zeromessenger.protocol.messages.ConversationIdEncoder;
import com.rendanor.zeromessenger.wire.protocol.messages.GroupAckEncoder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.interactor.group.NotGroupHostException;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.util.UUID;

import p.a.a_2;

/**
 * Responsible for receiving ALL incoming messages from the connection and handling them.
 */
public class MessageReceiver extends ConnectedStateInteractor {

    /**
     * Collaborators set once in the constructor and never reassigned; several field names differ
     * from their types, so go by the calls each case makes on them rather than by the name.
     */
    private final ContactStore contactStore;
    private final ConversationRepository messageStore;
    private final ContactStatusStore receiptStore;
    /**
     * Its observeCryptoService stream is used twice per message: handleMessage decrypts the
     * incoming payload with it, and the end of processMessage encrypts the outgoing
     * acknowledgement with it.
     */
    private final ChatStore keyStore;
    /**
     * Receives refreshContact (case 120), onContactDeleted (case 121) and setContactOffline (case
     * 124), each keyed only by the envelope's sender.
     */
    private final ContactStatusInteractor sessionStore;
    /**
     * Its pingIfActive result becomes case 122's Boolean directly, and case 123 calls
     * removeContactPing on it.
     */
    private final ContactPinger liveInChatStore;
    private final GroupJoinHandler groupConversationAcceptor;
    private final GroupStarter groupStarter;
    /**
     * Target of the per-conversation status setters used by cases 97, 98, 105, 109 and 111, none
     * of which sends an acknowledgement.
     */
    private final GroupStore typingStatusStore;
    /**
     * Used both to forward group content to other members (queueMessage in cases 99, 103, 107) and
     * to settle outgoing messages when an ack arrives (ackMessage in cases 112, 113).
     */
    private final MessageSender outgoingMessageSender;
    private final GroupSeenSender groupCallUpdater;
    private final GroupLeaveHandler groupLeaveHandler;
    private final GroupInfoSender groupNameUpdater;
    /**
     * Owns the five odd type bytes 21 to 29; the Observable it returns is treated as the direct
     * acknowledgement source.
     */
    private final CallSignallingTransport callSignalHandler;

    public MessageReceiver(ConnectionManager connectionManager,
                           ContactStore contactStore, ConversationRepository messageStore, ContactStatusStore receiptStore,
                           ChatStore keyStore, ContactStatusInteractor sessionStore, ContactPinger liveInChatStore,
                           GroupJoinHandler groupConversationAcceptor, GroupStarter groupStarter,
                           GroupStore typingStatusStore, MessageSender outgoingMessageSender,
                           GroupSeenSender groupCallUpdater, GroupLeaveHandler groupLeaveHandler,
                           GroupInfoSender groupNameUpdater, CallSignallingTransport callSignalHandler) {
        // The connection manager goes to the superclass; the connection field used for receiving
        // and sending below is reached through it.
        super(connectionManager);
        this.contactStore = contactStore;
        this.messageStore = messageStore;
        this.receiptStore = receiptStore;
        this.keyStore = keyStore;
        this.sessionStore = sessionStore;
        this.liveInChatStore = liveInChatStore;
        this.groupConversationAcceptor = groupConversationAcceptor;
        this.groupStarter = groupStarter;
        this.typingStatusStore = typingStatusStore;
        this.outgoingMessageSender = outgoingMessageSender;
        this.groupCallUpdater = groupCallUpdater;
        this.groupLeaveHandler = groupLeaveHandler;
        this.groupNameUpdater = groupNameUpdater;
        this.callSignalHandler = callSignalHandler;
    }

    /**
     * Overrides the superclass hook by starting the receive pipeline; the returned Disposable is
     * the only handle for stopping it, so whoever calls this must keep and dispose it.
     */
    @Override
    protected Disposable runWhenConnected() {
        return startReceiving();
    }

    /**
     * The chain runs in a fixed order: filter by frame type, parse, send the transport receipt,
     * then decrypt and handle. The receipt therefore goes out before the payload is even
     * decrypted.
     */
    public Disposable startReceiving() {
        return connection.messageObservable()
                .filter(frame -> RtcMessageHelper.hasType(frame, (byte) 97))
                .doOnNext(frame -> {
                    byte s = RtcMessageHelper.readType(frame.asByteBuffer());
                    a_2.a("handle: %d(%x)", s, s);
                })
                .map(IncomingMessageParser::parse)
                .doOnNext(incoming -> {
                    // The receipt names the envelope's message id and is sent before decryption,
                    // so it goes out even when decryption fails, the type is unknown or a handler
                    // errors later.
                    byte[] uuidBytes = ReceiptEncoder.encode(incoming.getMessageId());
                    connection.sendBytes(uuidBytes);
                })
                .flatMap(incoming -> {
                    // flatMap merges each message's inner Observable, so if handlers complete
                    // asynchronously, results for different messages can interleave rather than
                    // follow arrival order.
                    return handleMessage(incoming);
                })
                .filter(handled -> !handled)
                .subscribe(handled -> a_2.a("Got a message, %s", handled ? "Processed it!" : "Unknown message so didn't process!"),
                        e -> a_2.a(e, "Error while handling message"),
                        () -> a_2.b("MessageReceiver is completing?!"));
    }

    /**
     * Applies one decrypted payload from sender and emits Booleans or the results of sending an
     * acknowledgement. Each case either returns its own Observable<Boolean> immediately, or
     * assigns directAck or groupAck and breaks so the shared encrypt-and-send tail runs. RxJava 2
     * function interfaces allow checked exceptions, which is why checkIsGroupHost can be called
     * inside map and doOnNext lambdas.
     */
    private ObservableSource<Boolean> processMessage(UUID sender, byte[] payload) {
        // Wrapping the buffer in Observable.just and doing the work in flatMap makes anything
        // thrown in the switch, including the default case, an onError signal that handleMessage
        // converts to false, instead of an exception thrown from this method.
        return Observable.just(ByteBuffer.wrap(payload))
                .flatMap(buffer -> {
                    // The same buffer is then handed to each record's getRootAs or fromBuffer, so
                    // those readers see it in whatever position readType leaves it.
                    byte msgType = RtcMessageHelper.readType(buffer);
                    a_2.a("Received message of type: %d", msgType);
                    // Replies acknowledged directly or through the group host, encoded after the switch
                    Observable<TimestampStruct> directAck = null;
                    // Left unassigned on purpose: Java's definite-assignment rule forces every
                    // case that breaks out of the switch to set it, which is why each direct case
                    // writes groupAck = null.
                    Observable<TimestampStruct> groupAck;
                    switch (msgType) {
                        case 1:
                            // Type 1 stores the record's enabled flag as the sender's receipts
                            // setting and sends no acknowledgement.
                            return Observable.just(buffer)
                                    .map(ToggleRecord::getRootAs)
                                    .map(config -> {
                                        receiptStore.setReceiptsEnabled(sender, config.isEnabled());
                                        return true;
                                    });

                        case 3:
                            // Type 3 stores a direct text message in the sender's direct
                            // conversation and acknowledges with the record's child. That child is
                            // also the stored message's uuid (see createTextMessage), so the ack
                            // names the exact message.
                            directAck = Observable.just(buffer)
                                    .map(SessionRecord::getRootAs)
                                    .flatMap(dtm -> {
                                        // If the contact lookup emits nothing, take(1) completes
                                        // empty, nothing is stored and no ack is sent. An error
                                        // instead falls through to onErrorReturnItem below.
                                        return observeDirectConversationUuid(sender)
                                                .map(userId -> {
                                                    Message msg = createTextMessage(userId, sender, dtm);
                                                    messageStore.addMessage(userId, msg);
                                                    return dtm.getChild();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling DirectTextMessage"))
                                                .onErrorReturnItem(dtm.getChild());
                                    });
                            // Required by definite assignment; a null groupAck together with a
                            // non-null directAck selects the direct encoder after the switch.
                            groupAck = null;
                            break;

                        case 5:
                            // Type 5 is a seen notice naming one of our messages by the record's
                            // child. It marks that message and every earlier still-Sent direct
                            // message in its conversation as seen, and sends no acknowledgement.
                            return Observable.just(buffer)
                                    .map(HeaderRecord::getRootAs)
                                    .flatMap(msg -> {
                                        a_2.a("User saw message %s", RtcMessageHelper.toUuid(msg.getChild()));
                                        return messageStore.observeMessage(RtcMessageHelper.toUuid(msg.getChild()))
                                                .doOnError(e -> {
                                                    // doOnError only observes, so in both branches the
                                                    // stream still fails; a notice for an unknown
                                                    // message ends as false from handleMessage, and
                                                    // other errors are additionally wrapped by
                                                    // propagate.
                                                    if (!(e instanceof DataSourceHelpers.DoesntExistException)) {
                                                        throw io.reactivex.exceptions.Exceptions.propagate(e);
                                                    }
                                                    a_2.e("Got an Ack for non-existant message");
                                                })
                                                .cast(Message.class)
                                                .filter(message -> message.getState() != Message.State.Received);
                                    })
                                    .flatMap(message -> {
                                        return messageStore.observeConversationMessages(message.getConversationUuid())
                                                .flatMap(Observable::fromIterable)
                                                .filter(other -> other instanceof DirectMessage && other.getSentTime() <= message.getSentTime()
                                                        && other.getState() == Message.State.Sent)
                                                .cast(DirectMessage.class)
                                                .doOnNext(messageStore::markSeen)
                                                .toList()
                                                .toObservable();
                                    })
                                    // Ignore the result, we're at the end of the line of our composites
                                    .map(list -> true);

                        case 7:
                            // Type 7 builds a screenshot entry in the sender's direct conversation
                            // from the record's timestamp and acknowledges with its child, falling
                            // back to the child on any error.
                            directAck = Observable.just(buffer)
                                    .map(EventRecord::getRootAs)
                                    .flatMap(event -> {
                                        return observeDirectConversationUuid(sender)
                                                .map(userId -> {
                                                    Message msg = createScreenshotMessage(userId, sender, event);
                                                    messageStore.addMessage(userId, msg);
                                                    return event.getChild();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling DirectMessageScrenshot"))
                                                .onErrorReturnItem(event.getChild());
                                    });
                            groupAck = null;
                            break;

                        case 9:
                            // Type 9 follows the same pattern for a screen-recording entry, which
                            // also carries the record's flag; the ack is the child whether or not
                            // storing succeeds.
                            directAck = Observable.just(buffer)
                                    .map(ScreenRecordingRecord::getRootAs)
                                    .flatMap(event -> {
                                        return observeDirectConversationUuid(sender)
                                                .map(userId -> {
                                                    Message msg = createScreenRecordingMessage(userId, sender, event);
                                                    messageStore.addMessage(userId, msg);
                                                    return event.getChild();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling DirectMessageScrenshot"))
                                                .onErrorReturnItem(event.getChild());
                                    });
                            groupAck = null;
                            break;

                        case 11:
                            // Type 11 stores the record's enabled flag as the sender's timer
                            // setting; like type 1 it sends no acknowledgement.
                            return Observable.just(buffer)
                                    .map(FlagRecord::getRootAs)
                                    .map(config -> {
                                        receiptStore.setTimerEnabled(sender, config.isEnabled());
                                        return true;
                                    });

                        case 13:
                            // Type 13 stores a media message, including a full in-memory copy of
                            // the record's data (see createMediaMessage), and acknowledges with
                            // the child even if building or storing it fails.
                            directAck = Observable.just(buffer)
                                    .map(MediaRecord::getRootAs)
                                    .flatMap(msg -> {
                                        return observeDirectConversationUuid(sender)
                                                .map(userId -> {
                                                    Message m = createMediaMessage(userId, sender, msg);
                                                    messageStore.addMessage(userId, m);
                                                    return msg.getChild();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling DirectMediaMessage"))
                                                .onErrorReturnItem(msg.getChild());
                                    });
                            groupAck = null;
                            break;

                        case 15:
                            // Type 15 stores a buzz entry for the sender and acknowledges with the
                            // child, again regardless of errors.
                            directAck = Observable.just(buffer)
                                    .map(BuzzRecord::getRootAs)
                                    .flatMap(msg -> {
                                        return observeDirectConversationUuid(sender)
                                                .map(userId -> {
                                                    Message m = createBuzzMessage(userId, sender, msg);
                                                    messageStore.addMessage(userId, m);
                                                    return msg.getChild();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling DirectBuzzMessage"))
                                                .onErrorReturnItem(msg.getChild());
                                    });
                            groupAck = null;
                            break;

                        case 17:
                            // Type 17 stores the sender's token bytes on the contact and
                            // acknowledges with the child. Unlike the message cases, no
                            // conversation lookup is involved.
                            directAck = Observable.just(buffer)
                                    .map(LinkRecord::getRootAs)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                // The record's items buffer holds the push token
                                                .map(it -> {
                                                    // Sizing the array from getItemsLength lets one get
                                                    // copy exactly the items bytes; a shorter buffer
                                                    // makes get throw BufferUnderflowException, which
                                                    // still ends in the child being acknowledged.
                                                    byte[] pushToken = new byte[event.getItemsLength()];
                                                    ByteBuffer pushBuffer = event.getItems();
                                                    pushBuffer.get(pushToken);
                                                    contactStore.setContactKey(sender, pushToken);
                                                    return event.getChild();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling PushToken"))
                                                .onErrorReturnItem(event.getChild());
                                    });
                            groupAck = null;
                            break;

                        case 21:
                        case 23:
                        case 25:
                        case 27:
                        case 29:
                            // All five types go to the call transport unparsed, together with the
                            // type byte and the sender; its Observable supplies the ack ids that
                            // the tail encodes with the direct encoder.
                            directAck = callSignalHandler.handleIncomingMessage(msgType, buffer, sender);
                            groupAck = null;
                            break;

                        case 65:
                            // Type 65 saves a group invite from the sender, keyed by the record's
                            // first struct, and acknowledges with its second struct through the
                            // group encoder.
                            groupAck = Observable.just(buffer)
                                    .map(StringLongTable::fromBuffer)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                .map(it -> {
                                                    messageStore.saveGroupInvite(RtcMessageHelper.toUuid(event.getStruct()),
                                                                   sender,
                                                                   event.getFirstText(),
                                                                   event.getIntValueAt10(),
                                                                   event.getIntValueAt12());
                                                    return event.getStructAt4();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupConversationInvite"))
                                                .onErrorReturnItem(event.getStructAt4());
                                    });
                            break;

                        case 67:
                            // Type 67 reports a member joining: the record's left and right ids,
                            // the sender and the name go to handleUserJoined, and the right id
                            // doubles as the ack id.
                            groupAck = Observable.just(buffer)
                                    .map(GroupRecord::getRootAs)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                .map(it -> {
                                                    groupConversationAcceptor.handleUserJoined(RtcMessageHelper.toUuid(event.getLeft()),
                                                                   RtcMessageHelper.toUuid(event.getRight()),
                                                                   sender,
                                                                   event.getName());
                                                    return event.getRight();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupConversationAccept"))
                                                .onErrorReturnItem(event.getRight());
                                    });
                            break;

                        case 68:
                            // Type 68 starts the group named by structAt6, but only when the
                            // sender is that group's host.
                            groupAck = Observable.just(buffer)
                                    .map(NodeRefTable::fromBuffer)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                .map(it -> {
                                                    // A non-host sender makes this throw
                                                    // NotGroupHostException; onErrorReturnItem still
                                                    // yields structAt4, so the sender is acknowledged
                                                    // while handleGroupStarted never runs.
                                                    checkIsGroupHost(event.getStructAt6(), sender);
                                                    groupStarter.handleGroupStarted(RtcMessageHelper.toUuid(event.getStructAt6()));
                                                    return event.getStructAt4();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupConversationEarlyStart"))
                                                .onErrorReturnItem(event.getStructAt4());
                                    });
                            break;

                        case 69:
                            // Type 69 replaces the participant list of the named conversation
                            // after the same host check; a rejected or failed update still
                            // acknowledges with getAckId.
                            groupAck = Observable.just(buffer)
                                    .map(ParticipantListRecord::getRootAs)
                                    .flatMap(msg -> {
                                        return Observable.just(msg)
                                                .map(it -> {
                                                    checkIsGroupHost(msg.getConversationId(), sender);
                                                    messageStore.updateParticipants(msg);
                                                    return msg.getAckId();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupParticipantList"))
                                                .onErrorReturnItem(msg.getAckId());
                                    });
                            break;

                        case 71:
                            // Type 71 marks a member as having left after the host check. The ack
                            // id is produced by mapping markUserLeft's result, so in the normal
                            // path it goes out only after that result arrives.
                            groupAck = Observable.just(buffer)
                                    .map(ShortLongBoolTable::fromBuffer)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                .doOnNext(it -> {
                                                    checkIsGroupHost(event.getStruct(), sender);
                                                })
                                                .flatMap(it -> {
                                                    return groupLeaveHandler.markUserLeft(RtcMessageHelper.toUuid(event.getStruct()),
                                                                                       RtcMessageHelper.toUuid(event.getStructAt4()),
                                                                                       event.getShortValue(), event.getLongValue(), event.getFlag())
                                                            .doOnError(e -> a_2.a(e, "Failed to handle GroupConversationLeave message..."))
                                                            .toObservable()
                                                            .map(conversation -> event.getStructAt4());
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupConversationLeave"))
                                                .onErrorReturnItem(event.getStructAt4());
                                    });
                            break;

                        case 73:
                            // Type 73 saves a new group name after the host check on the record's
                            // struct, acknowledging with structAt4 either way.
                            groupAck = Observable.just(buffer)
                                    .map(StringTable::fromBuffer)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                .map(it -> {
                                                    checkIsGroupHost(event.getStruct(), sender);
                                                    groupNameUpdater.saveGroupName(RtcMessageHelper.toUuid(event.getStruct()), event.getText());
                                                    return event.getStructAt4();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupConversationNameUpdate"))
                                                .onErrorReturnItem(event.getStructAt4());
                                    });
                            break;

                        case 97:
                            // Type 97 sets a member's typing status in a group. The sender is
                            // translated to its group contact id through the conversation's
                            // contact list, which this case reads only once.
                            return Observable.just(buffer)
                                    .map(GroupTypingRecord::getRootAs)
                                    .flatMap(event -> {
                                        UUID conversationId = RtcMessageHelper.toUuid(event.getConversationId());
                                        return messageStore.observeConversation(conversationId)
                                                .take(1L)
                                                .cast(GroupConversation.class)
                                                .map(groupConversation -> {
                                                    // -1 marks "sender not found", since a matched
                                                    // member's id replaces it; the break keeps the first
                                                    // matching contact.
                                                    int contactId = -1;
                                                    for (GroupContact contact : groupConversation.getContacts()) {
                                                        if (sender.equals(contact.getContactUuid())) {
                                                            contactId = contact.getGroupContactId();
                                                            break;
                                                        }
                                                    }
                                                    if (contactId == -1) {
                                                        a_2.b("Invalid GroupContact send typing status...");
                                                        // Returning false lets a typing update from a
                                                        // non-member surface at the receive subscriber's
                                                        // filter without touching the store.
                                                        return false;
                                                    }
                                                    typingStatusStore.setGroupTypingStatus(conversationId, contactId, event.getStatus());
                                                    return true;
                                                });
                                    });

                        case 98:
                            // Type 98 takes the conversation id from the record, not from the
                            // sender, and stores that status directly.
                            return Observable.just(buffer)
                                    .map(TypingRecord::getRootAs)
                                    .map(event -> {
                                        UUID conversationId = RtcMessageHelper.toUuid(event.getConversationId());
                                        typingStatusStore.setTypingStatus(conversationId, event.getStatus());
                                        return true;
                                    });

                        case 99:
                            // Type 99 stores a group text message and, when the sender is not the
                            // group's host, forwards it to the other accepted members. In every
                            // case it acknowledges with getAckId.
                            groupAck = Observable.just(buffer)
                                    .map(GroupTextRecord::getRootAs)
                                    .flatMap(msg -> {
                                        return Observable.just(msg)
                                                .map(it -> {
                                                    // Despite its name, this holds the record's
                                                    // conversation id; the message is stored under that
                                                    // conversation and it is used as the group lookup
                                                    // key.
                                                    UUID userId = RtcMessageHelper.toUuid(msg.getConversationId());
                                                    GroupTextMessageImpl message =
                                                            GroupTextMessageImpl.newReceivedMessage(
                                                                    RtcMessageHelper.toUuid(msg.getMessageId()),
                                                                    userId,
                                                                    msg.getSentTime(), msg.getExpiryTime(),
                                                                    msg.getSenderId(), msg.getText());
                                                    messageStore.addMessage(userId, message);

                                                    // If I'm the host of the GConv and I got a chat message from a member
                                                    // I need to forward it on to other members.
                                                    GroupConversation conversation = messageStore.getGroupConversation(userId);
                                                    if (!conversation.getHostContactUuid().equals(sender)) {
                                                        for (GroupContact contact : conversation.getContacts()) {
                                                            // Don't send it back to the person who sent it to me, and only send it to members who accepted
                                                            if (!sender.equals(contact.getContactUuid()) && contact.hasAccepted()) {
                                                                // Each copy is re-encoded rather than reusing the
                                                                // received payload; the message uuid fills two of
                                                                // the encoder's id slots, and the queue entry
                                                                // expires at the message's own expiry time.
                                                                outgoingMessageSender.queueMessage(contact.getContactUuid(), message.getMessageUuid(),
                                                                        (byte) 99,
                                                                        ConversationDetailsMessage.encode(message.getMessageUuid(), message.getConversationUuid(),
                                                                                message.getMessageUuid(), message.getSenderId(), message.getText(), message.getSentTime(),
                                                                                message.getExpiryTime()),
                                                                        message.getExpiryTime());
                                                            }
                                                        }
                                                    }

                                                    return msg.getAckId();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupTextMessage"))
                                                .onErrorReturnItem(msg.getAckId());
                                    });
                            break;

                        case 101:
                            // Type 101 passes the sender, conversation id, record value and
                            // message id to sendMessageSeen and sends no acknowledgement.
                            return Observable.just(buffer)
                                    .map(ShortTable::fromBuffer)
                                    .map(event -> {
                                        UUID messageId = RtcMessageHelper.toUuid(event.getMessageId());
                                        UUID conversationId = RtcMessageHelper.toUuid(event.getConversationId());
                                        groupCallUpdater.sendMessageSeen(sender, conversationId, event.getValue(), messageId);
                                        return true;
                                    });

                        case 103:
                            // Type 103 stores a group screenshot entry and, when this device's
                            // group contact id is 0, queues a copy to the other members. It
                            // acknowledges with structAt4 even on failure.
                            groupAck = Observable.just(buffer)
                                    .map(ShortLongTable::fromBuffer)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                .map(it -> {
                                                    UUID userId = RtcMessageHelper.toUuid(event.getStruct());
                                                    GroupScreenshotMessageImpl msg = new GroupScreenshotMessageImpl(RtcMessageHelper.toUuid(event.getStructAt4()), userId, event.getLongValue(),
                                                            event.getLongValue() + TimeLimit.ONE_HOUR.getMilliseconds(), event.getShortValue(), false);
                                                    messageStore.addMessage(userId, msg);
                                                    GroupConversation conversation = messageStore.getGroupConversation(userId);

                                                    // I'm the host, I should send the party a message
                                                    if (conversation.getMyGroupContactId() == 0) {
                                                        for (GroupContact contact : conversation.getContacts()) {
                                                            // Don't send it to the person who sent it to me
                                                            if (contact.getGroupContactId() != event.getShortValue()) {
                                                                outgoingMessageSender.queueMessage(contact.getContactUuid(), msg.getMessageUuid(),
                                                                        (byte) 103,
                                                                        UuidPairLongMessage.encode(msg.getMessageUuid(), msg.getConversationUuid(), msg.getSenderId(), msg.getSentTime()),
                                                                        msg.getSentTime() + TimeLimit.ONE_HOUR.getMilliseconds());
                                                            }
                                                        }
                                                    }
                                                    return event.getStructAt4();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupMessageScreenshot"))
                                                .onErrorReturnItem(event.getStructAt4());
                                    });
                            break;

                        case 105:
                            // Type 105 passes the record's conversation id and status to
                            // leaveGroupLiveInChat, with no membership check and no
                            // acknowledgement.
                            return Observable.just(buffer)
                                    .map(IntOnlyTable::fromBuffer)
                                    .map(event -> {
                                        UUID conversationId = RtcMessageHelper.toUuid(event.getConversationId());
                                        typingStatusStore.leaveGroupLiveInChat(conversationId, event.getStatus());
                                        return true;
                                    });

                        case 107:
                            // Type 107 mirrors type 103 for screen recordings, adding the record's
                            // flag to the stored entry.
                            groupAck = Observable.just(buffer)
                                    .map(BoolShortLongTable::fromBuffer)
                                    .flatMap(event -> {
                                        return Observable.just(event)
                                                .map(it -> {
                                                    UUID userId = RtcMessageHelper.toUuid(event.getStruct());
                                                    GroupScreenRecordingMessageImpl msg = new GroupScreenRecordingMessageImpl(RtcMessageHelper.toUuid(event.getStructAt4()), userId, event.getLongValue(),
                                                            event.getLongValue() + TimeLimit.ONE_HOUR.getMilliseconds(), event.getShortValue(), false, event.getFlag());
                                                    messageStore.addMessage(userId, msg);
                                                    GroupConversation conversation = messageStore.getGroupConversation(userId);

                                                    // I'm the host, I should send the party a message
                                                    if (conversation.getMyGroupContactId() == 0) {
                                                        for (GroupContact contact : conversation.getContacts()) {
                                                            // Don't send it to the person who sent it to me
                                                            if (contact.getGroupContactId() != event.getShortValue()) {
                                                                outgoingMessageSender.queueMessage(contact.getContactUuid(), msg.getMessageUuid(),
                                                                        (byte) 107,
                                                                        payload,
                                                                        TimeLimit.ONE_HOUR.getMilliseconds() + msg.getSentTime());
                                                            }
                                                        }
                                                    }
                                                    return event.getStructAt4();
                                                })
                                                .doOnError(e -> a_2.a(e, "Error handling GroupMessageScreenshot"))
                                                .onErrorReturnItem(event.getStructAt4());
                                    });
                            break;

                        case 109:
                            // Type 109 repeats the group member lookup of type 97 and stores a
                            // live-in-chat status instead of a typing status; an unknown sender
                            // again yields false.
                            return Observable.just(buffer)
                                    .map(GroupLiveInChatRecord::getRootAs)
                                    .flatMap(event -> {
                                        UUID conversationId = RtcMessageHelper.toUuid(event.getConversationId());
                                        return messageStore.observeConversation(conversationId)
                                                .take(1L)
                                                .cast(GroupConversation.class)
                                                .map(groupConversation -> {
                                                    int contactId = -1;
                                                    for (GroupContact contact : groupConversation.getContacts()) {
                                                        if (sender.equals(contact.getContactUuid())) {
                                                            contactId = contact.getGroupContactId();
                                                            break;
                                                        }
                                                    }
                                                    if (contactId == -1) {
                                                        a_2.b("Invalid GroupContact send live in chat status...");
                                                        return false;
                                                    }
                                                    typingStatusStore.setGroupLiveInChat(conversationId, contactId, event.getStatus());
                                                    return true;
                                                });
                                    });

                        case 111:
                            // Type 111 stores a live-in-chat status keyed by the record's
                            // conversation id alone.
                            return Observable.just(buffer)
                                    .map(IntTable::fromBuffer)
                                    .map(event -> {
                                        UUID conversationId = RtcMessageHelper.toUuid(event.getConversationId());
                                        typingStatusStore.setLiveInChat(conversationId, event.getStatus());
                                        return true;
                                    });

                        case 112:
                            // Type 112 settles one of our queued outgoing messages: the record's
                            // message id and the sender go to ackMessage, and nothing is sent
                            // back.
                            return Observable.just(buffer)
                                    .map(AckRecord::getRootAs)
                                    .map(event -> {
                                        UUID msgId = RtcMessageHelper.toUuid(event.getMessageId());
                                        a_2.a("Got Ack: %s", msgId);
                                        outgoingMessageSender.ackMessage(msgId, sender);
                                        return true;
                                    });

                        case 113:
                            // Type 113 does the same as type 112 from a differently shaped record.
                            return Observable.just(buffer)
                                    .map(ValueRecord::getRootAs)
                                    .map(event -> {
                                        outgoingMessageSender.ackMessage(RtcMessageHelper.toUuid(event.getMessageId()), sender);
                                        return true;
                                    });

                        case 120:
                            // Type 120 emits true for each item refreshContact produces, so the
                            // number of results follows that Observable rather than being exactly
                            // one.
                            return Observable.just(buffer)
                                    .map(StatusRequestRecord::getRootAs)
                                    .flatMap(event -> {
                                        return sessionStore.refreshContact(sender);
                                    })
                                    .map(event -> true);

                        case 121:
                            // Types 121, 123 and 124 parse their record only to validate the
                            // buffer; the side effect uses nothing but the sender.
                            return Observable.just(buffer)
                                    .map(StatusReplyRecord::getRootAs)
                                    .doOnNext(event -> {
                                        sessionStore.onContactDeleted(sender);
                                    })
                                    .map(event -> true);

                        case 122:
                            // Type 122 returns pingIfActive's own Booleans, so a false from it
                            // reaches the receive subscriber's filter.
                            return Observable.just(buffer)
                                    .map(IndexRecord::getRootAs)
                                    .flatMap(event -> {
                                        return liveInChatStore.pingIfActive(sender);
                                    });

                        case 123:
                            return Observable.just(buffer)
                                    .map(KeyRecord::getRootAs)
                                    .doOnNext(event -> {
                                        liveInChatStore.removeContactPing(sender);
                                    })
                                    .map(event -> true);

                        case 124:
                            return Observable.just(buffer)
                                    .map(StatusPingRecord::getRootAs)
                                    .doOnNext(event -> {
                                        sessionStore.setContactOffline(sender);
                                    })
                                    .map(event -> true);

                        default:
                            // Thrown inside flatMap, this becomes an error that handleMessage maps
                            // to false. The transport receipt has already been sent, but no
                            // encrypted ack is.
                            throw new RuntimeException("Unknown message type: " + msgType);
                    }
                    Observable<byte[]> encodedAck;
                    if (directAck != null) {
                        // Each direct ack id is turned into bytes by the conversation-id encoder
                        // before encryption.
                        encodedAck = directAck.map(ConversationIdEncoder::encodeConversationId);
                    } else {
                        if (groupAck == null) {
                            // Only reachable if a case breaks without setting either source; every
                            // case shown either returns or sets exactly one of them.
                            throw new RuntimeException("We should never be here, either it will return an observable before here, or it will be an Ack or GroupAck");
                        }
                        encodedAck = groupAck.map(GroupAckEncoder::encode);
                    }
                    // zipWith pairs each ack with one emission of the crypto service and encrypts
                    // it addressed to the sender's uuid string. If the service never emits, no ack
                    // is sent.
                    return encodedAck
                            .zipWith(keyStore.observeCryptoService(), (conversationIdEncoded, session) -> session.encrypt(sender.toString(), conversationIdEncoded))
                            .doOnNext(encrypted -> {
                                // A failed encryption is raised as FailedToSendException, so
                                // handleMessage reports false for the whole message even though
                                // its handler's work already happened.
                                if (!encrypted.isSuccess()) {
                                    throw new FailedToSendException(encrypted.getError());
                                }
                            })
                            .map(CryptoResult::getData)
                            .map(encrypted -> {
                                // Each reply gets a fresh random UUID as its own message id and is
                                // addressed to the sender.
                                byte[] msg = MessageEncoder.encode(UUID.randomUUID(), sender, encrypted);
                                connection.sendBytes(msg);
                                return true;
                            });
                });
    }


    /**
     * The record's child becomes the stored message's uuid, the same value case 3 returns as its
     * ack id.
     */
    private Message createTextMessage(UUID convId, UUID senderId, SessionRecord event) {
        return DirectTextMessageImpl.newReceivedMessage(RtcMessageHelper.toUuid(event.getChild()), convId, event.getUpdated(),
                       event.getExpires(), senderId, event.getToken());
    }

    private Message createMediaMessage(UUID convId, UUID senderId, MediaRecord event) {
        // The whole data buffer is copied into a new array sized from getDataLength, so the media
        // is held in memory in full before it is stored.
        byte[] rawImage = new byte[event.getDataLength()];
        event.getData().get(rawImage);
        return DirectMediaMessageImpl.newReceivedMessage(RtcMessageHelper.toUuid(event.getChild()), convId,
                       event.getSentTime(), event.getExpiryTime(), senderId, event.getCaption(), rawImage, event.getMediaType());
    }

    /**
     * Screenshot entries take their expiry from the record's timestamp plus
     * ONE_HOUR.getMilliseconds(), never from the record; the false argument is the same one the
     * group variant in case 103 passes.
     */
    private Message createScreenshotMessage(UUID convId, UUID senderId, EventRecord event) {
        return new DirectScreenshotMessageImpl(RtcMessageHelper.toUuid(event.getChild()), convId,
                event.getTimestamp(),
                event.getTimestamp() + TimeLimit.ONE_HOUR.getMilliseconds(),
                senderId, false);
    }

    /**
     * Buzz entries use the same one-hour expiry rule as screenshots and reuse the child as their
     * uuid.
     */
    private Message createBuzzMessage(UUID convId, UUID senderId, BuzzRecord event) {
        return DirectBuzzMessageImpl.newReceivedBuzzMessage(RtcMessageHelper.toUuid(event.getChild()), convId,
                event.getTimestamp(),
                event.getTimestamp() + TimeLimit.ONE_HOUR.getMilliseconds(),
                senderId);
    }

    /**
     * Same timestamp and expiry derivation as screenshots, plus the record's flag.
     */
    private Message createScreenRecordingMessage(UUID convId, UUID senderId, ScreenRecordingRecord event) {
        return new DirectScreenRecordingMessageImpl(RtcMessageHelper.toUuid(event.getChild()), convId, event.getTimestamp(),
                event.getTimestamp() + TimeLimit.ONE_HOUR.getMilliseconds(),
                senderId, false, event.getFlag());
    }

    /**
     * The argument is the sender's uuid. take(1) reads only the current contact, and an unknown
     * contact that emits nothing leaves the caller with no conversation, so nothing is stored or
     * acknowledged.
     */
    private Observable<UUID> observeDirectConversationUuid(UUID token) {
        return contactStore.observeContact(token)
                .take(1L)
                .map(contact -> messageStore.getDirectConversationUuid(contact.getContactUuid()));
    }

    /**
     * Runs one parsed envelope through decryption and processMessage. The sender comes from the
     * envelope, not the plaintext, and every handler relies on it. onErrorReturn turns any failure
     * after parsing into false so a single bad message cannot end the receive subscription.
     */
    private ObservableSource<Boolean> handleMessage(Message2 event) {
        UUID sender = RtcMessageHelper.toUuid(event.getSender());
        return Observable.just(event)
                .map(Message2::getPayload)
                .flatMap(buffer -> {
                    // Decryption uses the same crypto service stream the ack tail uses for
                    // encryption.
                    return CryptUtil.decrypt(sender, keyStore.observeCryptoService(), buffer);
                })
                .flatMap(bytes -> {
                    return processMessage(sender, bytes);
                })
                .onErrorReturn(e -> {
                    a_2.a(e, "Failed to handle message");
                    return Boolean.FALSE;
                });
    }

    /**
     * Resolves the group from the given struct and throws NotGroupHostException unless its host
     * uuid equals the sender. Callers inside the switch rely on onErrorReturnItem to still
     * acknowledge a rejected update.
     */
    private void checkIsGroupHost(TimestampStruct groupConversationNodeId, UUID sender) throws NotGroupHostException {
        GroupConversation groupConversation = messageStore.getGroupConversation(
                RtcMessageHelper.toUuid(groupConversationNodeId));
        // If the sender isn't the host of the group conversation throw an exception.
        if (!groupConversation.getHostContactUuid().equals(sender)) {
            throw new NotGroupHostException();
        }
    }

    /**
     * Unchecked exception carrying the crypto error text from a failed ack encryption; it travels
     * as an Rx error and ends as false in handleMessage.
     */
    public static class FailedToSendException extends RuntimeException {
        public FailedToSendException(String detailMessage) {
            super(detailMessage);
        }
    }

}
