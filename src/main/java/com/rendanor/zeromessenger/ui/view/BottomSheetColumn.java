package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** An action of a bottom sheet laid out as a column: its icon (android:drawableTop) over its label. */
public class BottomSheetColumn extends AppCompatTextView {

    public BottomSheetColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getIcon() {
        // The relative drawables are ordered start, top, end, bottom, so index 1 is the top icon.
        // It is null when none is set.
        return getCompoundDrawablesRelative()[1];
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled actions are drawn at half opacity.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
