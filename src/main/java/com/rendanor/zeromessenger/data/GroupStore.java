/*
 * Declares per-conversation group state kept as int bitmasks, one mask per kind: typing, live in
 * chat and online. Each kind has setters for one member's bit and for the whole mask, plus
 * observers that emit the mask as an Integer stream keyed by conversation UUID.
 */
package com.rendanor.zeromessenger.data;

import io.reactivex.Observable;

import java.util.UUID;

// Per-group flags: bit n stands for group contact n, bit 0 is the host
public interface GroupStore {
    void setTyping(UUID conversationUuid, int groupContactId, boolean typing);
    void setGroupTypingStatus(UUID conversationUuid, int groupContactId, int status);
    void setTypingStatus(UUID conversationUuid, int flags);
    Observable<Integer> observeTypingFlags(UUID conversationUuid);
    Observable<Integer> observeTypingIndicatorFlags(UUID conversationUuid);
    Observable<Integer> observeTypingCount(UUID conversationUuid);

    void setLiveInChat(UUID conversationUuid, int groupContactId, boolean liveInChat);
    void setGroupLiveInChat(UUID conversationUuid, int groupContactId, int status);
    void setLiveInChat(UUID conversationUuid, int flags);
    Observable<Integer> observeLiveInChatFlags(UUID conversationUuid);
    Observable<Integer> observeLiveInChatCount(UUID conversationUuid);

    void setMemberOnline(UUID conversationUuid, int groupContactId, boolean online);
    /**
     * Takes a full mask, like setTypingStatus and setLiveInChat(UUID, int), rather than one
     * member's bit.
     */
    void leaveGroupLiveInChat(UUID conversationUuid, int flags);
    Observable<Integer> observeOnlineCount(UUID conversationUuid);
    Observable<Integer> observeOnlineStatus(UUID conversationUuid);
}
