package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.UserJoinedGroupMessageImpl;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.BlockEncoder;
import com.rendanor.zeromessenger.protocol.messages.GroupConversationMessage;

import i.a.j_2;
import i.a.y.f_2;
import i.a.y.i_2;

import java.util.List;
import java.util.UUID;

import p.a.a_2;

public class GroupJoinHandler {

    private final ConversationRepository conversations;
    private final MessageSender transport;

    public GroupJoinHandler(ConversationRepository conversations, MessageSender transport) {
        this.conversations = conversations;
        this.transport = transport;
    }

    public void sendGroupName(GroupConversation conversation, String nickname) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = BlockEncoder.encodeBlock(
                messageUuid, conversation.getConversationUuid(), nickname);
        transport.queueMessage(conversation.getHostContactUuid(), messageUuid,
                (byte) 67,
                messageBytes, Long.MAX_VALUE);
    }

    public void handleUserJoined(final UUID conversationUuid,
                                 final UUID messageUuid,
                                 final UUID senderUuid,
                                 final String nickname) {
        conversations.observeConversation(conversationUuid)
                .c(1L)
                .a(GroupConversation.class)
                .b(new i_2<GroupConversation, j_2<Boolean>>() {
                    @Override
                    public j_2<Boolean> apply(final GroupConversation groupConversation) {
                        if (!conversations.addParticipant(conversationUuid, senderUuid, nickname)) {
                            return j_2.b(new JoinRejectedException());
                        }

                        // Send the participant list to each contact in the conversation.
                        return j_2.a(groupConversation.getContacts())
                                .b(new f_2<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact groupContact) {
                                        UUID secondaryMessageUuid = UUID.randomUUID();
                                        transport.queueMessage(groupContact.getContactUuid(), secondaryMessageUuid,
                                                (byte) 69,
                                                GroupConversationMessage.encode(secondaryMessageUuid,
                                                        groupConversation),
                                                Long.MAX_VALUE);
                                    }
                                })
                                .b(new f_2<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact contact) {
                                        if (contact.hasAccepted()) {
                                            a_2.a("Inform the remaining participants of their peer's Join event");
                                            notifyParticipantJoined(conversationUuid,
                                                    contact.getNickname(), contact.getContactUuid());
                                        }
                                    }
                                })
                                .b(new f_2<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact groupContact) {
                                        // Add the UserJoinedGroupMessage to our DB
                                        if (senderUuid.equals(groupContact.getContactUuid())) {
                                            UserJoinedGroupMessageImpl userJoined =
                                                    new UserJoinedGroupMessageImpl(messageUuid,
                                                            conversationUuid,
                                                            groupContact.getGroupContactId(),
                                                            System.currentTimeMillis(),
                                                            Message.State.Received, false, 1);
                                            conversations.addMessage(conversationUuid, userJoined);
                                        }
                                    }
                                }).l().d().e(new i_2<List<GroupContact>, Boolean>() {
                            @Override
                            public Boolean apply(List<GroupContact> message) {
                                return true;
                            }
                        });
                    }
                }).a(new f_2<Boolean>() {
                    @Override
                    public void accept(Boolean message) {
                        a_2.a("Successfully sent GroupParticipantList!");
                    }
                }, new f_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        a_2.a(throwable, "Failed to send GroupParticipantList");
                    }
                });
    }

    private void notifyParticipantJoined(UUID conversationUuid, String nickname, UUID groupContactUuid) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = BlockEncoder.encodeBlock(messageUuid, conversationUuid, nickname);
        transport.queueMessage(groupContactUuid, messageUuid,
                (byte) 67,
                messageBytes, Long.MAX_VALUE);
    }

    private class JoinRejectedException extends Exception {}
}
