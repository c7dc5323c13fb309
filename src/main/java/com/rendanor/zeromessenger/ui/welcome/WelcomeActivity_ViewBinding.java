package com.rendanor.zeromessenger.ui.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rd.PageIndicatorView;

/**
 * Binds a WelcomeActivity's pager and page indicator from a root view, and clears them again on
 * unbind.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // Both views are required, so a missing id or a view of the wrong type makes the lookup
        // throw.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // unbind may run only once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pageIndicatorView = null;
    }
}
