package com.rendanor.zeromessenger.presentation.conversationtitle;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.UUID;

/**
 * Combines a conversation's title with whether its newest message is unread, and pushes both to
 * the view on the main thread.
 */
public class ConversationTitlePresenter extends a_2<ConversationTitleView> {

    private Disposable titleSubscription;

    private final ContactStore contacts;
    private final ConversationRepository conversations;

    public ConversationTitlePresenter(ContactStore contacts, ConversationRepository conversations) {
        this.contacts = contacts;
        this.conversations = conversations;
    }

    public void loadTitle(UUID conversationUuid) {
        // combineLatest emits only after both the title and the unread flag have a value, then
        // again whenever either changes.
        titleSubscription = Observable
                .combineLatest(
                    conversations.observeConversation(conversationUuid).flatMap(conversation -> {
                        if (conversation instanceof GroupConversation) {
                            return Observable.just(((GroupConversation) conversation).getGroupName());
                        } else {
                            // Any conversation that is not a GroupConversation is cast to
                            // DirectConversation; any other type fails here and reaches the error
                            // handler.
                            return contacts.observeContact(((DirectConversation) conversation).getOtherContactUuid())
                                    .map(Contact::getName);
                        }
                    }),
                    conversations.observeMessages(conversationUuid)
                            .map(messages -> {
                                try {
                                    // Collections.max throws NoSuchElementException on an empty
                                    // list, so a conversation with no messages counts as read.
                                    Message latest = Collections.max(messages, (m1, m2) -> Long.compare(m1.getSentTime(), m2.getSentTime()));
                                    return latest.getState() == Message.State.Received && !latest.isRead();
                                } catch (NoSuchElementException e) {
                                    return false;
                                }
                            }),
                    Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (c() != null) {
                        c().showTitle(pair.first, pair.second);
                    }
                }, e -> p.a.a_2.a(e, "Failed to get Conversation Title"));
    }

    @Override
    public void b() {
        // Clearing the field after disposing makes a repeated call skip the dispose before
        // super.b().
        if (titleSubscription != null) {
            titleSubscription.dispose();
            titleSubscription = null;
        }
        super.b();
    }
}
