package com.rendanor.zeromessenger.ui.home;

import android.app.Activity;
import android.view.View;

import com.github.clans.fab.FloatingActionMenu;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment;

import e.d.a.a_2;

/**
 * A tab of the home screen. The home screen has one floating action menu; the tab on screen
 * fills it ({@link #setupFabMenu}) and handles the taps on its items ({@link #handleClick}).
 */
public abstract class BaseFabFragment extends BaseToolbarFragment implements View.OnClickListener {

    /** Whoever holds the floating action menu (the home screen). */
    public interface FabMenuProvider {
        FloatingActionMenu getFabMenu();
    }

    /**
     * Set in onAttach and null after onDetach.
     */
    protected FabMenuProvider fabMenuProvider;

    protected boolean shouldShowFabMenu() {
        return false;
    }

    /**
     * showFabMenu calls this only when shouldShowFabMenu is true. Add the tab's buttons here.
     */
    protected void setupFabMenu(FloatingActionMenu fabMenu) {
        // OVERRIDE
    }

    protected void handleClick(View v) {
        // OVERRIDE
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fabMenuProvider = a_2.a(this, FabMenuProvider.class, activity);
    }

    @Override
    public void onDetach() {
        fabMenuProvider = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Closes the menu with animation before the tab handles the item.
        fabMenuProvider.getFabMenu().close(true);
        handleClick(v);
    }

    /** This tab came on screen: the menu shows its items, or goes away. */
    public void showFabMenu(FloatingActionMenu fabMenu) {
        // The menu is shared between tabs, so it is closed and emptied before this tab's items go
        // in.
        fabMenu.close(false);
        fabMenu.removeAllMenuButtons();
        fabMenu.setOnMenuButtonClickListener(v -> fabMenu.toggle(true));
        // Tabs that don't override shouldShowFabMenu get the menu button hidden.
        if (shouldShowFabMenu()) {
            setupFabMenu(fabMenu);
            fabMenu.showMenuButton(false);
        } else {
            fabMenu.hideMenuButton(false);
        }
    }
}
