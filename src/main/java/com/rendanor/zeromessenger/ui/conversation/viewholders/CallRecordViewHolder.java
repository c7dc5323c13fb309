/*
 * Shows a call-log row as answered or missed, and as incoming or outgoing. For missed calls it
 * offers a call-back or retry action that goes to a listener passed in as bind's param. The
 * listener also decides whether that action label is enabled. With no listener the label stays
 * enabled but does nothing when tapped.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.CallRecordItem;

import java.util.UUID;

public class CallRecordViewHolder extends ConversationViewHolder<CallRecordItem> {
    TextView mFromLabel;

    TextView mActionLabel;

    private CallRecordListener callListener = null;

    public CallRecordViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_call_record);
    }

    @Override
    public void bind(Object param, CallRecordItem callRecordItem, String s) {
        // The listener is chosen again on every bind, so a recycled holder never keeps one from an
        // earlier row.
        if (param instanceof CallRecordListener) {
            callListener = (CallRecordListener) param;
        } else {
            callListener = null;
        }

        if (callListener != null) {
            mActionLabel.setEnabled(callListener.isActionEnabled());
        } else {
            mActionLabel.setEnabled(true);
        }

        if (callRecordItem.endReason == 0) {
            // answered
            mActionLabel.setVisibility(View.GONE);
            // Clearing the handler stops a recycled row that once showed a missed call from still
            // firing its action.
            mActionLabel.setOnClickListener(null);
            if (callRecordItem.received) {
                mFromLabel.setText(R.string.call_incoming_accepted);
            } else {
                mFromLabel.setText(R.string.call_outgoing_accepted);
            }
        } else {
            // missed
            mActionLabel.setVisibility(View.VISIBLE);
            if (callListener == null) {
                mActionLabel.setOnClickListener(null);
            } else {
                // The lambda reads the field when clicked and calls back the item's sender uuid.
                mActionLabel.setOnClickListener(view -> callListener.onCallBack(callRecordItem.senderUuid));
            }

            if (callRecordItem.received) {
                mFromLabel.setText(R.string.call_incoming_missed);
                mActionLabel.setText(R.string.call_back);
            } else {
                mFromLabel.setText(R.string.call_outgoing_missed);
                mActionLabel.setText(R.string.call_retry);
            }
        }
    }

    public interface CallRecordListener {
        boolean isActionEnabled();
        void onCallBack(UUID recipient);
    }
}
