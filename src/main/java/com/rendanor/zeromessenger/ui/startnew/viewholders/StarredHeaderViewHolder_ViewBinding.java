/*
 * Assigns the header's label by id and type; unbind sets it back to null and throws if called
 * twice.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class StarredHeaderViewHolder_ViewBinding implements Unbinder {
  private StarredHeaderViewHolder target;

  public StarredHeaderViewHolder_ViewBinding(StarredHeaderViewHolder target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    StarredHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
  }
}
