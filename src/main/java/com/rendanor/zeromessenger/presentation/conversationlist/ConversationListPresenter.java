package com.rendanor.zeromessenger.presentation.conversationlist;

import android.text.TextUtils;

import c.b.f.f.j_2;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.ui.conversation.BaseConversationFragment;

import d.c.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConversationListPresenter extends a_2<ConversationListView> {
    private final ConversationRepository conversationRepository;
    private final ConversationManager conversationDeleter;
    private i.a.w.a_2 disposables;
    private Collection<Conversation> conversations;
    private Conversation selectedConversation;

    public ConversationListPresenter(ConversationRepository conversationRepository,
                                     ConversationManager conversationManager, ContactStore contactStore) {
        super();
        this.conversationRepository = conversationRepository;
        this.conversationDeleter = conversationManager;
        disposables = new i.a.w.a_2();
    }

    private void showConversations() {
        if (c() != null) {
            List<Conversation> list = new ArrayList<>(conversations);
            if (selectedConversation != null) list.remove(selectedConversation);
            c().showConversations(list);
        }
    }

    @Override
    public void a(ConversationListView view) {
        super.a(view);

        disposables.c(conversationRepository.observeConversations()
                .a(i.a.e0.a_2.a())
                .b(conversations -> p.a.a_2.a("Conversation count=%d", conversations.size()))
                .h(conversations -> i.a.j_2.a(conversations)
                        .b(conversation -> {
                            return conversationRepository.observeMessages(conversation.getConversationUuid())
                                    .c(1L)
                                    .e(messages -> {
                                        if (messages.isEmpty()) return Long.MIN_VALUE;
                                        List<Message> sorted = new ArrayList<>(messages);
                                        Collections.sort(sorted, (l, r) -> Long.compare(r.getSentTime(), l.getSentTime()));
                                        return sorted.get(0).getSentTime();
                                    })
                                    .e(time -> j_2.a(conversation, time));
                        })
                        .b(pair -> p.a.a_2.a("Got Conversation <%s> with sent time %d", pair.a.getConversationUuid(), pair.b))
                        .a((left, right) -> {
                            p.a.a_2.a("sorting list");
                            return Long.compare(right.b, left.b);
                        })
                        .d()
                        .b(list -> p.a.a_2.a("Got %d Conversations", list.size()))
                        .b(list -> i.a.j_2.a(list)
                                .e(pair -> pair.a)
                                .b(conversation -> p.a.a_2.a("Dropped age"))
                                .l()
                                .d()))
                .a(i.a.v.b.a_2.a())
                .d(list -> {
                    conversations = list;
                    showConversations();
                })
        );
    }

    public void clearSelection() {
        if (selectedConversation != null) {
            conversationDeleter.removeConversationAsync(selectedConversation.getConversationUuid());
            selectedConversation = null;
        }
    }

    @Override
    public void b() {
        clearSelection();

        disposables.b();
        super.b();
    }

    private boolean isJoined(GroupConversation item) {
        if (!TextUtils.isEmpty(item.getMyNickname())) {
            return true;
        }
        for (GroupContact contact : item.getContacts()) {
            if (contact.getGroupContactId() == item.getMyGroupContactId()) {
                return contact.hasAccepted();
            }
        }
        return false;
    }

    public void deleteConversations(List<Conversation> conversations) {
        for (Conversation conversation : conversations) {
            BaseConversationFragment.drafts.remove(conversation.getConversationUuid());
            conversationDeleter.removeConversationAsync(conversation.getConversationUuid());
        }
    }

    public void onConversationClicked(GroupConversation item) {
        if (item.getMyGroupContactId() == 0 || isJoined(item)) {
            c().openConversation(item);
        } else {
            c().openPendingConversation(item);
        }
    }
}
