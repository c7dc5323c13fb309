/*
 * Binds no views; it only copies the minimum dialog time resource into
 * ResetAppActivity.mMinimumShowTime, which hideLoading uses to delay the restart.
 */
package com.rendanor.zeromessenger.ui.resetapp;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.rendanor.zeromessenger.R;

public class ResetAppActivity_ViewBinding
implements Unbinder
{
    @Deprecated
    public ResetAppActivity_ViewBinding(ResetAppActivity target, View source)
    {
        // Delegates to the Context constructor, so both entry points set the same field.
        this(target, source.getContext());
    }

    public ResetAppActivity_ViewBinding(ResetAppActivity target, Context context)
    {
        target.mMinimumShowTime = context.getResources().getInteger(R.integer.minimum_dialog_time);
    }

    @Override
    public void unbind() {}
}
