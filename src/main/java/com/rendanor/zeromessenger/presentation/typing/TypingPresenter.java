/*
 * Shows or hides a typing indicator for one group member. It maps the conversation's
 * typing-indicator flags to that member's bit and delivers the result on the main thread. b()
 * disposes the subscription before delegating to the superclass.
 */
package com.rendanor.zeromessenger.presentation.typing;

import com.rendanor.zeromessenger.data.GroupStore;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class TypingPresenter extends a_2<TypingView> {

    private Disposable subscription;

    private final GroupStore chatStates;

    public TypingPresenter(GroupStore chatStates) {
        this.chatStates = chatStates;
    }

    public void watchUserTyping(UUID conversationUuid, int groupContactId) {
        this.subscription =
                chatStates.observeTypingIndicatorFlags(conversationUuid)
                        .map(userIsTyping -> {
                            // Worked example: groupContactId 3 with flags 8 (binary 1000) gives 8
                            // & 8 = 8, which is nonzero, so the indicator is visible. With flags 4
                            // the result is 0, so it is hidden.
                            boolean iAmTyping = ((1 << groupContactId) & userIsTyping) != 0;
                            return iAmTyping;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(visible -> {
                            if (c() != null) {
                                c().setTypingVisible(visible);
                            }
                        });
    }

    @Override
    public void b() {
        // Clearing the field after disposing means a later call to b() skips the dispose.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.b();
    }
}
