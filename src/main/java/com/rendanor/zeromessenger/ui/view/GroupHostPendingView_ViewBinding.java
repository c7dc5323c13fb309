/*
 * Looks up the host row's status indicator and name view by id and stores them in its fields.
 * Unlike the member row, it adds no click listener. unbind nulls both fields and throws if called
 * twice.
 */
package com.rendanor.zeromessenger.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class GroupHostPendingView_ViewBinding implements Unbinder {
    private GroupHostPendingView target;

    public GroupHostPendingView_ViewBinding(GroupHostPendingView target, View source) {
        this.target = target;
        target.mOnlineStatus = Utils.findRequiredViewAsType(source, R.id.contact_online_status, "field 'mOnlineStatus'", ContactOnlineStatusIndicator.class);
        // The field type is ContactNameTextView, so a subclass such as GroupContactNameTextView in
        // the layout also passes the type check.
        target.mGroupContactName = Utils.findRequiredViewAsType(source, R.id.group_contact_name, "field 'mGroupContactName'", ContactNameTextView.class);
    }

    @Override
    public void unbind() {
        GroupHostPendingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first is what makes a repeated unbind throw.
            this.target = null;
            target.mOnlineStatus = null;
            target.mGroupContactName = null;
        }
    }
}
