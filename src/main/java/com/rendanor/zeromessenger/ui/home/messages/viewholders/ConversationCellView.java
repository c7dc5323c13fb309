package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.ui.home.messages.ConversationItem;

/** One row of the conversation list: live / offline icon, title, and the last message's status. */
public class ConversationCellView extends LinearLayout implements ConversationItem.ConversationItemListener {
    ImageView mIcon;
    TextView mTopString;
    TextView mBottomString;

    private ConversationItem viewModel;

    public ConversationCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIcon = (ImageView) findViewById(R.id.icon);
        mTopString = (TextView) findViewById(R.id.title);
        mBottomString = (TextView) findViewById(R.id.subtitle);
    }

    public void setViewModel(ConversationItem model) {
        if (viewModel != null) {
            viewModel.setItemListener(null);
        }
        viewModel = model;
        if (model == null) {
            mTopString.setText(null);
            mBottomString.setText(null);
            mTopString.setTypeface(null, Typeface.NORMAL);
            return;
        }
        model.setItemListener(this);
        onItemChanged(model);
    }

    @Override
    public void onItemChanged(ConversationItem item) {
        mTopString.setText(item.title);
        mTopString.setTypeface(null, item.isIndicatorVisible() ? Typeface.BOLD : Typeface.NORMAL);
        mIcon.setImageResource(item.online ? R.drawable.ic_live_live : R.drawable.ic_live_offline);
        mBottomString.setText(statusText(item));
    }

    private int statusText(ConversationItem item) {
        if (item.status == null || item.status.statusCode == ConversationItem.STATUS_NONE) {
            return R.string.no_new_messages;
        }
        if (item.status.flagged) {
            return R.string.live;
        }
        if (item.status.statusCode == ConversationItem.STATUS_READ) {
            return R.string.message_status_read;
        }
        switch (Message.State.values()[item.status.statusCode]) {
            case Pending:
            case Sending:
                return R.string.message_status_pending;
            case Sent:
                return R.string.message_status_delivered;
            case Uploading:
                return R.string.message_status_uploading;
            case UploadingFailed:
                return R.string.message_status_failed;
            default:
                return R.string.no_new_messages;
        }
    }
}
