/*
 * Base fragment that inflates a subclass layout, binds ButterKnife views and, once the view
 * exists, gets a presenter holder from a_2.a(getActivity(), this). Subclass hooks then run in the
 * order setupView, onFirstViewReady, onLayoutComplete. onDestroyView calls the holder's a() before
 * unbinding the views.
 */
package com.rendanor.zeromessenger.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import l.b.a.a.a_2;
import l.b.a.a.b_2;
import l.b.a.a.d_2;

public abstract class BaseFragment extends Fragment implements b_2 {

  protected abstract int getLayoutResId();

  private Unbinder unbinder;
  private d_2 presenterHolder;

  public boolean isTransitionsEnabled() {
    return false;
  }

  private boolean userVisible;

  protected boolean isUserVisible() {
    return userVisible;
  }

  /**
   * Final, so every visibility change is stored before subclasses see it through
   * onUserVisibleChanged.
   */
  @Override
  public final void c(boolean visible) {
    this.userVisible = visible;
    onUserVisibleChanged(userVisible);
  }

  protected void onUserVisibleChanged(boolean visible) {
    // OVERRIDE
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is not attached to the container, since the fragment manager adds it.
    View view = inflater.inflate(getLayoutResId(), container, false);
    // A clickable root consumes touches, so they don't pass through to views below this fragment.
    view.setClickable(true);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // presenterHolder is set in onViewCreated, so it exists here only if that method ran for this
    // view.
    presenterHolder.a();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The holder is obtained each time a view is created, before any subclass hook runs.
    super.onViewCreated(view, savedInstanceState);
    presenterHolder = a_2.a(getActivity(), this);
    setupView(view, savedInstanceState);
    onFirstViewReady();
    onLayoutComplete();
  }

  protected void setupView(View view, Bundle savedInstanceState) {
    // OVERRIDE
  }

  protected void onFirstViewReady() {
    // OVERRIDE
  }

  protected void onLayoutComplete() {
    // OVERRIDE
  }

  /** Back was pressed while this fragment shows; true when it handled it. */
  public boolean onBackPressed() {
    return false;
  }

  protected BaseCallActivity getHostActivity() {
    // The cast throws ClassCastException if the host is not a BaseCallActivity.
    return (BaseCallActivity) getActivity();
  }
}
