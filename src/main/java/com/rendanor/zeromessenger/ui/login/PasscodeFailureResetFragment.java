/*
 * Reset screen that shows a spinner while ResetPresenter wipes data, then stays on screen for at
 * least mMinimumShowTime milliseconds before starting login with the task cleared.
 */
package com.rendanor.zeromessenger.ui.login;

import android.os.Handler;
import android.view.View;

import com.rendanor.zeromessenger.R;

public class PasscodeFailureResetFragment extends BaseResetFragment {

    View mSpinner;
    int mMinimumShowTime;

    private long startTime;

    @Override
    public void hideLoading() {
        mSpinner.setVisibility(View.INVISIBLE);

        // keep this screen up for at least the minimum show time
        long currentTime = System.currentTimeMillis();
        long dif = currentTime - startTime;
        // For example, with a minimum of 2000 ms and a reset that took 500 ms, the delay is 1500;
        // a reset longer than the minimum gives 0.
        long delay = Math.max(0, mMinimumShowTime - dif);

        new Handler().postDelayed(this::showReconnecting, delay);
    }

    @Override
    protected void onLayoutComplete() {
        // Set before super, which starts the reset, so the elapsed time covers the whole reset.
        startTime = System.currentTimeMillis();
        super.onLayoutComplete();
    }

    @Override
    public void showLoading() {
        mSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_passcode_failure_reset;
    }
}
