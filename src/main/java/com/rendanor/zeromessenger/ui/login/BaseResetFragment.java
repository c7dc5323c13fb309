/*
 * Base class for screens that start a full reset as soon as their layout is complete. Subclasses
 * decide how loading looks and call showReconnecting once loading ends. onFirstViewReady injects
 * both presenters, while onAttach sets the LoginNavigator and onDetach clears it, so navigation
 * works only between attach and detach. The fragment also records a saved-state flag, an id and
 * the creation Bundle. It passes each presenter to d_2 under a fixed key on destroy, view destroy
 * and state save.
 */
package com.rendanor.zeromessenger.ui.login;

import android.app.Activity;
import android.os.Bundle;

import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.connection.ConnectionView;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetView;

import d.c.d_2;

import app.di.InjectorHolder;

public abstract class BaseResetFragment  extends BaseFragment implements ResetView, ConnectionView, g.a.a.b.b_2 {

    /**
     * Package-private so that BaseResetFragment_MembersInjector, in the same package, can assign
     * it.
     */
    ResetPresenter resetPresenter;

    ConnectionPresenter housekeepingPresenter;

    LoginNavigator navigator;
    private boolean stateSaved = false;
    private String weavedId;
    private Bundle weavedState;

    @Override
    protected void onFirstViewReady() {
        InjectorHolder.getInjector().injectBaseResetFragment(this);
    }

    @Override
    protected void onLayoutComplete() {
        super.onLayoutComplete();

        // Called after super.onLayoutComplete(), so the layout is in place before showLoading
        // arrives.
        resetPresenter.reset();
    }

    @Override
    public void showReconnecting() {
        // Passing true asks the navigator to clear the task; LoginActivity then sets NEW_TASK and
        // CLEAR_TASK on the login intent.
        navigator.startLogin(true);
    }
    @Override
    public void showLoading() {}

    public void markStateSaved() {
        stateSaved = true;
    }

    public void setWeavedState(Bundle bundle) {
        weavedState = bundle;
    }

    /**
     * True once onSaveInstanceState has run; no code here sets it back to false.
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
        BaseResetFragmentInjector.inject(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Bundle and id are recorded before super.onCreate runs.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));

        super.onCreate(savedInstanceState);    }

    @Override
    public void onDestroy() {
        // Each presenter goes with the same key the MembersInjector used when it obtained it.
        d_2.a().a(this, "mResetPresenter", resetPresenter);
        d_2.a().a(this, "mHousekeepingPresenter", housekeepingPresenter);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        d_2.a().b(this, "mResetPresenter", resetPresenter);
        d_2.a().b(this, "mHousekeepingPresenter", housekeepingPresenter);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        BaseResetFragmentInjector.release(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is set first, before the id and presenters are written into outState.
        markStateSaved();
        d_2.a().a(outState, getWeavedId());

        d_2.a().a(outState, "mResetPresenter", resetPresenter);
        d_2.a().a(outState, "mHousekeepingPresenter", housekeepingPresenter);

        super.onSaveInstanceState(outState);
    }
}
