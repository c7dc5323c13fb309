package com.rendanor.zeromessenger.presentation.typing;

import com.rendanor.zeromessenger.data.GroupStore;

import d.c.a_2;

import i.a.w.b_2;

import java.util.UUID;

public class TypingPresenter extends a_2<TypingView> {

    private b_2 subscription;

    private final GroupStore chatStates;

    public TypingPresenter(GroupStore chatStates) {
        this.chatStates = chatStates;
    }

    public void watchUserTyping(UUID conversationUuid, int groupContactId) {
        this.subscription =
                chatStates.observeTypingIndicatorFlags(conversationUuid)
                        .e(userIsTyping -> {
                            boolean iAmTyping = ((1 << groupContactId) & userIsTyping) != 0;
                            return iAmTyping;
                        })
                        .a(i.a.v.b.a_2.a())
                        .d(visible -> {
                            if (c() != null) {
                                c().setTypingVisible(visible);
                            }
                        });
    }

    @Override
    public void b() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.b();
    }
}
