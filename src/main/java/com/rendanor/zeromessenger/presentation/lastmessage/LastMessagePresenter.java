package com.rendanor.zeromessenger.presentation.lastmessage;

import c.b.f.f.j_2;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Message;

import d.c.a_2;

import i.a.w.b_2;

import java.util.UUID;

public class LastMessagePresenter extends a_2<LastMessageView> {
    private final ConversationRepository conversationRepository;
    private b_2 disposable;

    public LastMessagePresenter(ConversationRepository conversationRepository) {
        this.conversationRepository = conversationRepository;
    }

    public void loadLastMessage(UUID conversationUuid) {
        // We need both the Message and its Conversation, so the last message is shared
        // and only connected once everything is subscribed
        i.a.a0.a_2<Message> lastMessage = conversationRepository.getLastMessage(conversationUuid).h();
        disposable = lastMessage
                .a(lastMessage.b(message -> conversationRepository.getConversation(message.getConversationUuid())), j_2::a)
                .a(i.a.v.b.a_2.a())
                .c(() -> {
                    if (c() != null) {
                        c().hideProgress();
                    }
                })
                .a(pair -> {
                    if (c() != null) {
                        c().showLastMessage(pair.a, pair.b);
                    }
                }, error -> {
                    // NOOP
                });
        lastMessage.o();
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
