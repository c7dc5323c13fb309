/*
 * Runs the first-launch intro. A pager shows the intro pages, its indicator follows the selected
 * page, and a timer turns the pages without user input. An agree action records the first launch
 * as done and closes the screen with RESULT_OK. Back is ignored, so in the shown code agreeing is
 * what ends the screen, and the timer lives from onCreate until onDestroy.
 */
package com.rendanor.zeromessenger.ui.welcome;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.BaseCallActivity;
import com.rd.PageIndicatorView;

import app.di.InjectorHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import weaving.state.Weaver;

public class WelcomeActivity extends BaseCallActivity {

    ViewPager viewPager;
    PageIndicatorView pageIndicatorView;

    UserStore settings;

    io.reactivex.disposables.Disposable termsTimer;

    /**
     * The clicked view is unused, and settings must already have been injected in onCreate before
     * this runs.
     */
    public void onAgreeClicked(View view) {
        settings.markFirstTimeLaunchDone();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(Weaver.getInstance().register(this));
        super.onCreate(savedInstanceState);
        InjectorHolder.getInjector().inject(this);

        // viewPager and pageIndicatorView must already be bound when super.onCreate returns,
        // because they are used from here on.
        viewPager.setAdapter(new IntroPagerAdapter(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
            }
        });

        // Advance the intro pages every 4 seconds, wrapping back to the first one
        termsTimer = Observable.interval(4L, 4L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    int currentItem = viewPager.getCurrentItem();

                    // Index 3 is the last of the four pages, so from 2 the pager moves to 3 and
                    // from 3 it goes back to 0.
                    if (currentItem < 3) {
                        viewPager.setCurrentItem(currentItem + 1, true);
                    } else {
                        viewPager.setCurrentItem(0, true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        Weaver.getInstance().retainField(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
        // This is null if onCreate never reached the timer setup; disposing stops the ticks so
        // they no longer touch the pager after destruction.
        if (termsTimer != null) {
            termsTimer.dispose();
        }
    }

    public void onTermsAndClicked(View view) {
        new c.b.c.a_2.a_3().a().a(this, Uri.parse(getString(R.string.terms_url)));
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        markStateSaved();
        Weaver.getInstance().saveId(bundle, getWeavedId());
        Weaver.getInstance().saveField(bundle, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(bundle);
    }
}
