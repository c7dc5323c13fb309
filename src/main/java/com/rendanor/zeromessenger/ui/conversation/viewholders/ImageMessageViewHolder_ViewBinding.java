/*
 * Wires an ImageMessageViewHolder to its inflated item view. It looks up the image, card, status
 * view and time label by id, and attaches click and long-click handlers that call back into the
 * holder. It also copies two colours and two pixel sizes from resources into the holder's fields.
 * unbind reverses this by nulling the view fields and detaching the listeners, and it may run only
 * once.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.c.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.SentMessageStatusView;
import com.rendanor.zeromessenger.ui.view.TimeLeftTextView;

public class ImageMessageViewHolder_ViewBinding implements Unbinder {
  private ImageMessageViewHolder target;

  private View imageView;
  private View timeLeftLabelView;

  public ImageMessageViewHolder_ViewBinding(final ImageMessageViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names every member that depends on this view and appears in the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage', method 'onImageClicked', and method 'onLongClickCell'");
    target.mImage = Utils.a(view, R.id.image, "field 'mImage'", ImageView.class);
    imageView = view;
    // DebouncingOnClickListener filters rapid repeated taps before onImageClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClickCell();
      }
    });
    target.mImageCard = Utils.findRequiredView(source, R.id.image_card, "field 'mImageCard'");
    target.mStatusView = Utils.c(source, R.id.sent_message_status_view, "field 'mStatusView'", SentMessageStatusView.class);
    // Long-pressing the time label behaves exactly like long-pressing the image.
    view = Utils.findRequiredView(source, R.id.time_left_label, "field 'mTimeLeftLabel' and method 'onLongClickCell'");
    target.mTimeLeftLabel = Utils.a(view, R.id.time_left_label, "field 'mTimeLeftLabel'", TimeLeftTextView.class);
    timeLeftLabelView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClickCell();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();

    target.mGhostGreyish = ContextCompat.getColor(context, R.color.greyish);
    target.mDarkBlue = ContextCompat.getColor(context, R.color.dark_blue);
    // Both sizes are resolved to whole pixels once per binding; the holder uses corner and
    // imageSize for every Glide load.
    target.corner = res.getDimensionPixelSize(R.dimen.eight_dp);
    target.imageSize = res.getDimensionPixelSize(R.dimen.image_item_size);
  }

  @Override
  public void unbind() {
    ImageMessageViewHolder target = this.target;
    // The first call cleared target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mImageCard = null;
    target.mStatusView = null;
    target.mTimeLeftLabel = null;

    // Clearing the listeners stops the retained views from referencing the holder through the
    // anonymous callbacks.
    imageView.setOnClickListener(null);
    imageView.setOnLongClickListener(null);
    imageView = null;
    timeLeftLabelView.setOnLongClickListener(null);
    timeLeftLabelView = null;
  }
}
