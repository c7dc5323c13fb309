/*
 * Keeps the group bitmasks in memory only: one HashMap per kind maps a conversation UUID to its
 * int mask, and a second map holds the shared subjects for that kind's observers. Every public
 * setter goes through setFlag or setFlags, which store the new mask and push it to the
 * conversation's subject if one exists. Every observer goes through observeFlags. A conversation
 * that was never written reads as mask 0. The private helpers are synchronized on the instance, so
 * mask updates from several threads do not interleave.
 */
package com.rendanor.zeromessenger.data;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GroupStoreImpl implements GroupStore {
    private Map<UUID, Integer> typing = new HashMap<>();
    private Map<UUID, RefCountedSubject<Integer>> typingSubjects = new HashMap<>();

    private Map<UUID, Integer> liveInChat = new HashMap<>();
    private Map<UUID, RefCountedSubject<Integer>> liveInChatSubjects = new HashMap<>();

    private Map<UUID, Integer> online = new HashMap<>();
    private Map<UUID, RefCountedSubject<Integer>> onlineSubjects = new HashMap<>();

    @Override
    public void setTyping(UUID conversationUuid, int groupContactId, boolean typing) {
        this.setFlag(this.typing, this.typingSubjects, conversationUuid, groupContactId, typing);
    }

    @Override
    public void setGroupTypingStatus(UUID conversationUuid, int groupContactId, int status) {
        // Any nonzero status sets the member's bit, and 0 clears it.
        this.setFlag(this.typing, this.typingSubjects, conversationUuid, groupContactId, status != 0);
    }

    @Override
    public void setTypingStatus(UUID conversationUuid, int flags) {
        this.setFlags(this.typing, this.typingSubjects, conversationUuid, flags);
    }

    @Override
    public Observable<Integer> observeTypingFlags(UUID conversationUuid) {
        return this.observeFlags(this.typing, this.typingSubjects, conversationUuid);
    }

    @Override
    public Observable<Integer> observeTypingIndicatorFlags(UUID conversationUuid) {
        return this.observeTypingFlags(conversationUuid);
    }

    /**
     * Emits the mask itself, for example 5 when members 0 and 2 are typing, on the same stream as
     * observeTypingFlags.
     */
    @Override
    public Observable<Integer> observeTypingCount(UUID conversationUuid) {
        return this.observeTypingFlags(conversationUuid);
    }

    @Override
    public void setLiveInChat(UUID conversationUuid, int groupContactId, boolean liveInChat) {
        this.setFlag(this.liveInChat, this.liveInChatSubjects, conversationUuid, groupContactId, liveInChat);
    }

    @Override
    public void setGroupLiveInChat(UUID conversationUuid, int groupContactId, int status) {
        this.setFlag(this.liveInChat, this.liveInChatSubjects, conversationUuid, groupContactId, status != 0);
    }

    @Override
    public void setLiveInChat(UUID conversationUuid, int flags) {
        this.setFlags(this.liveInChat, this.liveInChatSubjects, conversationUuid, flags);
    }

    @Override
    public Observable<Integer> observeLiveInChatFlags(UUID conversationUuid) {
        return this.observeFlags(this.liveInChat, this.liveInChatSubjects, conversationUuid);
    }

    @Override
    public Observable<Integer> observeLiveInChatCount(UUID conversationUuid) {
        return this.observeLiveInChatFlags(conversationUuid);
    }

    @Override
    public void setMemberOnline(UUID conversationUuid, int groupContactId, boolean online) {
        this.setFlag(this.online, this.onlineSubjects, conversationUuid, groupContactId, online);
    }

    // The host's online flags of the group (message 105)
    @Override
    public void leaveGroupLiveInChat(UUID conversationUuid, int flags) {
        // Replaces the whole online mask, not the live-in-chat one, so any member bit missing from
        // flags reads as offline afterwards.
        this.setFlags(this.online, this.onlineSubjects, conversationUuid, flags);
    }

    @Override
    public Observable<Integer> observeOnlineCount(UUID conversationUuid) {
        return this.observeOnlineStatus(conversationUuid);
    }

    @Override
    public Observable<Integer> observeOnlineStatus(UUID conversationUuid) {
        return this.observeFlags(this.online, this.onlineSubjects, conversationUuid);
    }

    /**
     * Read-modify-write of one member's bit, synchronized so that two members updating the same
     * conversation at once cannot lose each other's bit. Example: from mask 5 (bits 0 and 2),
     * setting member 1 gives 5 | 2 = 7, and clearing member 2 gives 5 & ~4 = 1. Java uses only the
     * low five bits of a shift count, so ids 0 to 31 get distinct bits and 32 maps to bit 0.
     */
    private synchronized void setFlag(Map<UUID, Integer> flags, Map<UUID, RefCountedSubject<Integer>> subjects,
                                      UUID conversationUuid, int groupContactId, boolean set) {
        int current = this.getFlags(flags, conversationUuid);
        this.setFlags(flags, subjects, conversationUuid, set ? current | (1 << groupContactId) : current & ~(1 << groupContactId));
    }

    private synchronized void setFlags(Map<UUID, Integer> flags, Map<UUID, RefCountedSubject<Integer>> subjects,
                                       UUID conversationUuid, int value) {
        flags.put(conversationUuid, value);
        // The map always keeps the value, so a later observeFlags starts from it. Only a
        // conversation that currently has a shared subject gets an emission.
        if (subjects.containsKey(conversationUuid)) {
            subjects.get(conversationUuid).getSubject().onNext(value);
        }
    }

    private synchronized Observable<Integer> observeFlags(Map<UUID, Integer> flags, Map<UUID, RefCountedSubject<Integer>> subjects,
                                                          UUID conversationUuid) {
        // Starts a subject from the stored mask or reuses the existing one. Repeats are then
        // dropped, so setting a bit that is already set emits nothing.
        return DataSourceHelpers.observeSubject(subjects, this.getFlags(flags, conversationUuid), conversationUuid).distinctUntilChanged();
    }

    /**
     * Not synchronized itself, but it is called only from the synchronized helpers, which already
     * hold the lock.
     */
    private int getFlags(Map<UUID, Integer> flags, UUID conversationUuid) {
        Integer value = flags.get(conversationUuid);
        return value != null ? value : 0;
    }
}
