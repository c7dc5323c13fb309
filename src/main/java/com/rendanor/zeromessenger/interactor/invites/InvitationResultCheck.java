/*
 * Checks the keys from CryptoSession.createInvitationKeys in Advertiser.createSentInvitation,
 * passing them on unchanged or throwing InvitationFailedException with the keys' error text, which
 * ends the stream before any invitation request is sent.
 */
package com.rendanor.zeromessenger.interactor.invites;

import com.rendanor.cryptoandroidservice.InvitationKeys;

import io.reactivex.functions.Function;

/**
 * Fails the stream when the invitation keys report an error.
 */
public final class InvitationResultCheck implements Function<InvitationKeys, InvitationKeys> {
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
