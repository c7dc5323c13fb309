/*
 * Turns every text set on this view into rendered HTML, so both plain setText and setHtmlText
 * display markup.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        super(context);
    }
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHtmlText(String html) {
        // Goes through the override below, so the string is parsed and then stored with a
        // spannable buffer.
        setText(html, BufferType.SPANNABLE);
    }

    /**
     * TextView routes the one-argument setText here, so that call is parsed as HTML too. A null
     * text becomes an empty string instead of reaching Html.fromHtml.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text != null ? Html.fromHtml(text.toString()) : "", type);
    }
}
