/*
 * Dagger MembersInjector that fills mPresenter on a GroupContactOnlineStatusIndicator with a
 * TypingPresenter. The value comes from d_2.a().a, called with the view, the key "mPresenter" and
 * the provider, not from the provider alone.
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.presentation.typing.TypingPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupContactOnlineStatusIndicator_MembersInjector implements MembersInjector<GroupContactOnlineStatusIndicator> {
    private final Provider<TypingPresenter> presenterProvider;

    public GroupContactOnlineStatusIndicator_MembersInjector(Provider<TypingPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(GroupContactOnlineStatusIndicator groupContactOnlineStatusIndicator) {
        // A null target throws before the provider is passed anywhere.
        if (groupContactOnlineStatusIndicator == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        groupContactOnlineStatusIndicator.mPresenter = d_2.a().a(groupContactOnlineStatusIndicator, "mPresenter", this.presenterProvider);
    }

    /**
     * Static factory that wraps the given provider in a new injector; each call builds a fresh
     * instance.
     */
    public static MembersInjector<GroupContactOnlineStatusIndicator> create(Provider<TypingPresenter> presenterProvider) {
        return new GroupContactOnlineStatusIndicator_MembersInjector(presenterProvider);
    }
}
