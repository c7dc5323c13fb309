/*
 * Contact contract: a UUID identity plus a mutable name, a starred flag and optional token bytes,
 * with equality declared explicitly.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface Contact {
    UUID getContactUuid();

    String getName();

    byte[] getToken();

    boolean hasToken();

    boolean isStarred();

    @Override
    boolean equals(Object other);

    void setIsStarred(boolean isStarred);

    void setName(String name);

    void setToken(byte[] token);
}
