package com.rendanor.zeromessenger.interactor.invites;

import com.rendanor.cryptoandroidservice.InvitationKeys;

import i.a.y.i_2;

/**
 * Fails the stream when the invitation keys report an error.
 */
public final class InvitationResultCheck implements i_2<InvitationKeys, InvitationKeys> {
    public static final InvitationResultCheck INSTANCE = new InvitationResultCheck();

    @Override
    public InvitationKeys apply(final InvitationKeys d) throws Exception {
        if (d.hasError()) {
            throw new Advertiser.InvitationFailedException(d.getError());
        } else {
            return d;
        }
    }

    private InvitationResultCheck() {
    }
}
