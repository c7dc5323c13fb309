/*
 * AppCompatTextView subclass that adds nothing but the Context and AttributeSet constructor used
 * by XML layout inflation.
 */
package com.rendanor.zeromessenger.ui.view.conversationstatus;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ConversationStatusTextView
        extends AppCompatTextView
{
    public ConversationStatusTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
