package com.rendanor.zeromessenger.ui.home.contacts.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;

/** The free tier's row over the contacts: how many of the free slots are used, and a subscribe button. */
public class SubscriptionInfoViewHolder extends ClickableViewHolder {
    TextView mText;
    View mActionButton;

    public SubscriptionInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_subscription_info);
        mText = (TextView) itemView.findViewById(R.id.text_view);
        mActionButton = itemView.findViewById(R.id.action_button);
    }

    public void bind(int used, int slots, View.OnClickListener subscribeListener) {
        mText.setText(itemView.getResources().getString(R.string.contacts_used_format, used, slots));
        mActionButton.setOnClickListener(subscribeListener);
    }
}
