/*
 * Turns one shared conversation stream into the screen's state: the conversation with its host's
 * name, lists of members who are typing or live in the chat, and outgoing typing status.
 * loadConversation publishes the repository stream and attaches every subscriber before connect(),
 * so they all share one upstream subscription and none misses the first conversation. Typing and
 * live state arrive as bit flags, which are decoded against the conversation's member list.
 * setInChatState works apart from these streams and sends the live-in-chat status directly.
 */
package com.rendanor.zeromessenger.presentation.groupconversation;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupContactImpl;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.presenter.typing.BaseTypingPresenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observables.ConnectableObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GroupConversationPresenter extends BaseTypingPresenter<GroupConversationView> {

    private final ContactStore contacts;
    private final ConversationRepository conversations;
    private final GroupTypingStatusSender typingUpdater;
    private final GroupLiveInChatSender liveStateUpdater;
    private final GroupStore chatStates;

    public GroupConversationPresenter(UserStore userStore, ContactStore contacts, ConversationRepository conversations, GroupTypingStatusSender typingUpdater, GroupLiveInChatSender liveStateUpdater, GroupStore chatStates) {
        super(userStore);
        this.contacts = contacts;
        this.conversations = conversations;
        this.typingUpdater = typingUpdater;
        this.liveStateUpdater = liveStateUpdater;
        this.chatStates = chatStates;
    }

    /**
     * Sets up every stream for one conversation. ofType lets only GroupConversation emissions
     * through, so any other kind of conversation produces nothing at all.
     */
    public void loadConversation(UUID conversationUuid) {

        // publish() means nothing flows until connect() at the end of this method, after every
        // subscriber below is attached.
        ConnectableObservable<GroupConversation> source = conversations.observeConversation(conversationUuid)
                .ofType(GroupConversation.class).publish();

        // The conversation together with its host contact; the host is not looked up while myGroupContactId is 0
        disposables.add(source.switchMap((Function<GroupConversation, ObservableSource<Pair>>) conversation -> {

            // With an id of 0 the pair carries a null contact, which the subscriber below turns
            // into an empty host name.
            if (conversation.getMyGroupContactId() == 0) {
                return Observable.just(Pair.create(conversation, null));
            } else {
                // switchMap drops the previous contact lookup whenever a new conversation arrives.
                // Errors from this lookup are not caught here, so they reach the error handler,
                // which closes the conversation.
                return contacts.observeContact(conversation.getHostContactUuid())
                        .map(contact -> Pair.create(conversation, contact));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (c() != null) {
                        c().showConversation((GroupConversation) pair.first, (pair.second != null) ? ((Contact) pair.second).getName() : "");
                    }
                }, e -> {
                    p.a.a_2.b("Conversation or Contact observables completed!");
                    if (c() != null) {
                        c().closeConversation();
                    }
                }, () -> {
                    if (c() != null) {
                        c().closeConversation();
                    }
                }));

        // This subscriber ignores items. It exists only to close the conversation when the
        // conversation stream itself errors or completes.
        disposables.add(source.observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversation -> {
                }, e -> {
                    p.a.a_2.a(e, "Error getting conversation!");
                    if (c() != null) {
                        c().closeConversation();
                    }
                }, () -> {
                    p.a.a_2.e("Conversation completed!");
                    if (c() != null) {
                        c().closeConversation();
                    }
                }));

        // Both member streams below are built the same way: the latest conversation paired with
        // its host's name, combined with the latest flags. combineLatest emits nothing until both
        // sources have emitted once, then emits again whenever either changes.
        disposables.addAll(
                // Group members who are typing
                Observable
                .combineLatest(
                    source.switchMap((Function<GroupConversation, ObservableSource<Pair>>) c -> contacts.observeContact(c.getHostContactUuid())
                        .<Pair>map(contact -> Pair.create(c, contact.getName()))
                            .onErrorReturn(e -> Pair.create(c, null))),
                    chatStates.observeTypingFlags(conversationUuid),
                        (whatever, flags) -> {

                            // If the host lookup failed, onErrorReturn above kept the stream alive
                            // with a null name, so the host entry can carry a null name.
                            GroupConversation convo = (GroupConversation) whatever.first;
                            String hostsName = (String) whatever.second;

                            List<GroupContact> usersToShow = new ArrayList<>();

                            // Bit n of flags stands for group contact n; bit 0 is the host.
                            if (convo.getMyGroupContactId() != 0 && ((flags & 1) != 0)) {
                                // Worked example: flags 5 (binary 101) with my id 2. Bit 0 adds
                                // this host entry with id 0. Bit 2 is my own id, which the loop
                                // skips, so only the host is listed.
                                GroupContact host = new GroupContactImpl(0, convo.getHostContactUuid(), hostsName, true);
                                usersToShow.add(host);
                            }

                            for (GroupContact contact : convo.getContacts()) {
                                // The local user's own entry is skipped, so their own bit never
                                // shows up in the list.
                                if (contact.getGroupContactId() != convo.getMyGroupContactId()) {
                                    // This is an int shift, so only ids 0 to 31 select distinct
                                    // bits.
                                    if ((flags & (1 << contact.getGroupContactId())) != 0) {
                                        usersToShow.add(contact);
                                    }
                                }
                            }

                            // The boolean tells the view whether to show the row at all. An empty
                            // list gives false.
                            return Pair.create(usersToShow.size() > 0, usersToShow);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (c() != null) {
                        c().showTypingUsers(pair.first, pair.second);
                    }
                }, e -> p.a.a_2.a(e, "failed to get user typing status...")),

                // Group members who are live in the chat
                Observable
                .combineLatest(
                    source.switchMap((Function<GroupConversation, ObservableSource<Pair>>) c -> contacts.observeContact(c.getHostContactUuid())
                        .<Pair>map(contact -> Pair.create(c, contact.getName()))
                            .onErrorReturn(e -> Pair.create(c, null))),
                    chatStates.observeLiveInChatFlags(conversationUuid),
                        (whatever, flags) -> {

                            GroupConversation convo = (GroupConversation) whatever.first;
                            String hostsName = (String) whatever.second;

                            List<GroupContact> usersToShow = new ArrayList<>();

                            // Bit n of flags stands for group contact n; bit 0 is the host.
                            if (convo.getMyGroupContactId() != 0 && ((flags & 1) != 0)) {
                                GroupContact host = new GroupContactImpl(0, convo.getHostContactUuid(), hostsName, true);
                                usersToShow.add(host);
                            }

                            for (GroupContact contact : convo.getContacts()) {
                                if (contact.getGroupContactId() != convo.getMyGroupContactId()) {
                                    if ((flags & (1 << contact.getGroupContactId())) != 0) {
                                        usersToShow.add(contact);
                                    }
                                }
                            }

                            return Pair.create(usersToShow.size() > 0, usersToShow);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (c() != null) {
                        c().showLiveUsers(pair.first, pair.second);
                    }
                }, e -> p.a.a_2.a(e, "failed to get user live in chat status...")));

        // Send the local typing status to the group
        Disposable[] bs = {
                Observable.combineLatest(source, typingSubject.distinctUntilChanged().skip(1L), Pair::create)
                    .subscribe(pair -> typingUpdater.sendTypingStatus(pair.first.getConversationUuid(), pair.second), e -> p.a.a_2.a(e, "failed to combineLatest conversation + typing status"))};
        // The first typing value that passes distinctUntilChanged is skipped, so the starting
        // state is not sent. Because the stream is combined with the conversation, a new
        // conversation emission resends the latest typing status under that conversation's uuid.
        disposables.addAll(bs);

        // Connecting last starts the upstream only after all subscribers exist. Its disposable is
        // kept, so disposing the set also disconnects the upstream.
        disposables.add(source.connect());
    }

    /**
     * Sends the live-in-chat status under the conversation's uuid. A null conversation is ignored
     * and nothing is sent.
     */
    public void setInChatState(GroupConversation conversation, boolean withImChat) {
        if (conversation != null) {
            liveStateUpdater.sendLiveInChatStatus(conversation.getConversationUuid(), withImChat);
        }
    }
}
