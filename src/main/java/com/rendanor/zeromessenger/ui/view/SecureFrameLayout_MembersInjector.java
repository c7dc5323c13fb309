/*
 * Dagger MembersInjector that sets mSecurePresenter on a SecureFrameLayout to a
 * ConnectivityPresenter. The assignment goes through d_2.a().a with the view, the key
 * "mSecurePresenter" and the provider.
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecureFrameLayout_MembersInjector implements MembersInjector<SecureFrameLayout> {
    private final Provider<ConnectivityPresenter> presenterProvider;

    public SecureFrameLayout_MembersInjector(Provider<ConnectivityPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(SecureFrameLayout secureFrameLayout) {
        // Null targets throw, so the lookup below always receives a real view.
        if (secureFrameLayout == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        secureFrameLayout.mSecurePresenter = d_2.a().a(secureFrameLayout, "mSecurePresenter", this.presenterProvider);
    }

    public static MembersInjector<SecureFrameLayout> create(Provider<ConnectivityPresenter> presenterProvider) {
        return new SecureFrameLayout_MembersInjector(presenterProvider);
    }
}
