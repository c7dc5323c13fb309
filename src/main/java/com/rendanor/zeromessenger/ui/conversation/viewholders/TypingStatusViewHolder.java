/*
 * A LinearLayout that inflates the typing-status layout into itself and binds its fields during
 * construction, whichever of the three constructors is used. updateTypingStatus shows or hides the
 * typing label and moves the hexagon bubble by changing its top margin. The margin is zero when
 * pending while groupFoldingOut and adminAndCanMakePin both hold, and half-hidden when not pending
 * under those flags. In every other case it is fully hidden.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.util.ColorUtils;
import com.rendanor.zeromessenger.ui.view.HtmlTextView;

public class TypingStatusViewHolder extends LinearLayout {
    HtmlTextView mIsTypingLabel;
    ImageView mHexagonBubble;
    int hexagonHiddenMargin;
    int hexagonHalfHiddenMargin;
    int mGhostGreen;

    public TypingStatusViewHolder(Context context) {
        super(context);
        initView();
    }

    public TypingStatusViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TypingStatusViewHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout directly; binding must follow so the
     * fields exist before updateTypingStatus runs.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_holder_typing_status, this);
        ButterKnife.bind(this, this);
    }

    public void updateTypingStatus(boolean pending, boolean adminAndCanMakePin,
                                   boolean groupFoldingOut, String displayName) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams)mHexagonBubble.getLayoutParams();
        mHexagonBubble.setLayoutParams(layoutParams);
        // The label follows pending here, but the else branch below forces it to GONE regardless.
        int visibility = pending ? VISIBLE : GONE;
        mIsTypingLabel.setVisibility(visibility);
        // String.valueOf turns a null name into the text null before it is HTML-escaped; the green
        // colour goes into the format resource as a hex string.
        mIsTypingLabel.setHtmlText(getResources().getString(R.string.x_is_typing,
                ColorUtils.toHexColor(mGhostGreen), TextUtils.htmlEncode(String.valueOf(displayName))));
        // Only the top margin ever changes; left, right and bottom are reread from the current
        // params each time.
        if(groupFoldingOut && adminAndCanMakePin) {
            if(pending) {
                //cell becomes visible, and hexagon should be visible too
                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin,
                        layoutParams.bottomMargin);
            } else {
                //cell is visible, but the hexagon isn't
                layoutParams.setMargins(layoutParams.leftMargin, hexagonHalfHiddenMargin,
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        } else {
            //cell is not visible, so hexagon isn't either
            mIsTypingLabel.setVisibility(GONE);
            layoutParams.setMargins(layoutParams.leftMargin, hexagonHiddenMargin,
                    layoutParams.rightMargin, layoutParams.bottomMargin);
        }
    }
}
