/*
 * ButterKnife binding that puts a debounced click listener on four frequency rows in the source
 * view. Every listener calls the fragment's onClickFrequencyRow with the row that was clicked. No
 * row is stored on the fragment itself, and the rows are held here only so unbind can detach their
 * listeners.
 */
package com.rendanor.zeromessenger.ui.home.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class PasscodeFrequencyBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private PasscodeFrequencyBottomSheetDialogFragment target;

  private View viewEveryTime;

  private View viewEveryHour;

  private View viewEveryFifteenMinutes;

  private View viewEveryThirtyMinutes;

  public PasscodeFrequencyBottomSheetDialogFragment_ViewBinding(final PasscodeFrequencyBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, so the layout must contain all four rows for
    // binding to succeed.
    view = Utils.findRequiredView(source, R.id.every_time, "method 'onClickFrequencyRow'");
    viewEveryTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets one handler serve all four rows.
        target.onClickFrequencyRow(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.every_fifteen_minutes, "method 'onClickFrequencyRow'");
    viewEveryFifteenMinutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFrequencyRow(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.every_thirty_minutes, "method 'onClickFrequencyRow'");
    viewEveryThirtyMinutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFrequencyRow(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.every_hour, "method 'onClickFrequencyRow'");
    viewEveryHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFrequencyRow(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the fragment, so clearing them releases it from the row views.
    viewEveryTime.setOnClickListener(null);
    viewEveryTime = null;
    viewEveryFifteenMinutes.setOnClickListener(null);
    viewEveryFifteenMinutes = null;
    viewEveryThirtyMinutes.setOnClickListener(null);
    viewEveryThirtyMinutes = null;
    viewEveryHour.setOnClickListener(null);
    viewEveryHour = null;
  }
}
