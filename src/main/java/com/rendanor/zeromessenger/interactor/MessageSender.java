/*
 * Queues outgoing messages, sends them over the inherited connection when the recipient is online,
 * and keeps each stored message's state in step through MessageStatusUpdater. Queued entries stay
 * in the ContactRepository queue until they are acked, deleted or expired. While connected, a
 * one-second timer drops the head entry once the server clock passes its expiry. For a media
 * message, the local file is first encrypted with a fresh AES key and uploaded, and a replacement
 * message carrying the returned URL and key is sent. The upload uses a Bundle2 awaited from the
 * call signalling transport. onContactOnline flushes one contact's pending entries when that
 * contact comes online.
 */
package com.rendanor.zeromessenger.interactor;

import records.MediaPayload;
import app.schema.Bundle2;
import app.schema.Note;
import app.schema.Pair;

import android.net.Uri;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.DirectMediaMessageImpl;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.QueuedMessage;
import com.rendanor.zeromessenger.data.model.UploadResponse;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.scheduling.UploadService;
import com.rendanor.zeromessenger.protocol.messages.GroupMessageEncoder;
import com.rendanor.zeromessenger.wire.request.MessageEncoder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.joda.time.DateTime;

import p.a.a_2;

import retrofit2.Retrofit;

public class MessageSender extends ConnectedStateInteractor {
    private final ChatStore cryptoKeyStore;
    private final ServerClock clock;
    /**
     * Holds the outgoing queue despite its type name; enqueue, removal, lookup by sender and the
     * expiry check all go through it.
     */
    private final ContactRepository messageQueueStore;
    private final ContactStatusStore contactStore;
    private final MessageStatusUpdater messageStore;
    private final UploadService uploadService;
    private final CallSignallingTransport socketClient;

    public MessageSender(
            ChatStore cryptoKeyStore,
            ConnectionManager incomingConnection,
            ServerClock clock,
            ContactRepository messageQueueStore,
            ContactStatusStore contactStore,
            MessageStatusUpdater messageStore,
            Retrofit retrofit,
            CallSignallingTransport socketClient) {
        super(incomingConnection);
        this.cryptoKeyStore = cryptoKeyStore;
        this.clock = clock;
        this.messageQueueStore = messageQueueStore;
        this.contactStore = contactStore;
        this.messageStore = messageStore;
        // The upload API is created once from the injected Retrofit instance.
        this.uploadService = retrofit.create(UploadService.class);
        this.socketClient = socketClient;
    }

    @Override
    protected Disposable runWhenConnected() {
        // Ticks every second while the subscription lives. Each tick removes at most one expired
        // entry, so a backlog of 5 expired entries takes about 5 seconds to clear.
        return Observable.interval(1L, TimeUnit.SECONDS)
                .doOnNext(i -> removeExpiredMessages())
                .subscribe();
    }

    /**
     * Looks only at the queue's next entry. For example, expiry 1000 at server time 1000 is
     * removed, because the test is >=. No message state is changed for the removed entry.
     */
    private void removeExpiredMessages() {
        final QueuedMessage nextMessage = messageQueueStore.getNextMessage();
        if (nextMessage != null) {
            final long currentTime = clock.currentTime();
            if (currentTime >= nextMessage.getExpiry()) {
                a_2.a("Deleting expired message from queue: type=%d, recipient=%s, %d>=%d",
                        nextMessage.getMessageType(),
                        nextMessage.getToUuid(),
                        currentTime,
                        nextMessage.getExpiry()
                );
                messageQueueStore.remove(nextMessage);
            }
        }
    }

    /**
     * Returns the raw 32 bytes of a new 256-bit key. The same key encrypts the file and is later
     * embedded in the replacement message.
     */
    private byte[] generateAesKey() throws NoSuchAlgorithmException {
        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(256, new SecureRandom());
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    private QueuedMessage uploadMediaMessage(QueuedMessage queuedMessage) throws Exception {
        byte[] decrypted = queuedMessage.getEncrypted();
        // The stored payload's first byte is skipped, and the rest is parsed as a MediaPayload.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(decrypted, 1, decrypted.length));
        final MediaPayload payload = MediaPayload.parse(buffer);
        String url = payload.getUrl();
        // A URL that already starts with http counts as uploaded, so the message is returned
        // unchanged.
        if (url != null && url.startsWith("http")) {
            return queuedMessage;
        }
        // Any other URL is parsed as a local URI and its path opened as a file.
        final File file = new File(Uri.parse(url).getPath());

        // The current time in milliseconds becomes the file name of the multipart part.
        String timeStr = String.valueOf(DateTime.now().getMillis());
        final MediaType MEDIA_TYPE_BYTES = MediaType.parse("application/octet-stream");

        byte[] key = generateAesKey();
        byte[] bytes = readFileBytes(file);
        // encryptAes returns null on any failure; the message is then marked UploadingFailed and
        // the upload aborts.
        byte[] encryptedFile = encryptAes(key, bytes);
        if (encryptedFile == null) {
            messageStore.updateMessageState(queuedMessage.getMessageType(), queuedMessage.getCommUuid(), Message.State.UploadingFailed);
            throw new Exception("Unable to encrypt image");
        } else {
            final RequestBody requestFile = RequestBody.create(MEDIA_TYPE_BYTES, encryptedFile);
            MultipartBody.Part file1 = MultipartBody.Part.createFormData("data", timeStr, requestFile);
            messageStore.updateMessageState(queuedMessage.getMessageType(), queuedMessage.getCommUuid(), Message.State.Uploading);

            Bundle2 bundle;
            try {
                // Blocks the calling thread until observeCallMessages emits its first item or 30
                // seconds pass. The item is cast to Bundle2. A timeout or error marks the message
                // UploadingFailed and is rethrown. The inner subscription is handed to the
                // emitter, so it is disposed together with the Single.
                bundle = (Bundle2) Single.create((SingleOnSubscribe<Object>) emitter -> emitter.setDisposable(socketClient
                        .observeCallMessages(UUID.randomUUID())
                        .subscribe(emitter::onSuccess, emitter::onError))).timeout(30, TimeUnit.SECONDS).toFuture().get();
            } catch (Exception e) {
                messageStore.updateMessageState(queuedMessage.getMessageType(), queuedMessage.getCommUuid(), Message.State.UploadingFailed);
                throw e;
            }

            // The body and title of the bundle's first note are passed to uploadFile together with
            // the multipart part.
            Note note = bundle.getNote(0);

            // Also blocks; a null response or a null URL marks the message UploadingFailed.
            UploadResponse uploadResponse = uploadService.uploadFile(note.getBody(), note.getTitle(), file1).toFuture().get();
            if (uploadResponse != null && uploadResponse.url != null) {
                // Saves the URL and key onto the stored media message first. The replacement below
                // keeps the comm UUID, recipient, type and expiry, and gets a new UUID and the
                // current server time. It is only returned from this method; nothing here puts it
                // into the queue.
                messageStore.updateMediaMessage(queuedMessage.getMessageType(), queuedMessage.getCommUuid(), uploadResponse.url, key);
                // Re-queue the message carrying the uploaded URL and its key
                return new QueuedMessage(UUID.randomUUID(), queuedMessage.getCommUuid(), queuedMessage.getToUuid(), queuedMessage.getMessageType(),
                        GroupMessageEncoder.encodeGroupMessage(queuedMessage.getCommUuid(), uploadResponse.url, key, payload.getMediaType(), payload.getSentTime(), payload.getExpiryTime()),
                        queuedMessage.getExpiry(), clock.currentTime());
            } else {
                messageStore.updateMessageState(queuedMessage.getMessageType(), queuedMessage.getCommUuid(), Message.State.UploadingFailed);
                throw new Exception("Upload response was null");
            }
        }
    }

    /**
     * Sends the entry's stored bytes; the queue entry stays in place until ackMessage removes it.
     */
    private void sendQueuedMessage(QueuedMessage message) {
        sendMessageToServer(message.getToUuid(), message.getCommUuid(), message.getMessageType(), message.getEncrypted());
    }

    /**
     * Public queue entry points always pass handleExpiry true. The shorter overloads use
     * MessageCleanupPolicy.NONE, so no older entries are removed before enqueueing.
     */
    public void queueMediaMessage(UUID senderUuid, UUID messageUuid, byte messageType, DirectMediaMessageImpl message, long expiry, MessageCleanupPolicy messageCleanupPolicy) {
        queueMediaMessageAsync(senderUuid, messageUuid, messageType, message, expiry, true, messageCleanupPolicy);
    }

    public void queueMediaMessage(UUID senderUuid, UUID messageUuid, byte messageType, DirectMediaMessageImpl message, long expiry) {
        queueMediaMessage(senderUuid, messageUuid, messageType, message, expiry, MessageCleanupPolicy.NONE);
    }

    public void queueMessage(UUID senderUuid, UUID messageUuid, byte messageType, byte[] messageData, long expiry, MessageCleanupPolicy messageCleanupPolicy) {
        queueMessageAsync(senderUuid, messageUuid, messageType, messageData, expiry, true, messageCleanupPolicy);
    }

    public void queueMessage(UUID senderUuid, UUID messageUuid, byte messageType, byte[] messageData, long expiry) {
        queueMessage(senderUuid, messageUuid, messageType, messageData, expiry, MessageCleanupPolicy.NONE);
    }

    /**
     * Builds an entry whose payload encodes the local file path, with a one-byte key argument.
     * defer creates the entry at subscription time, so the server time is read then. With
     * handleExpiry, the cleanup policy runs and the original entry is enqueued before the upload,
     * so a failed upload still leaves it queued. The uploaded replacement is sent only if the
     * recipient is online. The work runs on the io scheduler, and results arrive on the Android
     * main thread.
     */
    private Disposable queueMediaMessageAsync(UUID senderUuid, UUID messageUuid, byte messageType, final DirectMediaMessageImpl message, long expiry, boolean handleExpiry, MessageCleanupPolicy messageCleanupPolicy) {
        if (handleExpiry) {
            a_2.a("sending message with expiry=%d", expiry);
        }
        return Observable.defer((Callable<io.reactivex.ObservableSource<QueuedMessage>>) () -> Observable.just(new QueuedMessage(
                UUID.randomUUID(),
                messageUuid,
                senderUuid,
                messageType,
                GroupMessageEncoder.encodeGroupMessage(message.getMessageUuid(), message.getUrl().getPath(), new byte[]{0}, message.getMediaType().getValue(), message.getSentTime(), message.getExpiryTime()),
                expiry,
                clock.currentTime())))
                .doOnNext(queuedMessage -> {
                    if (handleExpiry) {
                        int removedMessages = messageCleanupPolicy.removeOldMessages(messageQueueStore);
                        a_2.a("Queueing %s, expiry=%d, removed %d old messages", queuedMessage.getCommUuid(), queuedMessage.getExpiry(), removedMessages);
                        messageQueueStore.enqueue(queuedMessage);
                    }
                })
                .map(queuedMessage -> uploadMediaMessage(queuedMessage))
                .flatMap(queuedMessage -> {
                    return Observable.just(contactStore.isOnline(queuedMessage.getToUuid()))
                            .doOnNext(isOnline -> {
                                if (isOnline) {
                                    sendQueuedMessage(queuedMessage);
                                } else {
                                    // Offline recipients get state Pending; onContactOnline later
                                    // sends the queued entry.
                                    messageStore.updateMessageState(queuedMessage.getMessageType(), queuedMessage.getCommUuid(), Message.State.Pending);
                                }
                            });
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) sentMessage -> {
                            a_2.a("Added message to queue, then %s message", sentMessage ? "sent" : "didn't send");
                        },
                        (Consumer<Throwable>) error -> a_2.a(error, "Failed to add message to queue!")
                );
    }

    /**
     * Skips logging, cleanup and enqueueing, because handleExpiry is false. The message is sent
     * only if the recipient is online right now, and nothing is kept otherwise.
     */
    public void queueMessageWithoutExpiry(UUID senderUuid, UUID messageUuid, byte messageType, byte[] decryptedMessage) {
        queueMessageAsync(senderUuid, messageUuid, messageType, decryptedMessage, 0L, false, MessageCleanupPolicy.NONE);
    }

    /**
     * Loads the contact's pending entries on the io scheduler and sends them in order. Type 13
     * entries go through uploadMediaMessage first, so a local file is uploaded and an http URL
     * passes straight through. The first exception, such as a failed upload, stops the loop, and
     * the remaining entries stay unsent until the next call.
     */
    Disposable onContactOnline(UUID uuid) {
        return Observable.just(uuid)
                .map(messageQueueStore::getPendingMessages)
                .doOnNext(messages -> a_2.a("Contact <%s> is now online, sending %d queued messages", uuid, messages.size()))
                .flatMap((Function<List<QueuedMessage>, Observable<QueuedMessage>>) Observable::fromIterable)
                .doOnNext(message -> {
                    if (message.getMessageType() == 13) {
                        sendQueuedMessage(uploadMediaMessage(message));
                    } else {
                        sendQueuedMessage(message);
                    }
                })
                .toList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        messages -> a_2.a("Sent all pending messages to contact that came online"),
                        throwable -> a_2.a(throwable, "Failed to send all pending messages to contact that came online")
                );
    }

    /**
     * Same flow as queueMediaMessageAsync, but with no upload and no scheduler switch, so it runs
     * on the subscribing thread. An offline recipient gets no state change. The logged true or
     * false is the online flag, not whether the send succeeded.
     */
    private Disposable queueMessageAsync(UUID senderUuid, UUID messageUuid, byte messageType, byte[] messageData, long expiry, boolean handleExpiry, MessageCleanupPolicy messageCleanupPolicy) {
        if (handleExpiry) {
            a_2.a("sending message with expiry=%d", expiry);
        }
        return Observable.defer((Callable<io.reactivex.ObservableSource<QueuedMessage>>) () -> Observable.just(new QueuedMessage(
                UUID.randomUUID(),
                messageUuid,
                senderUuid,
                messageType,
                messageData,
                expiry,
                clock.currentTime())))
                .doOnNext(queuedMessage -> {
                    if (handleExpiry) {
                        int removedMessages = messageCleanupPolicy.removeOldMessages(messageQueueStore);
                        a_2.a("Queueing %s, expiry=%d, removed %d old messages", queuedMessage.getCommUuid(), queuedMessage.getExpiry(), removedMessages);
                        messageQueueStore.enqueue(queuedMessage);
                    }
                })
                .flatMap(queuedMessage -> {
                    return Observable.just(contactStore.isOnline(queuedMessage.getToUuid()))
                            .doOnNext(isOnline -> {
                                if (isOnline) {
                                    sendQueuedMessage(queuedMessage);
                                }
                            });
                })
                .subscribe((Consumer<Boolean>) sentMessage -> {
                            a_2.a("Added message to queue, then %s message", sentMessage ? "sent" : "didn't send");
                        },
                        (Consumer<Throwable>) error -> a_2.a(error, "Failed to add message to queue!")
                );
    }

    /**
     * Returns the new wire message UUID immediately, before the send completes. The stored
     * message, identified by uuid, goes to Sending on subscribe and to Sent when the first element
     * of the connection result is 1. Any error sets it back to Pending, including a result other
     * than 1, which is raised as UnexpectedResultException. The queue is not touched.
     */
    UUID sendMessageToServer(UUID toUuid, UUID uuid, byte messageType, byte[] message) {
        final UUID messageUuid = UUID.randomUUID();
        CryptUtil.encrypt(toUuid, cryptoKeyStore.getKey(), message)
                .flatMap(encrypted -> {
                    return MessageEncoder.encodeForConnection(
                            MessageEncoder.encodeMessage(messageUuid, toUuid, encrypted),
                            connection,
                            messageUuid);
                })
                .doOnNext(result -> {
                    if (result.getFirst() != 1) {
                        throw new UnexpectedResultException("Unexpected result: " + (int) result.getFirst());
                    }
                })
                .doOnSubscribe(r -> messageStore.updateMessageState(messageType, uuid, Message.State.Sending))
                .doOnError((Consumer<Throwable>) throwable -> messageStore.updateMessageState(messageType, uuid, Message.State.Pending))
                .subscribe((Consumer<Pair>) pair -> {
                            a_2.a("Successfully sent message");
                            messageStore.updateMessageState(messageType, uuid, Message.State.Sent);
                        },
                        (Consumer<Throwable>) error -> a_2.a(error, "Failed to send message"));
        return messageUuid;
    }

    /**
     * Returns the count reported by the queue store.
     */
    public int deleteMessagesFor(UUID contactUuid) {
        int deleted = messageQueueStore.deleteMessagesFor(contactUuid);
        a_2.a("Deleted %d messages for %s", deleted, contactUuid);
        return deleted;
    }

    /**
     * An ack counts only when a queued entry is found for this sender and id, and its recipient is
     * that same sender. Anything else returns with no change. On a match, the entry leaves the
     * queue and the stored message is marked Sent.
     */
    void ackMessage(UUID messageUuid, UUID fromUuid) {
        final QueuedMessage queuedMessage = messageQueueStore.findMessage(fromUuid, messageUuid);
        if (queuedMessage == null) {
            a_2.b("Acked non-existent message=%s!", messageUuid);
            return;
        }
        if (!queuedMessage.getToUuid().equals(fromUuid)) {
            a_2.b("%s tried to ack message sent to %s", fromUuid, queuedMessage.getToUuid());
            return;
        }
        a_2.a("Delete queued message: %s", messageUuid);
        messageQueueStore.remove(queuedMessage);
        messageStore.updateMessageState(queuedMessage.getMessageType(), queuedMessage.getCommUuid(), Message.State.Sent);
    }

    /**
     * Thrown inside the send chain for a result other than 1, so that doOnError marks the message
     * Pending.
     */
    static class UnexpectedResultException extends RuntimeException {
        UnexpectedResultException(String message) {
            super(message);
        }
    }

    /**
     * Runs just before an entry is enqueued to delete older entries. The number it returns is only
     * passed to a_2.a.
     */
    public abstract static class MessageCleanupPolicy {
        static final MessageCleanupPolicy NONE = new MessageCleanupPolicy() {
            @Override
            public int removeOldMessages(ContactRepository store) {
                return 0;
            }
        };

        /**
         * Deletes older entries of one message type for one recipient, as the store's
         * deleteOldMessagesFor decides.
         */
        static MessageCleanupPolicy removeOldMessagesFor(final UUID toUuid, final byte messageType) {
            return new MessageCleanupPolicy() {
                @Override
                public int removeOldMessages(ContactRepository store) {
                    return store.deleteOldMessagesFor(toUuid, messageType);
                }
            };
        }

        public abstract int removeOldMessages(ContactRepository platformQueuedMessageStore);
    }

    /**
     * Encrypts the whole array in one doFinal using AES/CBC/PKCS5PADDING. Any exception, such as a
     * key of the wrong length, is printed and null is returned. With a 32-byte key, a 100-byte
     * file becomes 112 bytes, because padding fills out the last 16-byte block.
     */
    public byte[] encryptAes(byte[] key, byte[] bytes) {
        byte[] encrypted;
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[]{
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
            });
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            aes.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            encrypted = aes.doFinal(bytes);
            return encrypted;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] readFileBytes(File file) {
        // Allocates the full file length, cast to int, in one buffer; returns null when opening or
        // reading throws IOException.
        byte[] buffer = new byte[(int) file.length()];
        BufferedInputStream in;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            in.read(buffer, 0, buffer.length);
            in.close();
            return buffer;
        } catch (IOException e) {
            a_2.a(e, "File to byte[] failed.");
        }
        return null;
    }
}
