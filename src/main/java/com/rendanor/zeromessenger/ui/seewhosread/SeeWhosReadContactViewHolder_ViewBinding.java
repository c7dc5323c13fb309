/*
 * Finds the name text and status image in a contact row by id and assigns them to
 * SeeWhosReadContactViewHolder's fields, the ones bind writes to. unbind nulls both and works only
 * once.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.Utils;

import com.rendanor.zeromessenger.R;

public class SeeWhosReadContactViewHolder_ViewBinding
implements Unbinder
{
    private SeeWhosReadContactViewHolder target;

    public SeeWhosReadContactViewHolder_ViewBinding(SeeWhosReadContactViewHolder target, View source)
    {
        this.target = target;

        target.mContactName = Utils.c(source, R.id.contact_name, "field 'mContactName'", TextView.class );
        target.mAcceptedStatus = Utils.c(source, R.id.accepted_status, "field 'mAcceptedStatus'", ImageView.class );
    }

    @Override
    public void unbind()
    {
        SeeWhosReadContactViewHolder target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind these fields are null, so bind on this holder would fail with a
        // NullPointerException.
        target.mContactName = null;
        target.mAcceptedStatus = null;
    }
}
