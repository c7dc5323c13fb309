package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** An action of a bottom sheet laid out as a row: its icon (android:drawableStart) before its label. */
public class BottomSheetRow extends AppCompatTextView {

    public BottomSheetRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getIcon() {
        // Index 0 is the start drawable; it is null when none is set.
        return getCompoundDrawablesRelative()[0];
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled actions are drawn at half opacity.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
