package com.rendanor.zeromessenger.ui.home.messages.badge;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.Message;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

public class BadgePresenter extends a_2<BadgeView> {
    private final ConversationRepository conversationRepository;
    private Disposable disposable;

    public BadgePresenter(ConversationRepository conversationRepository) {
        this.conversationRepository = conversationRepository;
    }

    @Override
    public void a(BadgeView view) {
        super.a(view);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = conversationRepository.observeConversations()
                .map(this::countUnread)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (c() != null) {
                        c().showUnreadCount(count);
                    }
                }, e -> p.a.a_2.a(e, "Failed to count unread conversations"));
    }

    // A conversation is unread when its latest message was received and not read
    private int countUnread(Collection<Conversation> conversations) {
        int unread = 0;
        for (Conversation conversation : conversations) {
            List<Message> messages = conversationRepository.getMessagesFor(conversation.getConversationUuid());
            Message latest = null;
            for (Message message : messages) {
                if (latest == null || message.getSentTime() > latest.getSentTime()) {
                    latest = message;
                }
            }
            if (latest != null && latest.getState() == Message.State.Received && !latest.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
