/*
 * Read-only view of an invited contact: UUID, PIN, nickname, expiry date and URI.
 */
package com.rendanor.zeromessenger.data.model;

import android.net.Uri;

import java.util.Date;
import java.util.UUID;

public interface InvitedContact {
    UUID getInvitationUuid();
    String getPin();
    String getNickname();
    Date getExpiry();
    Uri getUri();
}
