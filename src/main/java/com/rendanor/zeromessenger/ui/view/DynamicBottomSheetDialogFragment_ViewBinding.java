/*
 * Looks up the dialog fragment's five views by id, stores them in its package-private fields, and
 * attaches debounced click listeners that forward confirm and cancel taps to the fragment's
 * handler methods. It keeps the two clickable views so that unbind can detach their listeners
 * later. unbind clears the fragment's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.rendanor.zeromessenger.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class DynamicBottomSheetDialogFragment_ViewBinding implements Unbinder {
    private DynamicBottomSheetDialogFragment target;
    private View confirmButtonView;
    private View cancelButtonView;

    public DynamicBottomSheetDialogFragment_ViewBinding(DynamicBottomSheetDialogFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has the wrong type, and the
        // text names the field in that error.
        target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_text_view, "field 'mTitleLabel'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
        // A single lookup serves both the field and the click handler, so the same view object is
        // cast, stored and given the listener.
        View view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmationButton' and method 'onConfirmationButtonClicked'");
        target.mConfirmationButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmationButton'", TextView.class);
        confirmButtonView = view;
        // The debouncing listener keeps rapid repeated taps from each reaching
        // onConfirmationButtonClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmationButtonClicked();
            }
        });
        // The local variable is reused here for the cancel button and follows the same pattern as
        // the confirm button.
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'onCancelButtonClicked'");
        target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", TextView.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClicked();
            }
        });
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DynamicBottomSheetDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so a repeated unbind sees null and throws instead of
            // running twice.
            this.target = null;
            target.mTitleLabel = null;
            target.mDescription = null;
            target.mConfirmationButton = null;
            target.mCancelButton = null;
            target.mIconView = null;
            // Removing the listeners drops the anonymous classes that still reference the
            // fragment.
            confirmButtonView.setOnClickListener(null);
            confirmButtonView = null;
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
        }
    }
}
