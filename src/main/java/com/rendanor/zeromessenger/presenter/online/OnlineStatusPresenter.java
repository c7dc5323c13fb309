/*
 * Reports whether the other side of a conversation, or a single contact, is online. Both observe
 * methods share one Disposable, so starting either one cancels the other, and b() disposes it
 * before calling super.b(). Values are delivered on the main thread and reach c() only when it is
 * non-null.
 */
package com.rendanor.zeromessenger.presenter.online;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class OnlineStatusPresenter extends a_2<OnlineStatusView> {
    private final ContactStatusStore presenceRepository;
    private final ConversationRepository conversationRepository;
    private Disposable disposable;

    public OnlineStatusPresenter(ContactStatusStore presenceRepository, ConversationRepository conversationRepository) {
        this.presenceRepository = presenceRepository;
        this.conversationRepository = conversationRepository;
    }

    public void observeConversationOnline(UUID conversationUuid) {
        // Disposing the old subscription first keeps a previous conversation's status from
        // overwriting the new one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // Only the first conversation emission is used, so the presence source is chosen once.
        // distinctUntilChanged then drops repeats: true, true, false gives two view calls.
        disposable = conversationRepository.observeConversation(conversationUuid)
                .take(1L)
                .flatMap(conversation -> {
                    if (conversation instanceof GroupConversation) {
                        GroupConversation groupConversation = (GroupConversation) conversation;
                        // A member id of zero selects the always-online branch. Any other id, for
                        // example 3, follows the presence of getHostContactUuid().
                        if (groupConversation.getMyGroupContactId() == 0) {
                            // Am host
                            return Observable.just(true);
                        } else {
                            return presenceRepository.observeOnline(groupConversation.getHostContactUuid());
                        }
                    } else if (conversation instanceof DirectConversation) {
                        return presenceRepository.observeOnline(((DirectConversation) conversation).getOtherContactUuid());
                    }
                    // Any other conversation type ends the stream with this exception, which goes
                    // to the error callback and not to the view.
                    throw new IllegalStateException("Conversation<" + conversationUuid + "> is not GroupConversation nor DirectConversation");
                })
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<? super Boolean>) online -> {
                    if (c() != null) {
                        c().showOnlineStatus(online);
                    }
                }, (Consumer<Throwable>) throwable -> p.a.a_2.b(throwable, "getOnlineStatusForConversation(%s) error", conversationUuid),
                        () -> p.a.a_2.a("getOnlineStatusForConversation(%s) complete", conversationUuid));
    }

    public void observeContactOnline(UUID contactUuid) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // Unlike the conversation path, repeated values are not filtered here, so every presence
        // emission reaches c().
        disposable = presenceRepository.observeOnline(contactUuid)
                .doOnNext(online -> p.a.a_2.a("Contact is %s", online ? "online" : "offline"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<? super Boolean>) online -> {
                    if (c() != null) {
                        c().showOnlineStatus(online);
                    }
                }, (Consumer<Throwable>) throwable -> p.a.a_2.b(throwable, "getContactOnlineStatus(%s) error", contactUuid),
                        () -> p.a.a_2.a("getContactOnlineStatus(%s) complete", contactUuid));
    }

    @Override
    public void b() {
        if (disposable != null) {
            // A subscription that is already disposed is only reported and not disposed again. The
            // field is set to null either way.
            if (disposable.isDisposed()) {
                p.a.a_2.e("already Disposed getContactOnlineStatus()");
            } else {
                disposable.dispose();
            }
            disposable = null;
        }
        super.b();
    }
}
