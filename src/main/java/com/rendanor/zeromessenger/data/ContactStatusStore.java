package com.rendanor.zeromessenger.data;

import i.a.Observable;

import java.util.UUID;

public interface ContactStatusStore extends Resettable {
    void setOnline(UUID contactId, boolean online);
    Observable<Boolean> observeOnline(UUID contactId);
    boolean isOnline(UUID contactId);

    void setTyping(UUID contactId, boolean typing);
    Observable<Boolean> observeTyping(UUID contactId);

    void setMuted(UUID contactId, boolean muted);
    Observable<Boolean> observeMuted(UUID contactId);
}
