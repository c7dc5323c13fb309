package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.protocol.messages.ListRequestMessage;
import com.rendanor.zeromessenger.protocol.messages.StatusRequestMessage;
import com.rendanor.zeromessenger.protocol.messages.SyncRequestMessage;
import com.rendanor.zeromessenger.wire.request.MessageEncoder;

import i.a.j_2;
import i.a.w.b_2;
import i.a.y.f_2;
import i.a.y.i_2;
import i.a.y.k_2;

import io.reactivex.exceptions.Exceptions;

import java.util.Collection;
import java.util.UUID;

import p.a.a_2;

public class ContactStatusInteractor extends ConnectedStateInteractor {
    private final ContactStore contacts;
    private final ContactStatusStore contactStore;
    private final ConversationRepository conversationStore;
    private final GroupStore groupContactStore;
    private final ChatStore keyStore;
    private final ContactPinger onlineStatusStore;
    private final MessageSender messageSender;

    public ContactStatusInteractor(
            ContactStore contacts,
            ContactStatusStore contactStore,
            ConversationRepository conversationStore,
            GroupStore groupContactStore,
            ConnectionManager connectionManager,
            ChatStore keyStore,
            ContactPinger onlineStatusStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.contacts = contacts;
        this.contactStore = contactStore;
        this.onlineStatusStore = onlineStatusStore;
        this.conversationStore = conversationStore;
        this.groupContactStore = groupContactStore;
        this.keyStore = keyStore;
        this.messageSender = messageSender;
    }

    private void removeContact(final UUID contactUuid) {
        onlineStatusStore.removeFromPings(contactUuid);
        contactStore.setOnline(contactUuid, true);
        setGroupOnlineStatus(contactUuid, true);
        messageSender.onContactOnline(contactUuid);
    }

    @Override
    protected b_2 runWhenConnected() {
        return contacts.getContacts()
                .c(1L)
                .b((i_2<Collection<Contact>, j_2<Contact>>) j_2::a)
                .e(Contact::getContactUuid)
                .b(this::setContactOnline)
                .k();
    }

    /**
     * Marks the contact offline and sends it a sync request.
     *
     * @param uuid contact whose online status should be refreshed
     * @return an observable that emits true once the request was sent.
     */
    public j_2<Boolean> setContactOnline(UUID uuid) {
        contactStore.setOnline(uuid, false);
        return sendEncryptedPayload(SyncRequestMessage.encode(), uuid);
    }

    void setContactOffline(UUID uuid) {
        contactStore.setOnline(uuid, false);
        setGroupOnlineStatus(uuid, false);
        onlineStatusStore.addToSkippedPings(uuid);
    }

    void onContactDeleted(UUID contactId) {
        removeContact(contactId);
    }

    /**
     * Sends a list request to every contact currently marked online.
     */
    public i.a.b_2 sendOnlineStatusToAll() {
        return contacts.getContacts()
                .c(1L)
                .b(contactList -> {
                    return j_2.a(contactList)
                            .e(Contact::getContactUuid)
                            .a((k_2<UUID>) contactStore::isOnline)
                            .b(contactUuid -> {
                                return sendEncryptedPayload(ListRequestMessage.encode(), contactUuid).c(1L);
                            })
                            .l()
                            .d();
                })
                .g();
    }

    /**
     * Sends a status request to an existing contact and, once sent, treats the contact as online.
     *
     * @param friendUuid contact which should be queried
     * @return an observable that emits true once the request was sent.
     */
    public j_2<Boolean> refreshContact(UUID friendUuid) {
        return contacts.observeContact(friendUuid)
                .c(1L)
                .a(
                        (f_2<Throwable>) throwable -> {
                            if (!(throwable instanceof DataSourceHelpers.DoesntExistException)) {
                                Exceptions.a(throwable);
                                throw null;
                            }
                        })
                .b(contact -> {
                    return sendEncryptedPayload(StatusRequestMessage.encode(), friendUuid);
                })
                .b(sent -> removeContact(friendUuid));
    }

    private void setGroupOnlineStatus(UUID friendUuid, boolean online) {
        conversationStore
                .observeAll()
                .b((i_2<Collection<?>, j_2<Object>>) j_2::a)
                .b(GroupConversation.class)
                .a((k_2<GroupConversation>) conversation -> conversation.getMyGroupContactId() == 0L)
                .b(conversation -> {
                    for (GroupContact contact : conversation.getContacts()) {
                        if (friendUuid.equals(contact.getContactUuid())) {
                            groupContactStore.setMemberOnline(conversation.getConversationUuid(), contact.getGroupContactId(), online);
                            break;
                        }
                    }
                })
                .g()
                .a(
                        () -> {
                            a_2.a("Set online status for contact in groups");
                        },
                        error -> {
                            a_2.b("Failed to set online status for contact in groups");
                        }
                );
    }

    private j_2<Boolean> sendEncryptedPayload(byte[] payload, UUID contactUuid) {
        return CryptUtil.encrypt(contactUuid, keyStore.getKey(), payload)
                .e(encrypted -> n.f_2.a(MessageEncoder.encodeMessage(UUID.randomUUID(), contactUuid, encrypted)))
                .e(messageBytes -> {
                    connection.send2(messageBytes);
                    return true;
                });
    }
}
