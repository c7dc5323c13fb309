/*
 * Builds one checkable row per TimeLimit value when the content is ready, checking the one
 * userStore holds for conversationId. A tap stores the chosen limit in userStore, reports it with
 * requestId to fragmentInjector when one is set, then dismisses the sheet. Arguments are injected
 * before super.onCreate and userStore after it. BurnTimerBottomSheetBinder is called on attach and
 * on detach.
 */
package com.rendanor.zeromessenger.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;

import app.di.InjectorHolder;

/**
 * Picks the burn timer: the lifetime of the messages of one conversation (conversationId), or the
 * default for new conversations (conversationId null). The choice is stored and handed to the host.
 */
public class BurnTimerBottomSheet extends BaseBottomSheetDialogFragment {

    public interface ActivityComponent {
        void onTimeLimitSelected(int requestCode, TimeLimit timeLimit);
    }

    /** A conversation screen that picks its burn timer. */
    public interface Listener extends ActivityComponent {
    }

    /** The settings screen that picks the default burn timer. */
    public interface TimeLimitListener extends ActivityComponent {
    }

    /**
     * requestId comes back unchanged in onTimeLimitSelected, so a host can tell which request was
     * answered.
     */
    int requestId;
    String conversationId;
    UserStore userStore;
    ActivityComponent fragmentInjector;

    LinearLayout mTimeLimits;

    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_sheet_burn_timer;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BurnTimerBottomSheetBinder.bindToActivity(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BurnTimerBottomSheetArgsInjector.injectArguments(this);
        super.onCreate(savedInstanceState);
        InjectorHolder.getInjector().injectBurnTimerBottomSheet(this);
    }

    @Override
    protected void onContentReady() {
        TimeLimit current = userStore.getTimeLimit(conversationId);
        // Rows follow the declaration order of TimeLimit, and only the value equal to the stored
        // one is checked.
        for (TimeLimit timeLimit : TimeLimit.values()) {
            CheckedTextView row = new CheckedTextView(getContext());
            row.setCheckMarkDrawable(R.drawable.icon_check_box_filled);
            row.setText(timeLimit.format());
            row.setChecked(timeLimit == current);
            row.setOnClickListener(v -> onTimeLimitClicked(timeLimit));
            mTimeLimits.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    void onTimeLimitClicked(TimeLimit timeLimit) {
        // The choice is stored even when no listener is set, and before the listener runs, so the
        // listener can read the new value from userStore.
        userStore.setTimeLimit(conversationId, timeLimit);
        if (fragmentInjector != null) {
            fragmentInjector.onTimeLimitSelected(requestId, timeLimit);
        }
        dismiss();
    }

    @Override
    public void onDetach() {
        BurnTimerBottomSheetBinder.unbindFromActivity(this);
        super.onDetach();
    }
}
