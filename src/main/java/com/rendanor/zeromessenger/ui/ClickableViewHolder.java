/*
 * RecyclerView view holder that binds ButterKnife views and forwards taps and long presses to one
 * optional ItemClickListener. It reports the holder's layout position and a flag telling the two
 * kinds of press apart. It also has helpers for formatted strings and dp-to-pixel conversion.
 */
package com.rendanor.zeromessenger.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
  public ClickableViewHolder(ViewGroup parent, int layoutRes) {
    // Inflates without attaching, because RecyclerView adds item views itself.
    this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
  }

  private ItemClickListener listener;

  public ClickableViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);

    // The holder is both listeners for its own item view.
    view.setOnClickListener(this);
    view.setOnLongClickListener(this);
  }

  public void setItemClickListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (listener != null) {
      // getLayoutPosition is the position in the current layout, which can differ from the adapter
      // position while updates are pending.
      listener.onItemClick(v, getLayoutPosition(), false);
    }
  }

  @Override
  public boolean onLongClick(View v) {
    // Returns true only with a listener, so with none set the long press is not consumed.
    if (listener != null) {
      listener.onItemClick(v, getLayoutPosition(), true);
      return true;
    }
    return false;
  }

  protected String getStringRes(int stringResId, Object... vars) {
    // The format arguments are filled into the string resource.
    return itemView.getContext().getString(stringResId, vars);
  }

  protected int dpToPixels(int dp, Context context) {
    // Uses xdpi over DisplayMetrics.DENSITY_DEFAULT (160): with xdpi 320, 10 dp gives round(10 ×
    // 2.0) = 20 px.
    return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
  }

  public interface ItemClickListener {
    void onItemClick(View itemView, int position, boolean longClick);
  }
}
