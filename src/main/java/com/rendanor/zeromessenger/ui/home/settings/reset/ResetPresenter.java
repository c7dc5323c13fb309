/*
 * Wipes the app's local data in a fixed sequence. First it calls stopMonitoring on the
 * NetworkStateMonitor and reads the current contact list once. It queues a removal message for
 * each contact, waits five seconds, then clears Glide's disk cache and disconnects the
 * ConnectionManager. Next it clears the ChatStore and, once that emits, empties every other store
 * and locks the session. Work after the contact read runs off the main thread, and the outcome
 * goes back to the main thread, where the ResetView is shown loading at the start and hidden at
 * the end, on error as well.
 */
package com.rendanor.zeromessenger.ui.home.settings.reset;

import com.bumptech.glide.Glide;
import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import d.c.a_2;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class ResetPresenter extends a_2<ResetView> {

    private final ContactStore contactRepository;
    private final ChatStore databaseStore;
    private final ConversationRepository settingsStore;
    private final InvitationRepository conversationStore;
    private final UserStore messageStore;
    private final ContactStatusStore attachmentStore;
    private final PasscodeSettings userStore;
    private final ConnectionManager notificationService;
    private final ContactRemover contactRemover;
    private final NetworkStateMonitor cleanupInteractor;

    /**
     * Stores each injected collaborator; none of them is called until reset() runs.
     */
    public ResetPresenter(PasscodeSettings userStore, ContactStore contactRepository, ConversationRepository settingsStore,
                          InvitationRepository conversationStore,
                          UserStore messageStore,
                          ContactStatusStore attachmentStore,
                          ChatStore databaseStore, ConnectionManager notificationService,
                          ContactRemover contactRemover,
                          ConversationManager conversationManager,
                          NetworkStateMonitor cleanupInteractor) {
        this.userStore = userStore;
        this.contactRepository = contactRepository;
        this.settingsStore = settingsStore;
        this.conversationStore = conversationStore;
        this.messageStore = messageStore;
        this.attachmentStore = attachmentStore;
        this.databaseStore = databaseStore;
        this.notificationService = notificationService;
        this.contactRemover = contactRemover;
        this.cleanupInteractor = cleanupInteractor;
    }


    /**
     * BaseResetFragment.onLayoutComplete calls this, so a reset begins as soon as a reset screen
     * has laid out.
     */
    public void reset() {
        // Called before the contact read, so it happens before any store below is emptied.
        cleanupInteractor.stopMonitoring();

        // take(1) makes this a one-shot read, so later emissions from getContacts cannot run the
        // wipe again.
        contactRepository.getContacts()
                .take(1L)
                .doOnSubscribe(contacts -> {
                    ResetView view = c();
                    if (view != null) {
                        view.showLoading();
                    }
                }).observeOn(Schedulers.io())
                .flatMap(contacts -> {
                    // toList collects the contacts again so exactly one item flows on; an empty
                    // contact list still yields one empty List, so the delay and the clears still
                    // run.
                    return Observable.fromIterable(contacts)
                            .doOnNext(contact -> {

                                contactRemover.queueRemovalMessage(contact.getContactUuid());

                            }).toList().toObservable();
                }).delay(5L, TimeUnit.SECONDS)
                .doOnNext(n -> {
                    // Runs five seconds after the removal messages are queued, on the scheduler
                    // that delay uses by default (computation), which keeps Glide's disk-cache
                    // clear off the main thread.
                    Glide.get(GhostApplication.getContext()).clearDiskCache();
                    notificationService.disconnect();
                })
                .flatMap(o -> databaseStore.clear()
                        .doOnNext(n -> {
                            // These clears run only when databaseStore.clear() emits; if it
                            // completes without emitting, the complete callback below does nothing
                            // and hideLoading is not called.
                            conversationStore.clear();
                            settingsStore.clear();
                            contactRepository.clear();
                            userStore.clear();
                            messageStore.clear();
                            attachmentStore.clear();
                            // lockSession is called last, after the UserStore itself has been
                            // cleared.
                            messageStore.lockSession();
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Result -> {
                    // In the reset fragments, hideLoading leads to showReconnecting, which starts
                    // login with the task cleared.
                    ResetView view = c();

                    if (view != null) {
                        view.hideLoading();
                    }
                }, throwable -> {
                    // The error path ends like the success path, with hideLoading when a view is
                    // present, so a failed wipe also moves the screen on.
                    p.a.a_2.a(throwable, "Error while resetting");

                    ResetView view = c();

                    if (view != null) {
                        view.hideLoading();
                    }
                }, () -> {});


    }
}
