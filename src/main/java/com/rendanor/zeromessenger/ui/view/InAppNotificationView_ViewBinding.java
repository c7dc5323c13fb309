/*
 * Fills the banner's container and message fields from its inflated layout. unbind nulls both
 * fields and throws if called twice.
 */
package com.rendanor.zeromessenger.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class InAppNotificationView_ViewBinding implements Unbinder {
    private InAppNotificationView target;

    public InAppNotificationView_ViewBinding(InAppNotificationView target, View source) {
        this.target = target;

        // The plain required lookup is enough because the field is typed as View, so no cast check
        // is needed.
        target.mMessageContainer = Utils.findRequiredView(source, R.id.container, "field 'mMessageContainer'");
        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageView'", TextView.class);
    }

    @Override
    public void unbind() {
        InAppNotificationView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so a second unbind reaches the throwing branch.
            this.target = null;
            target.mMessageContainer = null;
            target.mMessageView = null;
        }
    }
}
