/*
 * Combines the invitation UUID with the pre-key deletion result in InvitationRevoker by ignoring
 * that result, so the revoke request is built from the UUID whether deletion succeeded or fell
 * back to an empty CryptoResult.
 */
package com.rendanor.zeromessenger.interactor.invites;

import com.rendanor.cryptoandroidservice.CryptoResult;

import io.reactivex.functions.BiFunction;

import java.util.UUID;

/**
 * Keeps the invitation UUID once the pre-key deletion has finished.
 */
public final class UuidCheckFunction implements BiFunction<UUID, CryptoResult, UUID> {
    public static final UuidCheckFunction INSTANCE = new UuidCheckFunction();

    @Override
    public UUID apply(final UUID invitationUuid, final CryptoResult deleteResult) throws Exception {
        return invitationUuid;
    }

    private UuidCheckFunction() {
    }
}
