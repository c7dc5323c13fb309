/*
 * Holds the online-status indicator and name label for a starred cell;
 * StarredCellViewHolder_ViewBinding assigns both, and the constructor only passes null to
 * ClickableViewHolder.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

public class StarredCellViewHolder extends ClickableViewHolder {

    ContactOnlineStatusIndicator mContactOnlineStatusIndicator;
    ContactNameTextView mContactNameLabel;

    protected StarredCellViewHolder() {
        super(null);
    }
}
