/*
 * Watches one received invitation by its pending UUID and hands each emission to
 * ReceivedInvitationView when c() returns non-null. The subscription is kept in a single field
 * that b() disposes.
 */
package com.rendanor.zeromessenger.presentation.invitation;

import com.rendanor.zeromessenger.data.InvitationRepository;

import d.c.a_2;

import java.util.UUID;

public class ReceivedInvitationPresenter extends a_2<ReceivedInvitationView> {
    private final InvitationRepository invitationRepository;
    private io.reactivex.disposables.Disposable disposable;

    public ReceivedInvitationPresenter(InvitationRepository invitationRepository) {
        super();
        this.invitationRepository = invitationRepository;
    }

    public void observeInvitation(UUID pendingUuid) {
        disposable = invitationRepository.observeInvitation(pendingUuid)
                .subscribe(receivedInvitation -> {
                    if (c() != null) c().showInvitation(receivedInvitation);
                });
    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
