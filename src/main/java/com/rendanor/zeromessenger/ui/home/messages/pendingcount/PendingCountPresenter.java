package com.rendanor.zeromessenger.ui.home.messages.pendingcount;

import android.text.TextUtils;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PendingCountPresenter extends a_2<PendingCountView> {
    private final ConversationRepository conversationRepository;
    private Disposable disposable;

    public PendingCountPresenter(ConversationRepository conversationRepository) {
        this.conversationRepository = conversationRepository;
    }

    @Override
    public void a(PendingCountView view) {
        super.a(view);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = conversationRepository.observeConversations()
                .map(conversations -> {
                    // as the conversation list tells them: a group we don't host and have no nickname in yet
                    int pending = 0;
                    for (Conversation conversation : conversations) {
                        if (conversation instanceof GroupConversation
                                && ((GroupConversation) conversation).getMyGroupContactId() != 0
                                && TextUtils.isEmpty(((GroupConversation) conversation).getMyNickname())) {
                            pending++;
                        }
                    }
                    return pending;
                })
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (c() != null) {
                        c().showPendingCount(count);
                    }
                }, e -> p.a.a_2.a(e, "Failed to count pending group invitations"));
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
