// Stand-in of PageIndicatorView (com.rd.PageIndicatorView, no registry serves it): a row of dots,
// one per page of the ViewPager beside it in the layout, the selected page's dot filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private int selection;

    /**
     * The real view's piv_ layout attributes are ignored; the radius and colour are fixed.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mid grey: the dots show on a light screen as on a dark one
        paint.setColor(0xFF888888);
    }

    /**
     * Redraws without the real view's animation.
     */
    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    /** The page count of the first ViewPager among this view's siblings. */
    public int getCount() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                    return ((ViewPager) child).getAdapter().getCount();
                }
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getCount() * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selection ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
