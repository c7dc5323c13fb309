/*
 * Extends the toolbar fragment binding to also bind the contacts RecyclerView and resolve the
 * black icon tint into ContactsFragment. The base constructor binds first, and unbind clears this
 * class's field before delegating to the base.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment_ViewBinding;

public class ContactsFragment_ViewBinding extends BaseToolbarFragment_ViewBinding {
  private ContactsFragment target;

  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no recycler_view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.blackIconTint = ContextCompat.getColor(source.getContext(), R.color.icons_black_tint);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
