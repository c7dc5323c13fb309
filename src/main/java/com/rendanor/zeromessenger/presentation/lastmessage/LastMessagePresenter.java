/*
 * Loads a conversation's latest message together with the conversation it belongs to, then shows
 * both. publish() shares one upstream subscription between the message stream and the conversation
 * lookup, and it is connected only after both are subscribed. The progress indicator is hidden
 * when the stream completes or fails, and b() disposes the subscription.
 */
package com.rendanor.zeromessenger.presentation.lastmessage;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Message;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;

import java.util.UUID;

public class LastMessagePresenter extends a_2<LastMessageView> {
    private final ConversationRepository conversationRepository;
    private Disposable disposable;

    public LastMessagePresenter(ConversationRepository conversationRepository) {
        this.conversationRepository = conversationRepository;
    }

    public void loadLastMessage(UUID conversationUuid) {
        // We need both the Message and its Conversation, so the last message is shared
        // and only connected once everything is subscribed
        ConnectableObservable<Message> lastMessage = conversationRepository.getLastMessage(conversationUuid).publish();
        // Zip pairs each message with the conversation looked up by that message's conversation
        // UUID. Errors are ignored, so the terminate hook is the only visible effect of a failure.
        disposable = lastMessage
                .zipWith(lastMessage.flatMap(message -> conversationRepository.getConversation(message.getConversationUuid())), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (c() != null) {
                        c().hideProgress();
                    }
                })
                .subscribe(pair -> {
                    if (c() != null) {
                        c().showLastMessage(pair.first, pair.second);
                    }
                }, error -> {
                    // NOOP
                });
        // Must come after subscribe; connecting earlier could emit the message before the zip is
        // attached, and it would be lost.
        lastMessage.connect();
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
