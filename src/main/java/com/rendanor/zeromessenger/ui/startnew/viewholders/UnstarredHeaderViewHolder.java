/*
 * Header row above the unstarred contacts; it shares the starred header's layout and shows a
 * different fixed string.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;

public class UnstarredHeaderViewHolder extends ClickableViewHolder {

    TextView mLabel;

    public UnstarredHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_label_header);

        mLabel.setText(R.string.contacts);
    }
}
