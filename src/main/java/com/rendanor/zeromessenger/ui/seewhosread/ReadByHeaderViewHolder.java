/*
 * Header row of the see-who's-read list: inflates an underlined label layout and sets its fixed
 * read-by text once, at construction.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;

public class ReadByHeaderViewHolder extends ClickableViewHolder
{
    TextView mLabel;

    public ReadByHeaderViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_label_header_with_underline);
        mLabel.setText(R.string.read_by);
    }
}
