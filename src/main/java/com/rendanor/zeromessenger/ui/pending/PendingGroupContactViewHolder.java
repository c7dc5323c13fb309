/*
 * Holds the contact name text and the accepted-status image for one row of a pending group, filled
 * in by its view binding class.
 */
package com.rendanor.zeromessenger.ui.pending;

import android.widget.ImageView;
import android.widget.TextView;

import com.rendanor.zeromessenger.ui.ClickableViewHolder;

public class PendingGroupContactViewHolder extends ClickableViewHolder {

    TextView mContactName;
    ImageView mAcceptedStatus;

    protected PendingGroupContactViewHolder() {
        super(null);
    }

}
