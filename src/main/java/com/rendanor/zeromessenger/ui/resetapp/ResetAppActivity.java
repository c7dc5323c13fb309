/*
 * Shows a reset screen that starts the injected reset presenter in onStart and, when hideLoading
 * is called, relaunches the app in a fresh task. onStart records a start time just before calling
 * reset. hideLoading measures how long the screen has been visible and delays the restart until
 * mMinimumShowTime has passed. That minimum is filled in from a resource by
 * ResetAppActivity_ViewBinding. showLoading does nothing, and handleBackPress returns true for
 * every press.
 */
package com.rendanor.zeromessenger.ui.resetapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseCallActivity;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetView;

import d.c.d_2;
import app.di.InjectorHolder;

public class ResetAppActivity
extends BaseCallActivity
implements ResetView
{
    ResetPresenter mResetPresenter;

    /**
     * Minimum visible time in milliseconds, set by ResetAppActivity_ViewBinding from an integer
     * resource and compared against elapsed wall-clock time.
     */
    int mMinimumShowTime;
    /**
     * Captured in onStart; hideLoading subtracts it from the current time to find how long the
     * screen has shown.
     */
    private long startTime;

    @Override
    public void showLoading()
    {
    }

    @Override
    public void hideLoading()
    {
        // A finishing activity schedules no restart.
        if (isFinishing())
        {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long timeElapsed = currentTime - startTime;
        // Clamped at zero: with a minimum of 1500 and 400 elapsed, the delay is 1100 ms; with 2000
        // elapsed, max(0, -500) gives 0, so the restart is posted at once.
        long timeToDelay = Math.max(0, mMinimumShowTime - timeElapsed);

        // Keep the screen up for at least the minimum time before restarting
        new Handler().postDelayed(() ->
        {
            // Checked again because the activity may have begun finishing while the delay ran.
            if (!isFinishing())
            {
                Intent intent = d.b_2.b(this, null);
                // NEW_TASK with CLEAR_TASK drops the existing activities of the task, so the
                // relaunched screen starts with an empty back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.none);
                finish();
            }
        }, timeToDelay);
    }

    @Override
    protected boolean handleBackPress()
    {
        return true;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_reset_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this));
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, so mResetPresenter stays null until here;
        // onStart, which reads it, comes later in the lifecycle.
        InjectorHolder.getInjector().inject(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Taken before reset() so the elapsed time counts from the moment the reset began.
        startTime = System.currentTimeMillis();
        mResetPresenter.reset();
    }

    @Override
    protected void onDestroy()
    {
        d_2.a().a(this, "mResetPresenter", mResetPresenter);
        d_2.a().a(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle onSaveInstanceState)
    {
        markStateSaved();
        d_2.a().a(onSaveInstanceState , this.getWeavedId());
        d_2.a().a(onSaveInstanceState, "mResetPresenter", mResetPresenter);
        d_2.a().a(onSaveInstanceState, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(onSaveInstanceState);
    }
}
