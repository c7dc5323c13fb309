/*
 * Holds one received invitation: its UUID, the inviter, an expiry, a registration ID, and the
 * prekey, signed prekey, signature and public key data with their IDs, all set once in the
 * constructor. It is Serializable, so instances can pass through Java serialization. Equality
 * depends only on the invitation UUID.
 */
package com.rendanor.zeromessenger.data.model;

import java.io.Serializable;
import java.util.UUID;

public class ReceivedInvitationImpl extends BaseModel implements ReceivedInvitation, Serializable {

    private UUID mInvitationUuid;
    private UUID mInviterUuid;
    private long mExpiryDate;
    private int mRegId;
    private int mPreKeyId;
    private byte[] mPreKey;
    private int mSignedPreKeyId;
    private byte[] mSignedPreKey;
    private byte[] mSignature;
    private byte[] mPublicKey;

    /**
     * Each argument maps to one field. registrationId is stored as mRegId and read back through
     * regId(), and expiryDate is returned by getExpiry(). Byte arrays are kept by reference, not
     * copied.
     */
    public ReceivedInvitationImpl(final UUID invitationUuid,
                                  final UUID inviterUuid,
                                  final long expiryDate,
                                  final int registrationId,
                                  final int preKeyId,
                                  final byte[] preKey,
                                  final int signedPreKeyId,
                                  final byte[] signedPreKey,
                                  final byte[] signature,
                                  final byte[] publicKey) {
        mInvitationUuid = invitationUuid;
        mInviterUuid = inviterUuid;
        mExpiryDate = expiryDate;
        mRegId = registrationId;
        mPreKeyId = preKeyId;
        mPreKey = preKey;
        mSignedPreKeyId = signedPreKeyId;
        mSignedPreKey = signedPreKey;
        mSignature = signature;
        mPublicKey = publicKey;
    }

    /**
     * Matches any Invitation with the same UUID, including a SentInvitationImpl, because both
     * classes compare only invitation UUIDs.
     */
    public boolean equals(Object obj) {
        return obj instanceof  Invitation
                && getInvitationUuid().equals(((Invitation) obj).getInvitationUuid());
    }

    @Override
    public long getExpiry() {
        return mExpiryDate;
    }

    @Override
    public UUID getInvitationUuid() {
        return mInvitationUuid;
    }

    @Override
    public UUID getInviterUuid() {
        return mInviterUuid;
    }

    @Override
    public byte[] preKey() {
        return mPreKey;
    }

    @Override
    public int preKeyId() {
        return mPreKeyId;
    }

    @Override
    public byte[] publicKey() {
        return mPublicKey;
    }

    @Override
    public int regId() {
        return mRegId;
    }

    @Override
    public byte[] signature() {
        return mSignature;
    }

    @Override
    public byte[] signedPreKey() {
        return mSignedPreKey;
    }

    @Override
    public int signedPreKeyId() {
        return mSignedPreKeyId;
    }

}
