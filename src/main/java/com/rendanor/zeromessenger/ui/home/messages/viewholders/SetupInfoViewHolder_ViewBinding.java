/*
 * ButterKnife binding that finds the setup info card's background, two labels and two buttons in a
 * source view and stores them on the target holder. It also routes debounced clicks to the
 * holder's action and cancel handlers. The constructor does every lookup and listener hookup, and
 * unbind reverses that exactly once by clearing the target's fields and both listeners.
 */
package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class SetupInfoViewHolder_ViewBinding implements Unbinder {
  private SetupInfoViewHolder target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewActionButton;

  private View viewCancelButton;

  public SetupInfoViewHolder_ViewBinding(final SetupInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ImageView.class);
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'mTitleLabel'", TextView.class);
    target.mMessageLabel = Utils.findRequiredViewAsType(source, R.id.message_label, "field 'mMessageLabel'", TextView.class);
    // The view is looked up untyped first because it is both cast into a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'mActionButton' and method 'onClickActionButton'");
    target.mActionButton = Utils.castView(view, R.id.action_button, "field 'mActionButton'", TextView.class);
    viewActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickActionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'onCancelButtonClicked'");
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", ImageView.class);
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetupInfoViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mTitleLabel = null;
    target.mMessageLabel = null;
    target.mActionButton = null;
    target.mCancelButton = null;

    // Each listener captures the target holder, so removing it stops the views from keeping the
    // holder reachable.
    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}
