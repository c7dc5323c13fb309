/*
 * Extends the toolbar fragment binding. The superclass binds its views first, then the recycler
 * view is looked up by id and assigned to SeeWhosReadFragment.mRecyclerView.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.c.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment_ViewBinding;

public class SeeWhosReadFragment_ViewBinding
extends BaseToolbarFragment_ViewBinding
{
    private SeeWhosReadFragment target;

    public SeeWhosReadFragment_ViewBinding(SeeWhosReadFragment target, View source)
    {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.c(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        SeeWhosReadFragment target = this.target;
        // A second unbind throws before reaching the superclass.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        // The subclass field is cleared before the superclass unbinds its own views, the reverse
        // of the constructor order.
        super.unbind();
    }
}
