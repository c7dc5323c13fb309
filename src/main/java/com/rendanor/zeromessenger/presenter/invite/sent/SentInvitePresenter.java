/*
 * Starts invite advertisements, by the regular or the SMS path through Advertiser, showing
 * progress and then completion or an error on the main thread. Also deletes sent invitations from
 * the repository. Advertisement subscriptions share one CompositeDisposable, which b() clears.
 */
package com.rendanor.zeromessenger.presenter.invite.sent;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

public class SentInvitePresenter extends a_2<SentInviteView> {
    private final InvitationRepository invitationStore;
    private final Advertiser advertiser;
    private CompositeDisposable disposables;

    public SentInvitePresenter(Advertiser advertiser, InvitationRepository invitationStore) {
        this.advertiser = advertiser;
        this.invitationStore = invitationStore;
        this.disposables = new CompositeDisposable();
    }

    public void startAdvertising(UUID contactUuid, String name, String publicKey) {
        disposables.add(advertiser.sendAdvertisement(contactUuid, name, publicKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(b -> c().showAdvertising())
                .subscribe(() -> c().hideProgress(), e -> c().showError(e)));
    }

    public void startSmsAdvertising(UUID contactUuid, String name, String publicKey) {
        disposables.add(advertiser.sendSmsAdvertisement(contactUuid, name, publicKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(b -> c().showAdvertising())
                .subscribe(() -> c().hideProgress(), e -> c().showError(e)));
    }

    public void deleteSentInvite(UUID inviteId) {
        // Deletion is not added to disposables, so b() does not cancel it. Each item the deletion
        // emits is passed to removeSentInvitation, and errors go to p.a.a_2.b and are otherwise
        // dropped.
        invitationStore.deleteSentInvitation(inviteId)
                .doOnNext(invitationStore::removeSentInvitation)
                .subscribe(invite -> {}, e -> p.a.a_2.b(e, "Failed to delete sent invitation, ignoring"));
    }

    @Override
    public void b() {
        // clear() disposes current subscriptions but keeps the container usable, so the
        // advertising methods can add to it again afterwards.
        disposables.clear();
        super.b();
    }
}
