package com.rendanor.zeromessenger.presentation.groupconversation;

import c.b.f.f.j_2;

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

import i.a.m_2;
import i.a.w.b_2;
import i.a.y.i_2;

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

    public void loadConversation(UUID conversationUuid) {

        i.a.a0.a_2<GroupConversation> source = conversations.observeConversation(conversationUuid)
                .a(GroupConversation.class).h();

        // The conversation together with its host contact; the host is not looked up while myGroupContactId is 0
        disposables.c(source.h((i_2<GroupConversation, m_2<j_2>>) conversation -> {

            if (conversation.getMyGroupContactId() == 0) {
                return i.a.j_2.d(j_2.a(conversation, null));
            } else {
                return contacts.observeContact(conversation.getHostContactUuid())
                        .e(contact -> j_2.a(conversation, contact));
            }
        })
                .a(i.a.v.b.a_2.a())
                .a(pair -> {
                    if (c() != null) {
                        c().showConversation((GroupConversation) pair.a, (pair.b != null) ? ((Contact) pair.b).getName() : "");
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

        disposables.c(source.a(i.a.v.b.a_2.a())
                .a(conversation -> {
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

        disposables.a(
                // Group members who are typing
                i.a.j_2
                .a(
                    source.b((i_2<GroupConversation, m_2<j_2>>) c -> contacts.observeContact(c.getHostContactUuid())
                        .e(contact -> j_2.a(c, contact.getName()))
                            .g(e -> j_2.a(c, null))),
                    chatStates.observeTypingFlags(conversationUuid),
                        (whatever, flags) -> {

                            GroupConversation convo = (GroupConversation) whatever.a;
                            String hostsName = (String) whatever.b;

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

                            return j_2.a(usersToShow.size() > 0, usersToShow);
                        })
                .a(i.a.v.b.a_2.a())
                .a(pair -> {
                    if (c() != null) {
                        c().showTypingUsers(pair.a, pair.b);
                    }
                }, e -> p.a.a_2.a(e, "failed to get user typing status...")),

                // Group members who are live in the chat
                i.a.j_2
                .a(
                    source.b((i_2<GroupConversation, m_2<j_2>>) c -> contacts.observeContact(c.getHostContactUuid())
                        .e(contact -> j_2.a(c, contact.getName()))
                            .g(e -> j_2.a(c, null))),
                    chatStates.observeLiveInChatFlags(conversationUuid),
                        (whatever, flags) -> {

                            GroupConversation convo = (GroupConversation) whatever.a;
                            String hostsName = (String) whatever.b;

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

                            return j_2.a(usersToShow.size() > 0, usersToShow);
                        })
                .a(i.a.v.b.a_2.a())
                .a(pair -> {
                    if (c() != null) {
                        c().showLiveUsers(pair.a, pair.b);
                    }
                }, e -> p.a.a_2.a(e, "failed to get user live in chat status...")));

        // Send the local typing status to the group
        b_2[] bs = {
                i.a.j_2.a(source, typingStatus.e().b(1L), j_2::a)
                    .a(pair -> typingUpdater.sendTypingStatus(pair.a.getConversationUuid(), pair.b), e -> p.a.a_2.a(e, "failed to combineLatest conversation + typing status"))};
        disposables.a(bs);

        source.o();
    }

    public void setInChatState(GroupConversation conversation, boolean withImChat) {
        if (conversation != null) {
            liveStateUpdater.sendLiveInChatStatus(conversation.getConversationUuid(), withImChat);
        }
    }
}
