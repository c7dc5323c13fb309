/*
 * Describes an outgoing invitation with QR and PIN data and a prekey ID, plus a nickname, contact
 * UUID and existing-contact flag that can be set later.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface SentInvitation extends Invitation {

    boolean getContactAlreadyExists();
    UUID getContactUuid();
    String getNickname();
    String getPinData();
    int getPreKeyId();
    String getQrCodeData();
    boolean isComplete();
    void setContactAlreadyExists();
    void setContactUuid(UUID uuid);
    void setNickname(String nickname);

}
