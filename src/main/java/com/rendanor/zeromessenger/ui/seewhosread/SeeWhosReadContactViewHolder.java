/*
 * Row showing one possible reader: a name and a check-box icon, filled when the message has been
 * read and unfilled otherwise. The adapter binds it for the host and for each listed contact.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;

public class SeeWhosReadContactViewHolder extends ClickableViewHolder
{
    TextView mContactName;
    ImageView mAcceptedStatus;

    public SeeWhosReadContactViewHolder(ViewGroup parent)
    {
        // Reuses the pending-contact row layout; its accepted_status image shows read state here.
        super(parent, R.layout.view_holder_pending_group_contact);
    }

    public void bind(String contactName, boolean hasBeenRead)
    {
        mContactName.setText(contactName);
        mAcceptedStatus.setImageResource(hasBeenRead ? R.drawable.icon_check_box_grey : R.drawable.icon_check_box_unfilled_grey);
    }
}
