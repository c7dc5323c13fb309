/*
 * Base presenter for a conversation screen. loadMessages merges three sources into one stream: the
 * user's UUID, the conversation, and its messages sorted by sent time. It marks received messages
 * read and hands the list items built by the subclass to the view. sendText and sendMedia take one
 * conversation and UUID pair, stamp the send time from the server clock and pass the work to the
 * subclass's save hooks. All subscriptions share one CompositeDisposable, and once b() nulls it,
 * later load and send calls do nothing.
 */
package com.rendanor.zeromessenger.presentation.conversation;

import android.net.Uri;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupStartedMessage;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;

import d.c.a_2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class ConversationMessagesPresenter extends a_2<ConversationMessagesView> {
    private final UserStore messageRepository;
    private final ServerClock clock;
    /**
     * Set to null in b(); every public method checks it so calls made afterwards add no new
     * subscriptions.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    protected final ConversationRepository conversationRepository;

    public ConversationMessagesPresenter(UserStore messageRepository, ConversationRepository conversationRepository, ServerClock clock) {
        this.messageRepository = messageRepository;
        this.conversationRepository = conversationRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.clock = clock;
    }

    /**
     * combineLatest waits until all three sources have emitted once, then calls toListItems with
     * the latest value of each, and does so again whenever any source emits.
     */
    public void loadMessages(UUID conversationUuid) {
        if (disposables != null) {
            disposables.add(
                Observable.combineLatest(
                    messageRepository.observeUuid(),
                    conversationRepository.getConversation(conversationUuid),
                    conversationRepository
                        .getMessages(conversationUuid)
                        .map(list -> {
                            // Sorting a copy leaves the repository's list unmodified; order is
                            // ascending by sent time, so times 30, 10, 20 become 10, 20, 30.
                            ArrayList<Message> listCopy = new ArrayList<>(list);
                            Collections.sort(listCopy, (o1, o2) -> Long.compare(o1.getSentTime(), o2.getSentTime()));
                            return listCopy;
                        })
                        .doOnNext(list -> {
                            // Only the newest received message may send a receipt
                            boolean foundLatestReceived = false;
                            // Walks newest to oldest. The first received message that is not a
                            // GroupStartedMessage gets a receipt only if it is unread, and every
                            // older received message is marked read without one. For Received,
                            // Sent, Received (oldest first) with the newest unread, index 2 gets
                            // markAsRead(true) and index 0 gets markAsRead(false).
                            for (int i = list.size() - 1; i >= 0; i--) {
                                Message message = list.get(i);
                                if (message.getState() == Message.State.Received) {
                                    if (foundLatestReceived || message instanceof GroupStartedMessage) {
                                        markAsRead(message, false);
                                    } else {
                                        if (!message.isRead()) {
                                            markAsRead(message, true);
                                        }
                                        // Set even when the newest message was already read, so no
                                        // older message sends a receipt in that case either.
                                        foundLatestReceived = true;
                                    }
                                }
                            }
                        }),
                    this::toListItems
                )
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(messages -> {
                        // The result is skipped when c() returns null instead of being delivered.
                        if (c() != null) {
                            c().showMessages(messages);
                        }
                    }, error -> {
                        // An error ends this stream, so the screen gets no further lists until
                        // loadMessages is called again.
                        p.a.a_2.a(error, "Failed to get messages for conversation");
                    })
            );
        }
    }

    @Override
    public void b() {
        if (disposables != null) {
            // Nulling after dispose matters because a disposed CompositeDisposable would dispose
            // anything added later straight away; the null checks skip the add instead.
            disposables.dispose();
            disposables = null;
        }
        super.b();
    }

    /**
     * zipWith pairs the n-th conversation emission with the n-th UUID emission. The expiration
     * target is the send time plus the limit, so sentTime 1000 with a 5000 ms limit gives 6000.
     */
    public void sendText(UUID conversationUuid, String text, TimeLimit timeLimit) {
        if (disposables != null) {
            disposables.add(
                conversationRepository
                    .getConversation(conversationUuid)
                    .zipWith(messageRepository.observeUuid(), android.support.v4.util.Pair::create)
                    .subscribe(pairOfConversationAndUuid -> {
                        Conversation conversation = pairOfConversationAndUuid.first;
                        UUID myUuid = pairOfConversationAndUuid.second;
                        long sentTime = clock.currentTime();
                        saveText(conversation, sentTime, sentTime + timeLimit.getMilliseconds(), myUuid, text);
                    }, error -> {
                        // Odd, conversation must have been deleted between the call to this method and now
                        // I guess just move on
                        p.a.a_2.b(error, "Likely the conversation was deleted");
                    })
            );
        }
    }

    /**
     * Same flow as sendText, with the URIs, title and media type passed through to saveMedia
     * unchanged.
     */
    public void sendMedia(UUID conversationUuid, List<Uri> mediaURIs, String title, MediaMessage.MediaType mediaType, TimeLimit timeLimit) {
        if (disposables != null) {
            disposables.add(
                conversationRepository
                    .getConversation(conversationUuid)
                    .zipWith(messageRepository.observeUuid(), android.support.v4.util.Pair::create)
                    .subscribe(pairOfConversationAndUuid -> {
                        Conversation conversation = pairOfConversationAndUuid.first;
                        UUID myUuid = pairOfConversationAndUuid.second;
                        long sentTime = clock.currentTime();
                        saveMedia(conversation, sentTime, sentTime + timeLimit.getMilliseconds(), myUuid, mediaURIs, title, mediaType);
                    }, error -> {
                        // Odd, conversation must have been deleted between the call to this method and now
                        // I guess just move on
                        p.a.a_2.b(error, "Likely the conversation was deleted");
                    })
            );
        }
    }

    /**
     * Runs inside combineLatest, so it rebuilds the whole list on every emission from any of the
     * three sources.
     */
    protected abstract List<ChatItem> toListItems(UUID myUuid, Conversation conversation, List<Message> messages);
    protected abstract void saveText(Conversation conversation, long sentTime, long expirationTargetTime, UUID myUuid, String text);
    protected abstract void saveMedia(Conversation conversation, long sentTime, long expirationTargetTime, UUID myUuid, List<Uri> mediaURIs, String title, MediaMessage.MediaType mediaType);
    /**
     * Called from the newest-first pass; sendReceipt is true for at most one message per emission.
     */
    protected abstract void markAsRead(Message message, boolean sendReceipt);
}
