/*
 * Lays out a group host as a vertical row. It inflates its layout, binds the two child views, and
 * sends one contact UUID to both the status indicator and the name view.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;

import java.util.UUID;

public class GroupHostPendingView extends LinearLayout {
    ContactOnlineStatusIndicator mOnlineStatus;
    ContactNameTextView mGroupContactName;

    public GroupHostPendingView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_group_host_pending, this);
        // Must follow inflate so the ids exist; the two fields are null until it runs.
        ButterKnife.bind(this);
    }

    public void setContactUuid(UUID contactUuid) {
        mOnlineStatus.setContactUuid(contactUuid);
        mGroupContactName.setContactUuid(contactUuid);
    }
}
