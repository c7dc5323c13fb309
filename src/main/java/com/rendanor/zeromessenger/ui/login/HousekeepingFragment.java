/*
 * Screen that calls startMonitoring on ConnectionPresenter once its layout is complete. When
 * showReconnecting is called, it asks the LoginNavigator to start login without clearing the task.
 * Its lifecycle follows BaseResetFragment: the presenter is injected in onFirstViewReady, the
 * navigator is set on attach and cleared on detach, and the presenter is passed to d_2 under the
 * key mPresenter on destroy, view destroy and state save.
 */
package com.rendanor.zeromessenger.ui.login;

import android.app.Activity;
import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.connection.ConnectionView;
import com.rendanor.zeromessenger.ui.BaseFragment;

import d.c.d_2;

import app.di.InjectorHolder;

public class HousekeepingFragment extends BaseFragment implements ConnectionView, g.a.a.b.b_2 {

    /**
     * Package-private so that HousekeepingFragment_MembersInjector can assign it.
     */
    ConnectionPresenter presenter;

    LoginNavigator navigator;
    private boolean stateSaved = false;
    private String weavedId;
    private Bundle weavedState;

    @Override
    protected void onFirstViewReady() {
        InjectorHolder.getInjector().injectHousekeepingFragment(this);
    }

    @Override
    protected void onLayoutComplete() {
        super.onLayoutComplete();

        presenter.startMonitoring();
    }

    @Override
    public void showReconnecting() {
        // false leaves the intent flags unset, unlike the reset screens, which pass true to clear
        // the task.
        navigator.startLogin(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_housekeeping;
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    public void setWeavedState(Bundle inState) {
        weavedState = inState;
    }

    /**
     * True once onSaveInstanceState has run; nothing here resets it.
     */
    @Override public boolean a() {
        return stateSaved;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override public String getWeavedId() {
        return weavedId;
    }

    @Override public Bundle getWeavedState() {
        return weavedState;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        HousekeepingFragmentInjector.inject(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Bundle and id are recorded before super.onCreate runs.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        d_2.a().a(this, "mPresenter", presenter);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        d_2.a().b(this, "mPresenter", presenter);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        HousekeepingFragmentInjector.release(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is set before the id and presenter are written into outState.
        markStateSaved();

        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mPresenter", presenter);
        super.onSaveInstanceState(outState);
    }
}
