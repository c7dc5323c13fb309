/*
 * Dagger MembersInjector that sets mMessagePresenter on a SentMessageStatusView to a
 * LastMessagePresenter. The presenter is returned by d_2.a().a, which is given the view, the key
 * "mMessagePresenter" and the provider.
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SentMessageStatusView_MembersInjector implements MembersInjector<SentMessageStatusView> {
    private final Provider<LastMessagePresenter> presenterProvider;

    public SentMessageStatusView_MembersInjector(Provider<LastMessagePresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(SentMessageStatusView sentMessageStatusView) {
        // A null view throws here, before the provider is handed on.
        if (sentMessageStatusView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        sentMessageStatusView.mMessagePresenter = d_2.a().a(sentMessageStatusView, "mMessagePresenter", this.presenterProvider);
    }

    public static MembersInjector<SentMessageStatusView> create(Provider<LastMessagePresenter> presenterProvider) {
        return new SentMessageStatusView_MembersInjector(presenterProvider);
    }
}
