/*
 * Binds a direct conversation to its view and carries typing signals both ways. bindConversation
 * shares one published conversation stream among four subscriptions. One shows the conversation,
 * two pair a presence flag with the other contact for the view, and one forwards local typing
 * changes from typingSubject to CallHistory. The stream starts only on connect() at the end, so
 * all four see the same emissions. sendTyping is a separate, direct path through CallEvents.
 */
package com.rendanor.zeromessenger.presenter.typing.conversation;

import android.support.v4.util.Pair;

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

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.subjects.BehaviorSubject;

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
        typingSubject = BehaviorSubject.createDefault(false);
    }
    //endregion Constructors

    public void bindConversation(UUID conversationUuid) {
        // Clearing first drops the subscriptions and the connection of any conversation bound
        // earlier.
        disposables.clear();
        // publish() holds off the upstream subscription until connect(), so the four subscribers
        // below share one upstream subscription instead of opening one each.
        ConnectableObservable<Conversation> conversationStream = conversationRepository.observeConversation(conversationUuid).publish();

        // This subscription is for local updates
        disposables.addAll(

                // local direct conversations
                conversationStream.ofType(DirectConversation.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<DirectConversation>) conversation -> {
                            // ofType lets only DirectConversation through, so other conversation
                            // types never reach showState. Both an error and completion hide the
                            // state.
                            if (c() != null) {
                                c().showState(conversation);
                            }
                        },
                        (Consumer<Throwable>) e -> {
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
                        .flatMap((Function<Conversation, ObservableSource<Pair<Boolean, Contact>>>) conversation -> Observable.combineLatest(presenceRepository.observeTyping(conversationUuid),
                                contactRepository.observeContact(((DirectConversation) conversation).getOtherContactUuid()),
                                Pair::create))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Pair<Boolean, Contact>>) pair -> {
                            // The flag from observeTyping and the contact's name go to
                            // showTypingStopped. combineLatest waits until both sources have
                            // emitted, then emits again whenever either changes, so a rename while
                            // typing calls the view again with the new name.
                            if (c() != null) {
                                c().showTypingStopped(pair.first, pair.second.getName());
                            }
                        }, (Consumer<Throwable>) e -> p.a.a_2.a(e, "failed to get user typing status...")),

                conversationStream
                        .flatMap((Function<Conversation, ObservableSource<Pair<Boolean, Contact>>>) conversation -> Observable.combineLatest(presenceRepository.observeMuted(conversationUuid),
                                contactRepository.observeContact(((DirectConversation) conversation).getOtherContactUuid()),
                                Pair::create))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Pair<Boolean, Contact>>) pair -> {
                            // Same shape as above, but the flag comes from observeMuted and goes
                            // to showTyping.
                            if (c() != null) {
                                c().showTyping(pair.first, pair.second.getName());
                            }
                        }, (Consumer<Throwable>) e -> p.a.a_2.a(e, "failed to get user typing status...")),

                // This subscription is for remote updates
                Observable.combineLatest(
                        conversationStream.ofType(DirectConversation.class),
                        typingSubject.distinctUntilChanged().skip(1L),
                        Pair::create
                ).subscribe((Consumer<Pair<DirectConversation, Boolean>>) pair -> typingUpdateInteractor.updateTyping(pair.first.getOtherContactUuid(), pair.second),
                        (Consumer<Throwable>) e -> p.a.a_2.a(e, "failed to combineLatest conversation + typing status")));

        // In the remote link above, distinctUntilChanged followed by skip(1) drops the subject's
        // current value, so only real changes are sent. With false held, setTyping(false) sends
        // nothing and setTyping(true) sends true for the other contact. Connecting last means
        // every subscriber is attached before the first conversation is emitted.
        disposables.add(conversationStream.connect());
    }

    public void sendTyping(DirectConversation directConversation, boolean isTyping) {
        // A null conversation sends nothing. Otherwise the flag goes straight to CallEvents and
        // bypasses typingSubject and its duplicate filter.
        if (directConversation != null) {
            typingSendInteractor.sendTyping(directConversation.getOtherContactUuid(), isTyping);
        }
    }
}
