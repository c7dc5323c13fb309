/*
 * Passes the parent and the view_holder_contact_cell layout to ClickableViewHolder and looks up
 * the name label and status indicator in itemView once. bind then copies a ContactCellPresenter's
 * displayName and online flag into them.
 */
package com.rendanor.zeromessenger.ui.home.contacts.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.home.contacts.ContactCellPresenter;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

/** A contact in the contacts list: name and live / offline icon, as its cell presenter has them. */
public class ContactCellViewHolder extends ClickableViewHolder {
    ContactNameTextView mContactName;
    ContactOnlineStatusIndicator mOnlineStatus;

    public ContactCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_contact_cell);
        mContactName = (ContactNameTextView) itemView.findViewById(R.id.contact_name_label);
        mOnlineStatus = (ContactOnlineStatusIndicator) itemView.findViewById(R.id.contact_online_status_indicator);
    }

    public void bind(ContactCellPresenter presenter) {
        mContactName.setText(presenter.displayName);
        // online true shows ic_live_live and false shows ic_live_offline; bind sets both views
        // each time, so a reused holder keeps no old values.
        mOnlineStatus.setImageResource(presenter.online ? R.drawable.ic_live_live : R.drawable.ic_live_offline);
    }
}
