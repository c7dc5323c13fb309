/*
 * Tracks per-contact online, typing and muted flags in memory only, keeping each kind as a pair of
 * maps: one holds the last value and one holds RefCountedSubject entries. Setters record the value
 * and push it only when a subject is registered for that contact. The getters give unknown
 * contacts a default of false and store that default. Observers start from the stored value, which
 * is passed to DataSourceHelpers.observeSubject.
 */
package com.rendanor.zeromessenger.data;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import p.a.Timber;

public class InMemoryContactStatusStore implements ContactStatusStore {
    private Map<UUID, Boolean> online = new HashMap<>();
    private Map<UUID, RefCountedSubject<Boolean>> onlineSubjects = new HashMap<>();

    private Map<UUID, Boolean> typing = new HashMap<>();
    private Map<UUID, RefCountedSubject<Boolean>> typingSubjects = new HashMap<>();

    private Map<UUID, Boolean> muted = new HashMap<>();
    private Map<UUID, RefCountedSubject<Boolean>> mutedSubjects = new HashMap<>();

    @Override
    public void reset() {
       // Each registered subject is completed before its map is cleared, so current subscribers
       // receive onComplete instead of staying attached to a subject the setters can no longer
       // reach.
       this.online.clear();
       this.onlineSubjects.values().forEach(s -> s.getSubject().onComplete());
       this.onlineSubjects.clear();

       this.typing.clear();
       this.typingSubjects.values().forEach(s -> s.getSubject().onComplete());
       this.typingSubjects.clear();

       this.muted.clear();
       this.mutedSubjects.values().forEach(s -> s.getSubject().onComplete());
       this.mutedSubjects.clear();
    }

    @Override
    public void setMuted(UUID contactId, boolean muted) {
        this.muted.put(contactId, muted);
        // When no subject is registered the value is only stored, and a later observeMuted call
        // picks it up as its starting value.
        if (this.mutedSubjects.containsKey(contactId)) {
            this.mutedSubjects.get(contactId).getSubject().onNext(muted);
        }
    }

    @Override
    public void setTyping(UUID contactId, boolean typing) {
        this.typing.put(contactId, typing);
        if (this.typingSubjects.containsKey(contactId)) {
            this.typingSubjects.get(contactId).getSubject().onNext(typing);
        }
    }

    @Override
    public Observable<Boolean> observeMuted(UUID contactId) {
        // distinctUntilChanged drops repeated values, so calling setMuted(id, true) twice delivers
        // true only once to a subscriber.
        return DataSourceHelpers.observeSubject(this.mutedSubjects, this.getMuted(contactId), contactId).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> observeOnline(UUID contactId) {
        return DataSourceHelpers.observeSubject(this.onlineSubjects, this.getOnlineState(contactId), contactId).distinctUntilChanged();
    }

    @Override
    public boolean isOnline(UUID contactId) {
        return this.getOnlineState(contactId);
    }

    @Override
    public Observable<Boolean> observeTyping(UUID contactId) {
        return DataSourceHelpers.observeSubject(this.typingSubjects, this.getTyping(contactId), contactId).distinctUntilChanged();
    }

    @Override
    public void setOnline(UUID contactId, boolean online) {
        // An unchanged online state returns early, skipping both the Timber call and the emission.
        // A contact that has no entry yet always goes on past this check.
        if (this.online.containsKey(contactId) && (this.online.get(contactId).booleanValue() == online)) {
            return;
        }

        Timber.a("Contact<%s> is %s", contactId.toString(), online ? "online" : "offline");

        this.online.put(contactId, online);
        if (this.onlineSubjects.containsKey(contactId)) {
            this.onlineSubjects.get(contactId).getSubject().onNext(online);
        }
    }

    /**
     * Reading a missing contact inserts false, so a later setOnline(id, false) counts as unchanged
     * and returns early.
     */
    private boolean getOnlineState(UUID contactId) {
        if (!this.online.containsKey(contactId)) {
            this.online.put(contactId, false);
        }
        return this.online.get(contactId).booleanValue();
    }

    private boolean getTyping(UUID contactId) {
        if (!this.typing.containsKey(contactId)) {
            this.typing.put(contactId, false);
        }
        return this.typing.get(contactId).booleanValue();
    }

    private boolean getMuted(UUID contactId) {
        if (!this.muted.containsKey(contactId)) {
            this.muted.put(contactId, false);
        }
        return this.muted.get(contactId).booleanValue();
    }
}
