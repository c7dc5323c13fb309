/*
 * Wraps one contact's BehaviorSubject and keeps it in a shared registry map while it has
 * subscribers. observe counts each subscription in and counts each dispose or termination back
 * out, while the owner pushes values through getSubject.
 */
package com.rendanor.zeromessenger.data;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class RefCountedSubject<T> {
    private final BehaviorSubject<T> subject;
    private final UUID contactId;
    private final Map<UUID, RefCountedSubject<T>> registry;
    private final AtomicInteger subscriberCount;

    public RefCountedSubject(BehaviorSubject<T> subject, UUID contactId, Map<UUID, RefCountedSubject<T>> registry) {
        this.subject = subject;
        this.contactId = contactId;
        this.registry = registry;
        this.subscriberCount = new AtomicInteger();
    }

    // Stays registered while at least one subscriber is attached
    public Observable<T> observe() {
        return this.subject.doOnSubscribe(o -> {
            this.retain();
        }).doOnDispose(() -> {
            this.release();
        }).doOnTerminate(() -> {
            this.release();
        });
    }

    public BehaviorSubject<T> getSubject() {
        return subject;
    }

    /**
     * At zero the entry is removed, so the owning store stops emitting to it until a new
     * subscription through observe puts it back.
     */
    private synchronized void release() {
        if (this.subscriberCount.decrementAndGet() == 0) {
            this.registry.remove(this.contactId);
        }
    }

    /**
     * Putting the entry again on each subscription restores one that was removed after an earlier
     * count reached zero.
     */
    private synchronized void retain() {
        this.subscriberCount.getAndIncrement();
        this.registry.put(this.contactId, this);
    }
}
