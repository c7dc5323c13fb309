/*
 * Conversation entry for a call record, copying the record's state, end reason and UUIDs into
 * public fields when built.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.CallRecord;
import com.rendanor.zeromessenger.data.model.Message;

import java.util.UUID;

public class CallRecordItem extends ChatItem {
    public int endReason;
    public boolean received;
    public UUID messageUuid;
    public UUID senderUuid;

    public CallRecordItem(CallRecord callRecord) {
        // Only the Received state sets this to true; any other state leaves it false.
        received = callRecord.getState() == Message.State.Received;
        endReason = callRecord.getEndReason();
        messageUuid = callRecord.getMessageUuid();
        senderUuid = callRecord.getSenderUuid();
    }

    @Override
    public int getItemId() {
        // Identity rests on the message UUID alone, so two items built from records with that UUID
        // compare equal.
        return messageUuid.hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.CALL_RECORD;
    }
}
