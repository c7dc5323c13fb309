/*
 * Wires ContactNameViewHolder to its layout. It finds the name view, routes long presses on it to
 * onLongClickCell, and loads the participant colour array and the green colour from resources once
 * per holder. unbind removes the view field and the long-press listener but leaves the loaded
 * colours in place.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;

public class ContactNameViewHolder_ViewBinding implements Unbinder {
  private ContactNameViewHolder target;

  private View contactView;

  public ContactNameViewHolder_ViewBinding(ContactNameViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_name, "field 'mContactName' and method 'onLongClickCell'");
    target.mContactName = Utils.castView(view, R.id.contact_name, "field 'mContactName'", ConversationContactNameTextView.class);
    // Kept so that unbind can remove the long-press listener from the same view.
    contactView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // onLongClickCell always returns true, so the long press is consumed.
        return target.onLongClickCell();
      }
    });
    Context context = source.getContext();
    target.mOtherParticipantColors = context.getResources().getIntArray(R.array.other_participant_colors);
    target.mGhostGreen = ContextCompat.getColor(context, R.color.ghost_green);
  }

  @Override
  public void unbind() {
    ContactNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactName = null;

    contactView.setOnLongClickListener(null);
    contactView = null;
  }
}
