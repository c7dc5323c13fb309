package com.rendanor.zeromessenger.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView;
import com.rendanor.zeromessenger.ui.util.WindowOverlays;

/**
 * The single-activity frame: a toolbar over one fragment container. The first fragment comes from
 * {@link #createFragment()} (screens override it under one of the names below); later ones are
 * pushed with {@link #showFragment(BaseFragment)} and popped on back.
 */
public abstract class FragmentActivity extends BaseCallActivity {

  /** The screen's first fragment. */
  protected BaseFragment createFragment() {
    // Each name in this chain only forwards to the next one. A screen may override any of them.
    // With no override, the last one throws.
    return createContentFragment();
  }

  protected BaseFragment createContentFragment() {
    return getComponent();
  }

  protected BaseFragment getComponent() {
    return getInitialFragment();
  }

  protected BaseFragment getInitialFragment() {
    return createHomeFragment();
  }

  protected BaseFragment createHomeFragment() {
    throw new IllegalStateException(getClass().getSimpleName() + " names no first fragment");
  }

  @Override
  protected int getLayoutResId() {
    return getContentLayoutId();
  }

  protected int getContentLayoutId() {
    return R.layout.activity_frame;
  }

  /** The toolbar shows an up arrow that goes back. */
  protected boolean isBackEnabled() {
    return false;
  }

  protected boolean hasBackButton() {
    return isBackEnabled();
  }

  /** The frame's toolbar is shown (screens whose fragment brings its own toolbar, and the login screen, hide it). */
  protected boolean isToolbarEnabled() {
    // Hiding the toolbar does not remove it: it is still the support action bar, so fragments can
    // set titles on it.
    return !hasOwnToolbar() && !isLoginScreen();
  }

  protected boolean hasOwnToolbar() {
    return false;
  }

  protected boolean isLoginScreen() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    if (toolbar != null) {
      // This must come before getSupportActionBar, which otherwise returns null. That is why
      // actionBar is not checked below.
      setSupportActionBar(toolbar);
      toolbar.setVisibility(isToolbarEnabled() ? View.VISIBLE : View.GONE);
      ActionBar actionBar = getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(hasBackButton());
    }

    // After a recreation, the fragment manager restores the fragments itself. Adding one here
    // would put a second copy on top.
    if (savedInstanceState == null) {
      // The first fragment is not put on the back stack, so back from it reaches handleBackPress
      // with an empty stack and returns false.
      showFragment(createFragment(), false);
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The up arrow follows the same path as the back key.
    onBackPressed();
    return true;
  }

  @Override
  protected boolean handleBackPress() {
    // The fragment gets the first chance to handle back. Only after that is the back stack popped.
    BaseFragment current = currentFragment();
    if (current != null && current.onBackPressed()) {
      return true;
    }
    FragmentManager manager = getSupportFragmentManager();
    if (manager.getBackStackEntryCount() > 0) {
      manager.popBackStack();
      return true;
    }
    return false;
  }

  public View getContainerView() {
    return findViewById(R.id.fragment_container);
  }

  public View getRootView() {
    return getContainerView();
  }

  public BaseFragment currentFragment() {
    return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  /** Pushes the fragment; back returns to the one before. */
  public void showFragment(BaseFragment fragment) {
    showFragment(fragment, true);
  }

  public void showFragment(BaseFragment fragment, boolean addToBackStack) {
    android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, fragment);
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    // commit() is asynchronous, so currentFragment() called right after it can still return the
    // old fragment.
    transaction.commit();
  }

  public void popFragment() {
    getSupportFragmentManager().popBackStack();
  }

  /** Back to the first fragment. */
  public void clearBackStack() {
    // A null name with INCLUSIVE pops every entry, which leaves the first fragment, since it never
    // went on the stack.
    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  public void clearFragments() {
    clearBackStack();
  }

  @Override
  public void openConversation(InAppNotificationView.NotificationKey key) {
    onInAppNotificationTapped(key);
  }

  /** The banner was tapped: it goes away; screens open what it announced. */
  public void onInAppNotificationTapped(InAppNotificationView.NotificationKey key) {
    // A null key is ignored.
    if (key != null) {
      WindowOverlays.dismissInAppNotification(this, key);
    }
  }
}
