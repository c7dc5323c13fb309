/*
 * Finds the PendingConversationView by id in the row and stores it on the holder, throwing if the
 * id is absent or has another type. unbind clears that single field and rejects a second call.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.PendingConversationView;

public class PendingConversationViewHolder_ViewBinding implements Unbinder {
  private PendingConversationViewHolder target;

  public PendingConversationViewHolder_ViewBinding(PendingConversationViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.mPendingConversationView = Utils.findRequiredViewAsType(source, R.id.pending_conversation, "field 'mPendingConversationView'", PendingConversationView.class);
  }

  @Override
  public void unbind() {
    PendingConversationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendingConversationView = null;
  }
}
