/*
 * Direct-conversation version of the messages presenter. It turns each message into chat rows by
 * type, and puts a contact-name row before each run of received text or media from one sender.
 * Every markAsRead call updates the repository, but markRead is called only when a receipt is
 * requested. Text and media sends cast the conversation to DirectConversation and pass every
 * argument, including the user's UUID, to sendInteractor.
 */
package com.rendanor.zeromessenger.presentation.conversation;

import android.net.Uri;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.BuzzMessage;
import com.rendanor.zeromessenger.data.model.CallRecord;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.MessageType;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.interactor.direct.AuthTokenProvider;
import com.rendanor.zeromessenger.interactor.direct.CallInitiator;
import com.rendanor.zeromessenger.ui.conversation.items.CallRecordItem;
import com.rendanor.zeromessenger.ui.conversation.items.CenteredTextItem;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;
import com.rendanor.zeromessenger.ui.conversation.items.ContactNameItem;
import com.rendanor.zeromessenger.ui.conversation.items.ReceivedMediaItem;
import com.rendanor.zeromessenger.ui.conversation.items.ReceivedMessageItem;
import com.rendanor.zeromessenger.ui.conversation.items.SentMediaItem;
import com.rendanor.zeromessenger.ui.conversation.items.SentMessageItem;
import com.rendanor.zeromessenger.ui.conversation.items.UserScreenRecordedItem;
import com.rendanor.zeromessenger.ui.conversation.items.UserTookScreenshotItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DirectConversationMessagesPresenter extends ConversationMessagesPresenter {
    private final AuthTokenProvider markReadInteractor;
    private final CallInitiator sendInteractor;

    public DirectConversationMessagesPresenter(UserStore messageRepository,
                                               ConversationRepository conversationRepository,
                                               ServerClock clock,
                                               AuthTokenProvider markReadInteractor,
                                               CallInitiator sendInteractor) {
        super(messageRepository, conversationRepository, clock);
        this.markReadInteractor = markReadInteractor;
        this.sendInteractor = sendInteractor;
    }

    @Override
    protected void markAsRead(Message message, boolean includeSendReceipt) {
        // Every call updates the local read flag; only the one message chosen for a receipt is
        // also cast to DirectMessage and passed to markRead.
        conversationRepository.markMessageRead(message);
        if (includeSendReceipt) {
            markReadInteractor.markRead((DirectMessage)message);
        }
    }

    @Override
    protected List<ChatItem> toListItems(UUID myUuid, Conversation conversation, List<Message> messages) {
        List<ChatItem> items = new ArrayList<>();

        // Sender UUID of the current run of received messages; null means the next received
        // message starts a new run. Received A, received A, sent, received A gives name, A, A,
        // sent, name, A.
        UUID lastNameShown = null;
        for (Message message : messages) {
            // Cast before the switch, so every message here must be a DirectMessage or building
            // the list throws ClassCastException.
            DirectMessage directMessage = (DirectMessage) message;
            switch (message.getType()) {
                case TEXT:
                    TextMessage textMessage = (TextMessage) message;
                    if (textMessage.getState().equals(TextMessage.State.Received)) {
                        // Determine whether to display the name of who sent this message
                        boolean nameIsNewSender = false;
                        // Calling equals on the sender's UUID lets a null lastNameShown count as a
                        // different sender.
                        if (!directMessage.getSenderUuid().equals(lastNameShown)) {
                            lastNameShown = directMessage.getSenderUuid();
                            nameIsNewSender = true;
                        }
                        if (nameIsNewSender) {
                            // The name row uses the conversation UUID and the message's UUID and
                            // sent time; no contact object is passed in direct chats.
                            items.add(new ContactNameItem(conversation.getConversationUuid(), null, textMessage.getMessageUuid(), textMessage.getSentTime(), false));
                        }

                        items.add(new ReceivedMessageItem(textMessage));
                    } else {
                        items.add(new SentMessageItem(textMessage));
                        // A sent message ends the run, so the next received message shows the name
                        // again.
                        lastNameShown = null;
                    }
                    break;
                case MEDIA:
                    MediaMessage mediaMessage = (MediaMessage) message;
                    if (mediaMessage.getState().equals(MediaMessage.State.Received)) {
                        // Determine whether to display the name of who sent this message
                        boolean nameIsNewSender = false;
                        // Same run logic as text and the same variable, so interleaved text and
                        // media from one sender share one name row.
                        if (!directMessage.getSenderUuid().equals(lastNameShown)) {
                            lastNameShown = directMessage.getSenderUuid();
                            nameIsNewSender = true;
                        }
                        if (nameIsNewSender) {
                            items.add(new ContactNameItem(conversation.getConversationUuid(), null, mediaMessage.getMessageUuid(), mediaMessage.getSentTime(), false));
                        }

                        items.add(new ReceivedMediaItem(mediaMessage));
                    } else {
                        items.add(new SentMediaItem(mediaMessage));
                        lastNameShown = null;
                    }
                    break;
                case SCREENSHOT:
                    items.add(new UserTookScreenshotItem(message, conversation.getConversationUuid(), 0, null));
                    break;
                case SCREEN_RECORDING_STARTED:
                case SCREEN_RECORDING_ENDED:
                    // Both recording types map to one row class; the boolean is true for the start
                    // event and false for the end.
                    items.add(new UserScreenRecordedItem(message, conversation.getConversationUuid(), 0, null, message.getType() == MessageType.SCREEN_RECORDING_STARTED));
                    break;
                case CALL:
                    CallRecord callRecord = (CallRecord) message;
                    items.add(new CallRecordItem(callRecord));
                    break;
                case BUZZ:
                    BuzzMessage buzzMessage = (BuzzMessage) message;
                    String text;
                    // Direction picks the template, and the chosen string goes to CenteredTextItem
                    // with its %s placeholder still in place.
                    if (buzzMessage.getState().equals(TextMessage.State.Received)) {
                        text = "%s buzzed you";
                    } else {
                        text = "You buzzed %s";
                    }

                    items.add(new CenteredTextItem(null, text, buzzMessage.getSentTime()));
                    break;
            }

            // Any other type, including screenshots, calls and types the switch does not handle,
            // ends the current sender run.
            if (!MessageType.TEXT.equals(message.getType()) &&
                    !MessageType.MEDIA.equals(message.getType())) {
                lastNameShown = null;
            }
        }
        return items;
    }

    @Override
    protected void saveText(Conversation conversation, long sentTime, long expirationTargetTime, UUID myUuid, String text) {
        // Unlike the group version, the user's UUID is passed along with the send.
        sendInteractor.sendText((DirectConversation) conversation, sentTime, expirationTargetTime, myUuid, text);
    }

    @Override
    protected void saveMedia(Conversation conversation, long sentTime, long expirationTargetTime, UUID myUuid, List<Uri> mediaURIs, String title, MediaMessage.MediaType mediaType) {
        sendInteractor.sendMedia((DirectConversation) conversation, sentTime, expirationTargetTime, myUuid, mediaURIs, title, mediaType);
    }
}
