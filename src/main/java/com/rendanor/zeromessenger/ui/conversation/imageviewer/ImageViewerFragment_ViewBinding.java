/*
 * Binds the R.id.image view to ImageViewerFragment.mImage and routes its clicks to onImageClicked;
 * unbind undoes both. The binding keeps a reference to the view so it can remove the listener
 * later, and a second unbind throws.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class ImageViewerFragment_ViewBinding implements Unbinder {
  private ImageViewerFragment target;

  private View imageView;

  public ImageViewerFragment_ViewBinding(final ImageViewerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no R.id.image, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onImageClicked'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    imageView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a double
    // tap calls onImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call fails the null check above.
    this.target = null;

    target.mImage = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
