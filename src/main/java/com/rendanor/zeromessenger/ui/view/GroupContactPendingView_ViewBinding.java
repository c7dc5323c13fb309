/*
 * Binds the pending-member row's three child views into its fields and routes taps on the
 * accepted-status icon to onClickNudgeContact through a debounced listener. unbind clears the
 * fields and that listener, and calling it a second time throws IllegalStateException.
 */
package com.rendanor.zeromessenger.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class GroupContactPendingView_ViewBinding implements Unbinder {
    private GroupContactPendingView target;
    private View acceptedStatusView;

    /**
     * The target is final because the anonymous click listener below captures it.
     */
    public GroupContactPendingView_ViewBinding(final GroupContactPendingView target, View source) {
        this.target = target;

        target.mOnlineStatus = Utils.findRequiredViewAsType(source, R.id.contact_online_status, "field 'mOnlineStatus'", ContactOnlineStatusIndicator.class);
        target.mGroupContactName = Utils.findRequiredViewAsType(source, R.id.group_contact_name, "field 'mGroupContactName'", GroupContactNameTextView.class);
        // A missing id or wrong view type makes the required lookup throw, with the field and
        // method named in the message.
        View view = Utils.findRequiredView(source, R.id.accepted_status, "field 'mAcceptedStatus' and method 'onClickNudgeContact'");
        target.mAcceptedStatus = Utils.castView(view, R.id.accepted_status, "field 'mAcceptedStatus'", ImageView.class);
        // Kept here so unbind can still detach the listener after the target's field has been
        // cleared.
        acceptedStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNudgeContact();
            }
        });
    }

    @Override
    public void unbind() {
        GroupContactPendingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so a second unbind throws instead of touching the
            // fields again.
            this.target = null;
            target.mOnlineStatus = null;
            target.mGroupContactName = null;
            target.mAcceptedStatus = null;
            acceptedStatusView.setOnClickListener(null);
            acceptedStatusView = null;
        }
    }
}
