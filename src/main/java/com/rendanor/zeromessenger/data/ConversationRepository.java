/*
 * Declares the store of direct and group conversations and their messages that
 * ConversationRepositoryImpl fulfils, with reset coming from Resettable. In that implementation
 * the methods named observe read again after every change, while getConversations, getConversation
 * and getMessage read once when subscribed.
 */
package com.rendanor.zeromessenger.data;

import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;

import io.reactivex.Observable;

import records.ParticipantListRecord;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

public interface ConversationRepository extends Resettable {
    Observable<Collection<Conversation>> getConversations();
    Observable<Collection<Conversation>> observeAll();
    Observable<Collection<Conversation>> observeConversations();
    Observable<Conversation> getConversation(UUID conversationUuid);
    Observable<Conversation> observeConversation(UUID conversationUuid);
    Observable<GroupConversation> observeGroupConversation(UUID conversationUuid);
    void delete(Conversation conversation);

    /**
     * Fails with DoesntExistException unless a direct conversation is stored under the contact's
     * uuid.
     */
    DirectConversation getDirectConversation(UUID contactUuid);
    /**
     * In the implementation here, this method and the next three return the contact's uuid,
     * creating the direct conversation first if none is stored.
     */
    UUID getDirectConversationUuid(UUID contactUuid);
    UUID getConversationId(UUID contactUuid);
    UUID findConversationUuid(UUID contactUuid);
    UUID resolveContactUuid(UUID contactUuid);

    GroupConversation getGroupConversation(UUID conversationUuid);
    /**
     * Returns the new conversation's uuid.
     */
    UUID createGroupConversation(String groupName, List<UUID> contactUuids);
    void saveGroupInvite(UUID conversationUuid, UUID hostContactUuid, String groupName, int myGroupContactId, int contactCount);
    GroupConversation markGroupStarted(UUID conversationUuid);
    GroupConversation setGroupName(UUID conversationUuid, String groupName);
    void setMyNickname(GroupConversation conversation, String nickname);
    /**
     * Both return false when the contact uuid is not among the group's members.
     */
    boolean addParticipant(UUID conversationUuid, UUID contactUuid, String nickname);
    boolean markUserLeftGroup(GroupConversation conversation, UUID contactUuid);
    void updateParticipants(UUID conversationUuid, List<GroupContact> participants);
    void updateParticipants(ParticipantListRecord participants);
    /**
     * Drops every message in the conversation sent by that group contact id.
     */
    void deleteParticipantMessages(UUID conversationUuid, int groupContactId);

    void addMessage(UUID conversationUuid, Message message);
    void addCallMessage(UUID contactUuid, UUID callUuid, boolean isIncoming, UUID senderUuid, long sentTime, long expiryTime, int endReason);
    Observable<Message> getMessage(UUID messageUuid);
    Observable<Message> observeMessage(UUID messageUuid);
    List<Message> getMessagesFor(UUID conversationUuid);
    Observable<Collection<Message>> getMessages(UUID conversationUuid);
    Observable<Collection<Message>> observeMessages(UUID conversationUuid);
    Observable<Collection<Message>> observeConversationMessages(UUID conversationUuid);
    /**
     * Takes a message uuid, and ends quietly instead of failing once the message is gone.
     */
    Observable<Message> getLastMessage(UUID messageUuid);
    Observable<Object> observeUpdates();
    void saveMessageState(Message message, Message.State state);
    void saveMediaMessage(MediaMessage message, String url, byte[] key);
    void markMessageRead(Message message);
    void markSeen(DirectMessage message);
    /**
     * True only the first time that group contact id is recorded for the message.
     */
    boolean markMessageSeen(GroupMessage message, int groupContactId);
    void delete(Message message);
}
