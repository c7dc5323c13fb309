/*
 * Holds a sent invitation whose nickname and contact UUID may start null and be filled in later
 * through setters; isComplete reports when both are present. The existing-contact flag starts
 * false with the seven-argument constructor and can later be raised but never cleared. Equality
 * uses the invitation UUID alone, and the class is Serializable.
 */
package com.rendanor.zeromessenger.data.model;

import java.io.Serializable;
import java.util.UUID;

public class SentInvitationImpl extends BaseModel implements SentInvitation, Serializable {

    private UUID mInvitationUuid;
    private String mQrCodeData;
    private String mPinData;
    private String mNickname;
    private long mExpiryDate;
    private UUID mContactUuid;
    private int mPreKeyId;
    private boolean mContactAlreadyExists;

    public SentInvitationImpl(final UUID invitationUuid, final String qrCodeData,
                              final String pinData, final String nickname, final long expiryDate,
                              final UUID contactUuid, final int preKeyId) {
        // Delegating keeps every field assignment in the eight-argument constructor.
        this(invitationUuid, qrCodeData, pinData, nickname, expiryDate, contactUuid, preKeyId,
                false);
    }

    public boolean equals(Object obj) {
        return obj instanceof  Invitation
                && getInvitationUuid().equals(((Invitation) obj).getInvitationUuid());
    }

    @Override
    public boolean getContactAlreadyExists() {
        return mContactAlreadyExists;
    }

    @Override
    public UUID getContactUuid() {
        return mContactUuid;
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
    public String getNickname() {
        return mNickname;
    }

    @Override
    public String getPinData() {
        return mPinData;
    }

    @Override
    public int getPreKeyId() {
        return mPreKeyId;
    }

    @Override
    public String getQrCodeData() {
        return mQrCodeData;
    }

    @Override
    public boolean isComplete() {
        // Example: a nickname "Sam" with a null contact UUID gives false. Once setContactUuid
        // receives a non-null UUID, the result is true. Passing null to either setter makes it
        // false again.
        return mNickname != null && mContactUuid != null;
    }

    @Override
    public void setContactAlreadyExists() {
        // Takes no argument and always sets true, so a repeated call changes nothing.
        mContactAlreadyExists = true;
    }

    @Override
    public void setContactUuid(final UUID uuid) {
        mContactUuid = uuid;
    }

    @Override
    public void setNickname(final String nickname) {
        mNickname = nickname;
    }

    /**
     * Fields are assigned straight from the arguments without null checks. An object built with a
     * null nickname or contact UUID stays incomplete until the setters run.
     */
    public SentInvitationImpl(final UUID invitationUuid, final String qrCodeData,
                              final String pinData, final String nickname, final long expiryDate,
                              final UUID contactUuid, final int preKeyId, boolean contactAlreadyExists) {
        mInvitationUuid = invitationUuid;
        mQrCodeData = qrCodeData;
        mPinData = pinData;
        mNickname = nickname;
        mExpiryDate = expiryDate;
        mContactUuid = contactUuid;
        mPreKeyId = preKeyId;
        mContactAlreadyExists = contactAlreadyExists;
    }

}
