package com.rendanor.zeromessenger.presenter.typing.conversation;

import c.b.f.f.j_2;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.interactor.typing.CallEvents;
import com.rendanor.zeromessenger.interactor.typing.CallHistory;
import com.rendanor.zeromessenger.presenter.typing.BaseTypingPresenter;

import i.a.m_2;
import i.a.y.f_2;
import i.a.y.i_2;

import java.util.UUID;

public class TypingConversationPresenter extends BaseTypingPresenter<TypingConversationView> {

    private final ContactStore contactRepository;
    private final CallEvents typingSendInteractor;
    private final CallHistory typingUpdateInteractor;
    private final ConversationRepository conversationRepository;
    private final ContactStatusStore presenceRepository;

    //region Constructors
    public TypingConversationPresenter(UserStore userStore, ContactStore contactRepository,
            ConversationRepository conversationRepository, CallHistory typingUpdateInteractor,
            ContactStatusStore presenceRepository, CallEvents typingSendInteractor) {
        super(userStore);
        this.contactRepository = contactRepository;
        this.conversationRepository = conversationRepository;
        this.typingUpdateInteractor = typingUpdateInteractor;
        this.presenceRepository = presenceRepository;
        this.typingSendInteractor = typingSendInteractor;
        typingSubject = i.a.f0.a_2.g(false);
    }
    //endregion Constructors

    public void bindConversation(UUID conversationUuid) {
        disposables.b();
        i.a.a0.a_2<Conversation> conversationStream = conversationRepository.observeConversation(conversationUuid).h();

        // This subscription is for local updates
        disposables.a(

                // local direct conversations
                conversationStream.a(DirectConversation.class)
                        .a(i.a.v.b.a_2.a())
                        .a((f_2<DirectConversation>) conversation -> {
                            if (c() != null) {
                                c().showState(conversation);
                            }
                        },
                        (f_2<Throwable>) e -> {
                            p.a.a_2.a(e, "Error getting conversation!");
                            if (c() != null) {
                                c().hideState();
                            }
                        },
                        () -> {
                            if (c() != null) {
                                c().hideState();
                            }
                        }),

                // typing updates
                conversationStream
                        .b((i_2<Conversation, m_2<j_2<Boolean, Contact>>>) conversation -> i.a.j_2.a(presenceRepository.observeTyping(conversationUuid),
                                contactRepository.observeContact(((DirectConversation) conversation).getOtherContactUuid()),
                                j_2::a))
                        .a(i.a.v.b.a_2.a())
                        .a((f_2<j_2<Boolean, Contact>>) pair -> {
                            if (c() != null) {
                                c().showTypingStopped(pair.a, pair.b.getName());
                            }
                        }, (f_2<Throwable>) e -> p.a.a_2.a(e, "failed to get user typing status...")),

                conversationStream
                        .b((i_2<Conversation, m_2<j_2<Boolean, Contact>>>) conversation -> i.a.j_2.a(presenceRepository.observeMuted(conversationUuid),
                                contactRepository.observeContact(((DirectConversation) conversation).getOtherContactUuid()),
                                j_2::a))
                        .a(i.a.v.b.a_2.a())
                        .a((f_2<j_2<Boolean, Contact>>) pair -> {
                            if (c() != null) {
                                c().showTyping(pair.a, pair.b.getName());
                            }
                        }, (f_2<Throwable>) e -> p.a.a_2.a(e, "failed to get user typing status...")),

                // This subscription is for remote updates
                i.a.j_2.a(
                        conversationStream.a(DirectConversation.class),
                        typingSubject.e().b(1L),
                        j_2::a
                ).a((f_2<j_2<DirectConversation, Boolean>>) pair -> typingUpdateInteractor.updateTyping(pair.a.getOtherContactUuid(), pair.b),
                        (f_2<Throwable>) e -> p.a.a_2.a(e, "failed to combineLatest conversation + typing status")));

        conversationStream.o();
    }

    public void sendTyping(DirectConversation directConversation, boolean isTyping) {
        if (directConversation != null) {
            typingSendInteractor.sendTyping(directConversation.getOtherContactUuid(), isTyping);
        }
    }
}
