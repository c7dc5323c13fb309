/*
 * Looks up CenteredTextViewHolder's text view by id when constructed and nulls it on unbind. The
 * lookup throws if the view is missing or is not a TextView. A repeated unbind throws because
 * target is already cleared.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class CenteredTextViewHolder_ViewBinding implements Unbinder {
  private CenteredTextViewHolder target;

  public CenteredTextViewHolder_ViewBinding(CenteredTextViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CenteredTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
