package com.rendanor.zeromessenger.interactor.invites;

import com.rendanor.cryptoandroidservice.CryptoResult;

import i.a.y.b_2;

import java.util.UUID;

/**
 * Keeps the invitation UUID once the pre-key deletion has finished.
 */
public final class UuidCheckFunction implements b_2<UUID, CryptoResult, UUID> {
    public static final UuidCheckFunction INSTANCE = new UuidCheckFunction();

    @Override
    public UUID a(final UUID invitationUuid, final CryptoResult deleteResult) throws Exception {
        return invitationUuid;
    }

    private UuidCheckFunction() {
    }
}
