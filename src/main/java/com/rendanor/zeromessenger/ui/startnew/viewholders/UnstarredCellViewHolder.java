/*
 * Shows one contact in the plain contact list by passing the contact's UUID to both the status
 * indicator and the name label.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

public class UnstarredCellViewHolder extends ClickableViewHolder {

    ContactOnlineStatusIndicator mStatus;
    ContactNameTextView mLabel;

    public UnstarredCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_contact_cell);
    }

    /**
     * Both views receive the same UUID, so the name and the status always describe one contact.
     */
    public void bindContact(Contact contact) {
        mStatus.setContactUuid(contact.getContactUuid());
        mLabel.setContactUuid(contact.getContactUuid());
    }
}
