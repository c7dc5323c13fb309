/*
 * Shows one contact in the group-picking list, with its status and name tied to the contact's
 * UUID. The row's selected and enabled states come from the flags the caller passes in.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

public class SelectGroupContactViewHolder extends ClickableViewHolder {

    ContactOnlineStatusIndicator mStatus;
    ContactNameTextView mLabel;
    View mCheckmark;

    public SelectGroupContactViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_select_group_contact);
    }

    public void bindContact(Contact contact, boolean isSelected, boolean canSelectMore) {
        mStatus.setContactUuid(contact.getContactUuid());
        mLabel.setContactUuid(contact.getContactUuid());
        itemView.setSelected(isSelected);
        // A selected row stays enabled so it can still be deselected once the limit is reached.
        // For example, isSelected false and canSelectMore false disables the row; isSelected true
        // keeps it enabled.
        itemView.setEnabled(isSelected || canSelectMore);
    }
}
