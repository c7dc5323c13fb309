/*
 * Binds the fragment's views and click handlers from its inflated layout, and undoes that binding
 * on unbind. The constructor finds each required view by id, stores it in the fragment's fields,
 * wires the settings and wipe buttons to the fragment's handlers, and resolves the colour used for
 * the retry action. unbind nulls those fields and listeners and may run only once per binding.
 */
package com.rendanor.zeromessenger.ui.noconnection;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class NoConnectionFragment_ViewBinding implements Unbinder {
  private NoConnectionFragment target;

  private View openSettingsView;
  private View wipeAppView;

  public NoConnectionFragment_ViewBinding(final NoConnectionFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.no_connection_layout, "field 'mNoConnectionLayout'");
    target.mNoConnectionLayout = view;
    target.mNoConnectionLabel = Utils.findRequiredViewAsType(source, R.id.no_connection_label, "field 'mNoConnectionLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_connection_suggestions, "field 'mNoConnectionSuggestions'");
    target.mNoConnectionSuggestions = view;
    view = Utils.findRequiredView(source, R.id.open_settings, "field 'mActionButton' and method 'onOpenSettingsClicked'");
    target.mActionButton = Utils.castView(view, R.id.open_settings, "field 'mActionButton'", TextView.class);
    openSettingsView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOpenSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wipe_app, "field 'mWipeAll' and method 'onClickWipeApp'");
    target.mWipeAll = Utils.castView(view, R.id.wipe_app, "field 'mWipeAll'", TextView.class);
    wipeAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickWipeApp();
      }
    });

    Context context = source.getContext();
    target.mGhostBlue = ContextCompat.getColor(context, R.color.ghost_blue);
  }

  @Override
  public void unbind() {
    NoConnectionFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoConnectionLayout = null;
    target.mNoConnectionLabel = null;
    target.mNoConnectionSuggestions = null;
    target.mActionButton = null;
    target.mWipeAll = null;

    // Removing the listeners stops the views from holding closures that reference the fragment.
    openSettingsView.setOnClickListener(null);
    openSettingsView = null;
    wipeAppView.setOnClickListener(null);
    wipeAppView = null;
  }
}
