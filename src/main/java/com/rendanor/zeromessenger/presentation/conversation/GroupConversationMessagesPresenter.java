/*
 * Group-conversation version of the messages presenter, which maps group messages to chat rows.
 * Senders are known by numeric group contact id: the user's own id marks sent messages and id 0
 * marks the host. A name row starts each run of received text from one sender, and join, leave,
 * screenshot and group-started events get their own rows. Every markAsRead call updates the
 * repository and passes the receipt flag to groupMarkReadInteractor, and sends go to
 * groupSendInteractor without the user's UUID.
 */
package com.rendanor.zeromessenger.presentation.conversation;

import android.net.Uri;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupContactImpl;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.GroupStartedMessage;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.MessageType;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.data.model.UserJoinedGroupMessage;
import com.rendanor.zeromessenger.data.model.UserLeftGroupMessage;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;
import com.rendanor.zeromessenger.ui.conversation.items.ContactNameItem;
import com.rendanor.zeromessenger.ui.conversation.items.GroupStartedItem;
import com.rendanor.zeromessenger.ui.conversation.items.ReceivedGroupMessageItem;
import com.rendanor.zeromessenger.ui.conversation.items.SentMessageItem;
import com.rendanor.zeromessenger.ui.conversation.items.UserJoinedGroupItem;
import com.rendanor.zeromessenger.ui.conversation.items.UserLeftGroupItem;
import com.rendanor.zeromessenger.ui.conversation.items.UserRemovedFromGroupItem;
import com.rendanor.zeromessenger.ui.conversation.items.UserTookScreenshotItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GroupConversationMessagesPresenter extends ConversationMessagesPresenter {
    private final GroupSeenSender groupMarkReadInteractor;
    private final GroupTextSender groupSendInteractor;

    public GroupConversationMessagesPresenter(UserStore messageRepository,
                                               ConversationRepository conversationRepository,
                                               ServerClock clock,
                                               GroupSeenSender groupMarkReadInteractor,
                                               GroupTextSender groupSendInteractor
    ) {
        super(messageRepository, conversationRepository, clock);
        this.groupMarkReadInteractor = groupMarkReadInteractor;
        this.groupSendInteractor = groupSendInteractor;
    }

    @Override
    protected void markAsRead(Message message, boolean includeSendReceipt) {
        conversationRepository.markMessageRead(message);
        // Unlike the direct version, the seen sender is called for every message, with the flag
        // saying whether a receipt applies; each message must be a GroupMessage.
        groupMarkReadInteractor.sendSeenReceipt((GroupMessage) message, includeSendReceipt);
    }

    @Override
    protected List<ChatItem> toListItems(UUID myUuid, Conversation conversation, List<Message> messages) {
        GroupConversation groupConversation = (GroupConversation) conversation;
        List<ChatItem> items = new ArrayList<>();
        // The host row contact is built here with id 0 and the conversation's host UUID, because
        // messages from id 0 go to the host branch instead of a contact lookup.
        GroupContact host = new GroupContactImpl(0, groupConversation.getHostContactUuid(), null, true);

        // Group contact id of the current sender run; -1 means none. Texts from ids 3, 3, 0, 3
        // give Name(3), 3, 3, Name(host), host, Name(3), 3.
        int lastNameShown = -1;
        for (Message message : messages) {
            switch (message.getType()) {
                case GROUP_TEXT:
                    TextMessage textMessage = (TextMessage) message;
                    GroupMessage groupMessage = (GroupMessage) message;
                    // Checked first, so when the user's own id is 0 the host's messages show as
                    // sent, not received.
                    if (groupMessage.getSenderId() == groupConversation.getMyGroupContactId()) {
                        items.add(new SentMessageItem(textMessage));
                        lastNameShown = -1;
                    } else if (groupMessage.getSenderId() == 0) {
                        // Sender id 0 is the host
                        // Determine whether to display the name of who sent this message
                        boolean nameIsNewSender = false;
                        if (groupMessage.getSenderId() != lastNameShown) {
                            lastNameShown = groupMessage.getSenderId();
                            nameIsNewSender = true;
                        }
                        if (nameIsNewSender) {
                            items.add(new ContactNameItem(null, host, textMessage.getMessageUuid(), textMessage.getSentTime(), false));
                        }

                        items.add(new ReceivedGroupMessageItem(textMessage, host));
                    } else {
                        // A sender missing from the contact list produces no row and leaves
                        // lastNameShown unchanged.
                        for (GroupContact contact : groupConversation.getContacts()) {
                            if (groupMessage.getSenderId() == contact.getGroupContactId()) {
                                // Determine whether to display the name of who sent this message
                                boolean nameIsNewSender = false;
                                if (groupMessage.getSenderId() != lastNameShown) {
                                    lastNameShown = groupMessage.getSenderId();
                                    nameIsNewSender = true;
                                }
                                if (nameIsNewSender) {
                                    // The last flag is true exactly when the user's own group
                                    // contact id is 0, the host id used above.
                                    items.add(new ContactNameItem(contact.getContactUuid(), contact, textMessage.getMessageUuid(), textMessage.getSentTime(), groupConversation.getMyGroupContactId() == 0));
                                }

                                items.add(new ReceivedGroupMessageItem(textMessage, contact));
                                // Stops at the first match, so a duplicate contact id cannot add a
                                // second row.
                                break;
                            }
                        }
                    }
                    break;
                case GROUP_SCREENSHOT:
                    GroupMessage groupScreenshot = (GroupMessage) message;
                    for (GroupContact contact : groupConversation.getContacts()) {
                        if (groupScreenshot.getSenderId() == contact.getGroupContactId()) {
                            // Only senders found in the contact list get a row; a sender id of 0
                            // uses the conversation's host UUID instead of the contact's UUID.
                            items.add(new UserTookScreenshotItem(
                                    message,
                                    groupScreenshot.getSenderId() == 0 ? groupConversation.getHostContactUuid() : contact.getContactUuid(),
                                    contact.getGroupContactId(),
                                    contact.getNickname()));
                            break;
                        }
                    }
                    break;
                case USER_LEFT_GROUP:
                    // Unlike the text case this loop does not stop at a match, so each contact
                    // with that id adds a row; wasKicked picks the removed row over the left row.
                    for (GroupContact contact : groupConversation.getContacts()) {
                        if (contact.getGroupContactId() == ((UserLeftGroupMessage) message).getSenderId()) {
                            if (!((UserLeftGroupMessage) message).getWasKicked()) {
                                items.add(new UserLeftGroupItem((UserLeftGroupMessage) message, contact));
                            } else {
                                items.add(new UserRemovedFromGroupItem((UserLeftGroupMessage) message, contact));
                            }
                        }
                    }
                    break;
                case USER_JOINED_GROUP:
                    // Matched the same way as leave events; a joiner missing from the contact list
                    // gets no row.
                    for (GroupContact contact : groupConversation.getContacts()) {
                        if (contact.getGroupContactId() == ((UserJoinedGroupMessage) message).getSenderId()) {
                            items.add(new UserJoinedGroupItem((UserJoinedGroupMessage) message, contact));
                        }
                    }
                    break;
                case GROUP_STARTED:
                    // The flag is true when the user's own group contact id is 0.
                    items.add(new GroupStartedItem((GroupStartedMessage) message, groupConversation.getMyGroupContactId() == 0));
                    break;
            }

            // Event rows and unhandled types end the sender run, so the next received text gets a
            // name row.
            if (!MessageType.GROUP_TEXT.equals(message.getType())) {
                lastNameShown = -1;
            }
        }
        return items;
    }

    @Override
    protected void saveText(Conversation conversation, long sentTime, long expirationTargetTime, UUID myUuid, String text) {
        // myUuid is required by the shared hook signature but is not passed on here.
        groupSendInteractor.sendTextMessage((GroupConversation) conversation, sentTime, expirationTargetTime, text);
    }

    @Override
    protected void saveMedia(Conversation conversation, long sentTime, long expirationTargetTime, UUID myUuid, List<Uri> mediaURIs, String title, MediaMessage.MediaType mediaType) {
        groupSendInteractor.sendMediaMessage((GroupConversation) conversation, sentTime, expirationTargetTime, mediaURIs, title, mediaType);
    }
}
