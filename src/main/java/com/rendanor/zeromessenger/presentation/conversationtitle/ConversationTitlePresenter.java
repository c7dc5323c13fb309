package com.rendanor.zeromessenger.presentation.conversationtitle;

import c.b.f.f.j_2;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;

import d.c.a_2;

import i.a.w.b_2;

import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.UUID;

public class ConversationTitlePresenter extends a_2<ConversationTitleView> {

    private b_2 titleSubscription;

    private final ContactStore contacts;
    private final ConversationRepository conversations;

    public ConversationTitlePresenter(ContactStore contacts, ConversationRepository conversations) {
        this.contacts = contacts;
        this.conversations = conversations;
    }

    public void loadTitle(UUID conversationUuid) {
        titleSubscription = i.a.j_2
                .a(
                    conversations.observeConversation(conversationUuid).b(conversation -> {
                        if (conversation instanceof GroupConversation) {
                            return i.a.j_2.d(((GroupConversation) conversation).getGroupName());
                        } else {
                            return contacts.observeContact(((DirectConversation) conversation).getOtherContactUuid())
                                    .e(Contact::getName);
                        }
                    }),
                    conversations.observeMessages(conversationUuid)
                            .e(messages -> {
                                try {
                                    Message latest = Collections.max(messages, (m1, m2) -> Long.compare(m1.getSentTime(), m2.getSentTime()));
                                    return latest.getState() == Message.State.Received && !latest.isRead();
                                } catch (NoSuchElementException e) {
                                    return false;
                                }
                            }),
                    j_2::a)
                .a(i.a.v.b.a_2.a())
                .a(pair -> {
                    if (c() != null) {
                        c().showTitle(pair.a, pair.b);
                    }
                }, e -> p.a.a_2.a(e, "Failed to get Conversation Title"));
    }

    @Override
    public void b() {
        if (titleSubscription != null) {
            titleSubscription.dispose();
            titleSubscription = null;
        }
        super.b();
    }
}
