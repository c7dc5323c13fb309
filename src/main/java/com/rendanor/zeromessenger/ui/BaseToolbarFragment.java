package com.rendanor.zeromessenger.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.rendanor.zeromessenger.R;

/**
 * A fragment that titles the host's toolbar and has an options menu. Its steps after the view is
 * made: set up the views, inject the presenters, load the data (subclasses override the steps
 * under the names below). The title survives recreation.
 */
public abstract class BaseToolbarFragment extends BaseFragment {

  String mTitleString;

  /** Keeps the title in place while the toolbar shows no action icon. */
  protected View mIconSpacer;

  @Override
  protected int getLayoutResId() {
    return getLayoutId();
  }

  protected int getLayoutId() {
    // Throws unless a subclass overrides getLayoutId or getLayoutResId.
    throw new IllegalStateException(getClass().getSimpleName() + " names no layout");
  }

  /** The title while the screen loads; the screen sets its real one with setToolbarTitle. */
  protected String getLoadingTitle() {
    return getTitle();
  }

  protected String getTitle() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restored before setupView reads mTitleString, so a saved title wins over the loading title.
    BaseToolbarFragmentState.restoreTitle(this, savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    // A title that was restored, or set earlier with setToolbarTitle, is kept.
    if (mTitleString == null) {
      mTitleString = getLoadingTitle();
    }
    mIconSpacer = getActivity().findViewById(R.id.icon_spacer);
    // The toolbar is cleared before setupViews runs, so an icon, info line or tap action a
    // subclass sets there survives.
    clearToolbar();
    showTitle();
    setupViews(view, savedInstanceState);
  }

  public void setupViews(View view, Bundle savedInstanceState) {
    initViews(view, savedInstanceState);
  }

  protected void initViews(View view, Bundle savedInstanceState) {
    // OVERRIDE
  }

  @Override
  protected void onFirstViewReady() {
    // Injection comes before loading, so the loading steps can use whatever inject sets.
    injectDependencies();
    loadData();
  }

  protected void injectDependencies() {
    inject();
  }

  protected void inject() {
    // OVERRIDE
  }

  protected void loadData() {
    loadMessage();
  }

  protected void loadMessage() {
    refreshConversation();
  }

  protected void refreshConversation() {
    // OVERRIDE
  }

  @Override
  protected void onUserVisibleChanged(boolean visible) {
    onKeyboardVisibilityChanged(visible);
  }

  protected void onKeyboardVisibilityChanged(boolean shown) {
    // OVERRIDE
  }

  public void setToolbarTitle(String title) {
    mTitleString = title;
    showTitle();
  }

  public void setNavigationIcon(int iconResId) {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(iconResId);
    }
  }

  /** The icon beside the title (the contact's live or offline state). */
  public void setToolbarIcon(int iconResId) {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayUseLogoEnabled(true);
      actionBar.setLogo(iconResId);
    }
  }

  /** The line under the title. */
  public void setInfoText(String text) {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setSubtitle(text);
    }
  }

  /** What a tap on the toolbar does; null for nothing. */
  public void setInfoClickListener(View.OnClickListener listener) {
    // Before attach and after detach there is no activity, and the call then does nothing.
    Toolbar toolbar = getActivity() != null ? (Toolbar) getActivity().findViewById(R.id.toolbar) : null;
    if (toolbar != null) {
      toolbar.setOnClickListener(listener);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Before the view exists, getView() is null and setupView does this work later.
    if (isVisibleToUser && getView() != null) {
      clearToolbar();
      showTitle();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    BaseToolbarFragmentState.saveTitle(this, outState);
    super.onSaveInstanceState(outState);
  }

  // a tab that is not on screen leaves the toolbar to the one that is
  private void showTitle() {
    ActionBar actionBar = getActionBar();
    if (actionBar != null && getUserVisibleHint()) {
      actionBar.setTitle(mTitleString);
    }
  }

  // the toolbar is the activity's: a screen coming on it takes none of the icon, info line or tap action of the one before,
  // and has the activity's own up button
  private void clearToolbar() {
    ActionBar actionBar = getActionBar();
    if (actionBar != null && getUserVisibleHint()) {
      // The host has to be a FragmentActivity, or this cast throws.
      actionBar.setDisplayHomeAsUpEnabled(((FragmentActivity) getActivity()).hasBackButton());
      actionBar.setLogo(null);
      actionBar.setSubtitle(null);
      // Passing null here removes the tap action the previous screen left on the toolbar.
      setInfoClickListener(null);
    }
  }

  private ActionBar getActionBar() {
    BaseCallActivity activity = getHostActivity();
    return activity != null ? activity.getSupportActionBar() : null;
  }
}
