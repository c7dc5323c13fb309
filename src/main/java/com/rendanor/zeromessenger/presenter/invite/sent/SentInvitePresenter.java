package com.rendanor.zeromessenger.presenter.invite.sent;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;

import d.c.a_2;

import java.util.UUID;

public class SentInvitePresenter extends a_2<SentInviteView> {
    private final InvitationRepository invitationStore;
    private final Advertiser advertiser;
    private i.a.w.a_2 disposables;

    public SentInvitePresenter(Advertiser advertiser, InvitationRepository invitationStore) {
        this.advertiser = advertiser;
        this.invitationStore = invitationStore;
        this.disposables = new i.a.w.a_2();
    }

    public void startAdvertising(UUID contactUuid, String name, String publicKey) {
        disposables.c(advertiser.sendAdvertisement(contactUuid, name, publicKey)
                .a(i.a.v.b.a_2.a())
                .b(b -> c().showAdvertising())
                .a(() -> c().hideProgress(), e -> c().showError(e)));
    }

    public void updateAdvertising(UUID contactUuid, String name, String publicKey) {
        disposables.c(advertiser.advertisePublicly(contactUuid, name, publicKey)
                .a(i.a.v.b.a_2.a())
                .b(b -> c().showAdvertising())
                .a(() -> c().hideProgress(), e -> c().showError(e)));
    }

    public void deleteSentInvite(UUID inviteId) {
        invitationStore.deleteSentInvitation(inviteId)
                .b(invitationStore::removeSentInvitation)
                .a(invite -> {}, e -> p.a.a_2.b(e, "Failed to delete sent invitation, ignoring"));
    }

    @Override
    public void b() {
        disposables.b();
        super.b();
    }
}
