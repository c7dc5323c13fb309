/*
 * Dagger MembersInjector that sets mStartGroupConversationPresenter on a PendingConversationView
 * to a GroupStarterPresenter. The value is obtained through d_2.a().a using the view, a string key
 * equal to the field name, and the provider.
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingConversationView_MembersInjector implements MembersInjector<PendingConversationView> {
    private final Provider<GroupStarterPresenter> presenterProvider;

    public PendingConversationView_MembersInjector(Provider<GroupStarterPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(PendingConversationView pendingConversationView) {
        // Injection into null is refused with a NullPointerException before any lookup.
        if (pendingConversationView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        pendingConversationView.mStartGroupConversationPresenter = d_2.a().a(pendingConversationView, "mStartGroupConversationPresenter", this.presenterProvider);
    }

    public static MembersInjector<PendingConversationView> create(Provider<GroupStarterPresenter> presenterProvider) {
        return new PendingConversationView_MembersInjector(presenterProvider);
    }
}
