/*
 * Drives the invitation screen: it checks whether a nickname is unique, loads or creates a sent
 * invitation, and turns an invitation plus a nickname into a contact. Work is subscribed on the io
 * scheduler, and results reach c() on the main thread. Every public action clears the one shared
 * CompositeDisposable first, so starting any action cancels a nickname check or load that is still
 * running. invitationUuid links the calls, and a(state) and b(state) carry it across state save
 * and restore.
 */
package com.rendanor.zeromessenger.presenter.invite;

import android.os.Bundle;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;

import d.c.a_2;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class InvitePresenter extends a_2<InviteView> {

    private final InvitationRepository invitationRepository;
    private final Advertiser advertiser;
    private final InvitationRevoker invitationStore;
    private final UniqueNicknameVerifier nicknameVerifier;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private so InvitePresenterState can read and write it. Null means no invitation has
     * been created or restored yet.
     */
    UUID invitationUuid;

    public InvitePresenter(InvitationRepository invitationRepository, Advertiser advertiser, InvitationRevoker invitationStore,
                           UniqueNicknameVerifier uniqueNicknameVerifier) {
        this.invitationRepository = invitationRepository;
        this.advertiser = advertiser;
        this.invitationStore = invitationStore;
        this.nicknameVerifier = uniqueNicknameVerifier;
    }

    public void verifyNickname(String nickname) {
        c().showNicknameChecking(nickname);
        disposables.clear();
        // Completion of the verifier means the nickname is free. Any error, not only a taken name,
        // is shown as showNicknameTaken.
        disposables.add(nicknameVerifier.verifyUniqueNickname(nickname).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> c().showNicknameValid(nickname),
                e -> c().showNicknameTaken(nickname)));
    }

    public void saveInvitation(SentInvitation invite) {
        disposables.clear();
        invitationStore.revokeInvitation(invite);
    }

    public void loadInvitation() {
        disposables.clear();
        c().showLoading();
        // With a known UUID the existing invitation is reloaded, so a restored presenter shows the
        // same invitation instead of creating another one.
        if (invitationUuid != null) {
            disposables.add(invitationRepository.getSentInvitation(invitationUuid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<? super SentInvitation>) invite -> {
                c().showInvitation(invite);
            }, (Consumer<Throwable>) e -> {
                c().showError(e);
            }));
        } else {
            disposables.add(advertiser.createSentInvitation().doOnNext(invite -> {
                // Stores the new UUID as soon as it is emitted, before delivery on the main
                // thread, so the next loadInvitation takes the reload branch.
                invitationUuid = invite.getInvitationUuid();
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<? super SentInvitation>) invite -> {
                c().showInvitation(invite);
            }, (Consumer<Throwable>) e -> {
                c().showError(e);
            }));
        }
    }

    @Override
    public void b() {
        disposables.clear();
        super.b();
    }

    public void addNickname(SentInvitation invitation, String nickname) {
        disposables.clear();
        advertiser.createContactFromInvitation(invitation, nickname).subscribe(() -> {}, e -> p.a.a_2.a(e, "Failed to add Nickname or initialize contact"));

    }

    // Writes invitationUuid into the saved state
    @Override
    public void a(Object state) {
        // The cast makes a state that is not a Bundle throw ClassCastException. A null Bundle
        // makes saveState throw IllegalArgumentException, while b(null) simply leaves the field as
        // it is.
        InvitePresenterState.saveState(this, (Bundle) state);
        super.a(state);
    }

    // Restores invitationUuid from the saved state
    @Override
    public void b(Object state) {
        InvitePresenterState.restoreState(this, (Bundle) state);
        super.b(state);
    }
}
