/*
 * A text view whose width shrinks to fit its widest wrapped line, so a short message does not
 * leave the bubble stretched to its widest allowed size. The height is kept exactly as the
 * superclass measured it.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

public class BubbleTextView extends AppCompatTextView {
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float getMaxLineWidth(Layout layout) {
        float max_width = 0.0f;
        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            if (layout.getLineWidth(i) > max_width)
                max_width = layout.getLineWidth(i);
        }
        return max_width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout != null) {
            int width = (int) Math.min(getMeasuredWidth(), Math.ceil(getMaxLineWidth(layout)) + getCompoundPaddingLeft() + getCompoundPaddingRight());
            int height = getMeasuredHeight();   // don't modify height

            setMeasuredDimension(width, height);
        }
    }
}
