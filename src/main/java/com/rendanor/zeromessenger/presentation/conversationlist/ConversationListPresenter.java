/*
 * Keeps the conversation list ordered by most recent message, pushes it to ConversationListView,
 * and deletes conversations on request. The a(view) override subscribes to the repository's
 * conversation stream. Each emission is reduced to a newest-message time per conversation, sorted
 * newest first, stored in the conversations field on the main thread and shown. b() removes any
 * selected conversation and clears every subscription held in the shared CompositeDisposable.
 * Clicks on a group conversation go to the normal or the pending screen, depending on whether the
 * user has joined.
 */
package com.rendanor.zeromessenger.presentation.conversationlist;

import android.text.TextUtils;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.ui.conversation.BaseConversationFragment;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConversationListPresenter extends a_2<ConversationListView> {
    private final ConversationRepository conversationRepository;
    private final ConversationManager conversationDeleter;
    private CompositeDisposable disposables;
    /**
     * Last sorted list from the stream; it is only read by showConversations after the subscriber
     * has assigned it.
     */
    private Collection<Conversation> conversations;
    /**
     * Held back from the displayed list and removed through ConversationManager by clearSelection.
     */
    private Conversation selectedConversation;

    public ConversationListPresenter(ConversationRepository conversationRepository,
                                     ConversationManager conversationManager, ContactStore contactStore) {
        super();
        this.conversationRepository = conversationRepository;
        this.conversationDeleter = conversationManager;
        disposables = new CompositeDisposable();
    }

    /**
     * Copies conversations so that removing the selected entry leaves the stored list intact;
     * nothing is shown when c() returns null.
     */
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

        // switchMap disposes the work for an older conversation list as soon as a newer one
        // arrives, so a stale ordering cannot overwrite a fresh one.
        disposables.add(conversationRepository.observeConversations()
                .observeOn(Schedulers.computation())
                .doOnNext(conversations -> p.a.a_2.a("Conversation count=%d", conversations.size()))
                .switchMap(conversations -> Observable.fromIterable(conversations)
                        .flatMap(conversation -> {
                            // take(1) uses only the current message list so each inner stream
                            // completes; toSortedList emits only once every upstream has
                            // completed.
                            return conversationRepository.observeMessages(conversation.getConversationUuid())
                                    .take(1L)
                                    .map(messages -> {
                                        // A conversation with no messages gets Long.MIN_VALUE,
                                        // which places it after every conversation that has
                                        // messages.
                                        if (messages.isEmpty()) return Long.MIN_VALUE;
                                        List<Message> sorted = new ArrayList<>(messages);
                                        // Sorts by sent time in descending order so index 0 holds
                                        // the newest; for times 5, 9, 7 the result is 9.
                                        Collections.sort(sorted, (l, r) -> Long.compare(r.getSentTime(), l.getSentTime()));
                                        return sorted.get(0).getSentTime();
                                    })
                                    .map(time -> Pair.create(conversation, time));
                        })
                        .doOnNext(pair -> p.a.a_2.a("Got Conversation <%s> with sent time %d", pair.first.getConversationUuid(), pair.second))
                        .toSortedList((left, right) -> {
                            p.a.a_2.a("sorting list");
                            // Comparing right before left gives descending order, so pairs with
                            // times 9 and 5 come out as 9 then 5, with empty conversations last.
                            return Long.compare(right.second, left.second);
                        })
                        .toObservable()
                        .doOnNext(list -> p.a.a_2.a("Got %d Conversations", list.size()))
                        .flatMap(list -> Observable.fromIterable(list)
                                .map(pair -> pair.first)
                                .doOnNext(conversation -> p.a.a_2.a("Dropped age"))
                                .toList()
                                .toObservable()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // observeOn above puts this write on the main thread.
                    conversations = list;
                    showConversations();
                }, throwable -> p.a.a_2.a(throwable, "Conversation list error"))
        );
    }

    /**
     * Removes the selected conversation through ConversationManager, then drops the reference;
     * with no selection it does nothing.
     */
    public void clearSelection() {
        if (selectedConversation != null) {
            conversationDeleter.removeConversationAsync(selectedConversation.getConversationUuid());
            selectedConversation = null;
        }
    }

    @Override
    public void b() {
        clearSelection();

        // clear() rather than dispose() keeps the container usable, so a later a(view) call can
        // add a new subscription.
        disposables.clear();
        super.b();
    }

    /**
     * A non-empty nickname counts as joined on its own; otherwise the user's own GroupContact,
     * matched by id, decides through hasAccepted, and with no match the result is false.
     */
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
            // Drops any saved draft for the conversation as well as the conversation itself.
            BaseConversationFragment.drafts.remove(conversation.getConversationUuid());
            conversationDeleter.removeConversationAsync(conversation.getConversationUuid());
        }
    }

    public void onConversationClicked(GroupConversation item) {
        // A group contact id of 0 skips the joined check and opens the normal conversation.
        if (item.getMyGroupContactId() == 0 || isJoined(item)) {
            c().openConversation(item);
        } else {
            c().openPendingConversation(item);
        }
    }
}
