/*
 * Arranges visible children left to right, wrapping to a new row when the next child would cross
 * the right padding. onMeasure measures each child and sizes the layout with this wrap rule, and
 * onLayout replays the same rule on the measured sizes, so the two must stay in step. Each row
 * starts verticalSpacing below the previous row's tallest child, and GONE children take no space.
 */
package com.velterio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velterio.resources.Styleable;

public class FlowLayout extends ViewGroup {

    /**
     * Both spacings are read from attributes only by the two constructors that take an
     * AttributeSet; the context-only constructor leaves them at 0.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.FlowLayout);
        try {
            horizontalSpacing = array.getDimensionPixelSize(Styleable.FlowLayout_horizontalPadding, 0);
            verticalSpacing = array.getDimensionPixelSize(Styleable.FlowLayout_verticalPadding, 0);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;

        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        // Place the child views
        int childCount = getChildCount();

        int currentLineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A row's first child never wraps, so a child wider than the space overflows. Example:
            // with width 300, paddings of 10, children 100 wide and spacing 20, the first two
            // children sit at x 10 and 130. The third would need 250+100+10 = 360 > 300, so it
            // starts a new row at x 10.
            if (xpos > getPaddingLeft() && xpos + childWidth + getPaddingRight() > width) {
                xpos = getPaddingLeft();
                ypos += (verticalSpacing + currentLineHeight);

                currentLineHeight = childHeight;

            }
            currentLineHeight = Math.max(childHeight, currentLineHeight);

            child.layout(xpos, ypos, xpos + childWidth, ypos + childHeight);
            xpos += childWidth + horizontalSpacing;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;

        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        // Preferred width of 100px, resolved against the parent's constraint
        int maxWidth = resolveSize(100, widthMeasureSpec);

        int currentLineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // Each child is measured against this layout's own specs, with no padding subtracted.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (xpos > getPaddingLeft() && xpos + childWidth + getPaddingRight() > maxWidth) {
                xpos = getPaddingLeft();
                ypos += (verticalSpacing + currentLineHeight);

                currentLineHeight = childHeight;
            }
            currentLineHeight = Math.max(childHeight, currentLineHeight);
            xpos += childWidth + horizontalSpacing;
        }

        // Height is the top padding plus all earlier rows and their spacing, plus the last row and
        // the bottom padding, then resolved against the parent's spec.
        height = resolveSize(height + ypos + currentLineHeight + getPaddingBottom(),
                heightMeasureSpec);

        setMeasuredDimension(maxWidth, height);
    }

}
