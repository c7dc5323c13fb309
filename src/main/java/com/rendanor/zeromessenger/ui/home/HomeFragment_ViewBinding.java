/*
 * Binds HomeFragment's tab layout, view pager and floating action menu to the views with ids
 * tab_layout, view_pager and fab_menu under the given root, and clears them on unbind.
 */
package com.rendanor.zeromessenger.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.rendanor.zeromessenger.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'mFabMenu'", FloatingActionMenu.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mFabMenu = null;
    }
}
