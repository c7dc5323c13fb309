/*
 * Dagger MembersInjector that fills the presenter field of a ContactOnlineStatusIndicator. The
 * field is not set from the provider directly; it receives whatever d_2.a().a returns when given
 * the view, a string key and the provider.
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactOnlineStatusIndicator_MembersInjector implements MembersInjector<ContactOnlineStatusIndicator> {
    private final Provider<OnlineStatusPresenter> presenterProvider;

    public ContactOnlineStatusIndicator_MembersInjector(Provider<OnlineStatusPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(ContactOnlineStatusIndicator contactOnlineStatusIndicator) {
        // A null target is rejected before any lookup, so the provider is never touched for it.
        if (contactOnlineStatusIndicator == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The key "mContactOnlineStatusPresenter" is passed as given and differs from the field
        // name presenter.
        contactOnlineStatusIndicator.presenter = d_2.a().a(contactOnlineStatusIndicator, "mContactOnlineStatusPresenter", this.presenterProvider);
    }

    public static MembersInjector<ContactOnlineStatusIndicator> create(Provider<OnlineStatusPresenter> presenterProvider) {
        return new ContactOnlineStatusIndicator_MembersInjector(presenterProvider);
    }
}
