/*
 * Row for one member in the group info list. bind passes the contact's UUID, nickname, a flag
 * derived from the group contact id and the verified state to the name label. It then gives the
 * UUID and verified state to the status indicator and picks its live or offline icon.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;

public class GroupInfoContactViewHolder extends ClickableViewHolder {

    ContactOnlineStatusIndicator mStatus;

    ConversationContactNameTextView mContactName;

    public GroupInfoContactViewHolder(final ViewGroup parent) {
        super(parent, R.layout.view_holder_group_info_contact);
    }

    public void bind(final GroupContact groupContact, final boolean contactIsOnline, final boolean contactIsVerified) {
        // The third argument is true only when getGroupContactId() returns 0. For example, an id
        // of 0 gives true and an id of 7 gives false.
        mContactName.setContact(groupContact.getContactUuid(), groupContact.getNickname(), (groupContact.getGroupContactId() == 0), contactIsVerified);

        mStatus.setContact(groupContact.getContactUuid(), contactIsVerified);
        // An online contact gets ic_live_live; any other case gets ic_live_offline.
        mStatus.setImageResource(contactIsOnline ? R.drawable.ic_live_live : R.drawable.ic_live_offline);
    }
}
