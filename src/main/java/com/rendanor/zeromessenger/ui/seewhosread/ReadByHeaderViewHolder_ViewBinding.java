/*
 * Looks up the header's label view by id and stores it in ReadByHeaderViewHolder.mLabel. unbind
 * clears that field again and may run only once.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.Utils;

import com.rendanor.zeromessenger.R;

public class ReadByHeaderViewHolder_ViewBinding
implements Unbinder
{
    private ReadByHeaderViewHolder target;

    public ReadByHeaderViewHolder_ViewBinding(ReadByHeaderViewHolder target, View source)
    {
        this.target = target;

        target.mLabel = Utils.c(source, R.id.label, "field 'mLabel'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ReadByHeaderViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later unbind fails instead of touching the holder again.
        this.target = null;

        target.mLabel = null;
    }
}
