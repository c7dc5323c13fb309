/*
 * Exposes an inviter UUID together with the key material and IDs of a received invitation.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface ReceivedInvitation extends Invitation {

    UUID getInviterUuid();
    byte[] preKey();
    int preKeyId();
    byte[] publicKey();
    int regId();
    byte[] signature();
    byte[] signedPreKey();
    int signedPreKeyId();

}
