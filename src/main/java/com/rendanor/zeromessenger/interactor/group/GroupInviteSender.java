/*
 * Sends a group invitation to one contact. If the status store reports the contact offline, it
 * first asks for a push notice, then queues a type-65 message holding the invite details.
 */
package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.protocol.messages.CallEncoder;

import java.util.UUID;

public class GroupInviteSender {
    private final ServerClock clock;
    private final MessageSender messageSender;
    private final PushTokenSender pushTokenSender;
    private final ContactStatusStore pushTokenRegistry;

    public GroupInviteSender(ServerClock clock,
            MessageSender messageSender,
            PushTokenSender pushTokenSender,
                             ContactStatusStore pushTokenRegistry) {
        this.clock = clock;
        this.messageSender = messageSender;
        this.pushTokenSender = pushTokenSender;
        this.pushTokenRegistry = pushTokenRegistry;
    }

    public void sendInvite(GroupConversation conversation, GroupContact contact) {
        // The invite below is queued in either case; the push step only adds a wake-up for
        // contacts not marked online.
        if (!pushTokenRegistry.isOnline(contact.getContactUuid())) {
            pushTokenSender.notifyContact(contact.getContactUuid());
        }

        UUID messageUuid = UUID.randomUUID();
        // The body records the recipient's own group contact id, the conversation's current member
        // count and the server clock's time, with Long.MAX_VALUE as the final field.
        byte[] body = CallEncoder.encodeCall(
                messageUuid,
                conversation.getConversationUuid(),
                conversation.getGroupName(),
                contact.getGroupContactId(),
                conversation.getContacts().size(),
                clock.currentTime(),
                Long.MAX_VALUE
        );

        messageSender.queueMessage(contact.getContactUuid(), messageUuid, (byte) 65, body, Long.MAX_VALUE);
    }
}
