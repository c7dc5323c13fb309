/*
 * Binds mTimeLimits of a BurnTimerBottomSheet to the R.id.time_limits LinearLayout inside the
 * given view, and clears the field again on unbind.
 */
package com.rendanor.zeromessenger.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class BurnTimerBottomSheet_ViewBinding implements Unbinder {
    private BurnTimerBottomSheet target;

    public BurnTimerBottomSheet_ViewBinding(BurnTimerBottomSheet target, View source) {
        this.target = target;

        // A missing or wrongly typed view fails here with a message naming the field.
        target.mTimeLimits = Utils.findRequiredViewAsType(source, R.id.time_limits, "field 'mTimeLimits'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BurnTimerBottomSheet target = this.target;
        // Unbind works only once; a second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTimeLimits = null;
    }
}
