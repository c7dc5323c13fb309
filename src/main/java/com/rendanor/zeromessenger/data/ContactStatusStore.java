package com.rendanor.zeromessenger.data;

import io.reactivex.Observable;

import java.util.UUID;

/**
 * These are per-contact online, typing and muted flags, keyed by contact UUID.
 */
public interface ContactStatusStore extends Resettable {
    void setOnline(UUID contactId, boolean online);
    Observable<Boolean> observeOnline(UUID contactId);
    boolean isOnline(UUID contactId);

    void setTyping(UUID contactId, boolean typing);
    Observable<Boolean> observeTyping(UUID contactId);

    void setMuted(UUID contactId, boolean muted);
    Observable<Boolean> observeMuted(UUID contactId);

    // E2E 1 tells that the contact is typing (kept as muted), E2E 11 that it has the chat open (kept as typing)
    default void setReceiptsEnabled(UUID contactId, boolean enabled) {
        setMuted(contactId, enabled);
    }

    /**
     * Timer state is kept in the typing flag, so it reaches observeTyping subscribers.
     */
    default void setTimerEnabled(UUID contactId, boolean enabled) {
        setTyping(contactId, enabled);
    }
}
