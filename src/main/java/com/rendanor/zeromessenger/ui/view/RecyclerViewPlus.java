/*
 * Tracks whether a vertical list has reached its end: the bottom when its linear layout manager
 * stacks from the end, the top otherwise.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerViewPlus extends RecyclerView{
	private boolean scrolledToEnd;
	private boolean stackFromEnd;

	private OnScrollListener scrollListener = new OnScrollListener() {
		@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// Direction 1 asks whether the list can still scroll down and -1 whether it can scroll
			// up; the flag stays false until the first scroll callback.
			int direction = stackFromEnd ? 1 : -1;
			scrolledToEnd = !recyclerView.canScrollVertically(direction);
		}
	};


	public RecyclerViewPlus(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
		attachScrollListener();
	}

	private void attachScrollListener() {
		addOnScrollListener(scrollListener);
	}

	@Override public void setLayoutManager(LayoutManager layoutManager) {
		super.setLayoutManager(layoutManager);

		// Other managers leave stackFromEnd at its previous value, and a later change to the
		// manager's setting is not picked up.
		if (layoutManager instanceof LinearLayoutManager) {
			stackFromEnd = ((LinearLayoutManager) layoutManager).getStackFromEnd();//assume standard recycler view layout manager;
		}
	}

	public boolean isScrolledToEnd() {
		return scrolledToEnd;
	}
}
