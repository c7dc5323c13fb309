package com.rendanor.zeromessenger.presenter.invite;

import android.os.Bundle;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;

import d.c.a_2;

import i.a.y.f_2;

import java.util.UUID;

public class InvitePresenter extends a_2<InviteView> {

    private final InvitationRepository invitationRepository;
    private final Advertiser advertiser;
    private final InvitationRevoker invitationStore;
    private final UniqueNicknameVerifier nicknameVerifier;

    private i.a.w.a_2 disposables = new i.a.w.a_2();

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
        disposables.b();
        disposables.c(nicknameVerifier.verifyUniqueNickname(nickname).a(i.a.v.b.a_2.a()).b(i.a.e0.a_2.b()).a(() -> c().showNicknameValid(nickname),
                e -> c().showNicknameTaken(nickname)));
    }

    public void saveInvitation(SentInvitation invite) {
        disposables.b();
        invitationStore.revokeInvitation(invite);
    }

    public void loadInvitation() {
        disposables.b();
        c().showLoading();
        if (invitationUuid != null) {
            disposables.c(invitationRepository.getSentInvitation(invitationUuid).a(i.a.v.b.a_2.a()).b(i.a.e0.a_2.b()).a((f_2<? super SentInvitation>) invite -> {
                c().showInvitation(invite);
            }, (f_2<Throwable>) e -> {
                c().showError(e);
            }));
        } else {
            disposables.c(advertiser.createSentInvitation().b(invite -> {
                invitationUuid = invite.getInvitationUuid();
            }).a(i.a.v.b.a_2.a()).b(i.a.e0.a_2.b()).a((f_2<? super SentInvitation>) invite -> {
                c().showInvitation(invite);
            }, (f_2<Throwable>) e -> {
                c().showError(e);
            }));
        }
    }

    @Override
    public void b() {
        disposables.b();
        super.b();
    }

    public void addNickname(SentInvitation invitation, String nickname) {
        disposables.b();
        advertiser.createContactFromInvitation(invitation, nickname).a(() -> {}, e -> p.a.a_2.a(e, "Failed to add Nickname or initialize contact"));

    }

    // Writes invitationUuid into the saved state
    @Override
    public void a(Object state) {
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
