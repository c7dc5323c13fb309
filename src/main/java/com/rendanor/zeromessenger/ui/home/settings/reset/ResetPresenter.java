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


    public void reset() {
        cleanupInteractor.stopMonitoring();

        contactRepository.getContacts()
                .c(1L)
                .c(contacts -> {
                    ResetView view = c();
                    if (view != null) {
                        view.showLoading();
                    }
                }).a(i.a.e0.a_2.b())
                .b(contacts -> {
                    return i.a.j_2.a(contacts)
                            .b(contact -> {

                                contactRemover.queueRemovalMessage(contact.getContactUuid());

                            }).l().d();
                }).b(5L, TimeUnit.SECONDS)
                .b(n -> {
                    Glide.b(GhostApplication.getContext()).a();
                    notificationService.disconnect2();
                })
                .b(o -> databaseStore.clear()
                        .b(n -> {
                            conversationStore.clear();
                            settingsStore.clear();
                            contactRepository.clear();
                            userStore.clear();
                            messageStore.clear();
                            attachmentStore.clear();
                            messageStore.lockSession();
                        }))
                .b(i.a.v.b.a_2.a())
                .a(Result -> {
                    ResetView view = c();

                    if (view != null) {
                        view.hideLoading();
                    }
                }, throwable -> {
                    p.a.a_2.a(throwable, "Error while resetting");

                    ResetView view = c();

                    if (view != null) {
                        view.hideLoading();
                    }
                }, () -> {});


    }
}
