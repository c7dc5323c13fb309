package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import p.a.a_2;

/**
 * A LinearLayoutManager for lists whose adapter changes while a layout runs (contacts and
 * invitations arrive from two sources): the RecyclerView's "inconsistency detected" error is
 * logged and the layout is left for the next pass instead of crashing.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is swallowed; any other failure in the layout still
        // propagates to the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is logged and dropped, so this pass leaves the children as far as it
            // got.
            a_2.a(e, "Inconsistent adapter during layout");
        }
    }
}
