/*
 * Binds the fragment's RecyclerView from the inflated layout after the base toolbar bindings, and
 * unbind nulls it again.
 */
package com.rendanor.zeromessenger.ui.home.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment_ViewBinding;

public class MessagesFragment_ViewBinding extends BaseToolbarFragment_ViewBinding {
  private MessagesFragment target;

  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks the recycler_view id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
