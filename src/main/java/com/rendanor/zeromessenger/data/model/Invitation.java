/*
 * Invitation contract: UUID identity, a long expiry and explicit equality.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface Invitation {
    UUID getInvitationUuid();

    long getExpiry();

    @Override
    boolean equals(Object other);
}
