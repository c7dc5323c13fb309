/*
 * Dagger MembersInjector that sets the presenter field of a ContactNameAndOnlineStatusTextView.
 * The value is returned by d_2.a().a, given the view, the key
 * "mContactNameAndOnlineStatusPresenter" and the provider.
 */
package com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactNameAndOnlineStatusTextView_MembersInjector implements MembersInjector<ContactNameAndOnlineStatusTextView> {
    private final Provider<ContactNameAndOnlineStatusPresenter> presenterProvider;

    public ContactNameAndOnlineStatusTextView_MembersInjector(Provider<ContactNameAndOnlineStatusPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(ContactNameAndOnlineStatusTextView contactNameAndOnlineStatusTextView) {
        // A null view throws before the provider is passed on.
        if (contactNameAndOnlineStatusTextView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The key matches the one the text view passes to d_2 when saving state and detaching.
        contactNameAndOnlineStatusTextView.presenter = d_2.a().a(contactNameAndOnlineStatusTextView, "mContactNameAndOnlineStatusPresenter", this.presenterProvider);
    }

    public static MembersInjector<ContactNameAndOnlineStatusTextView> create(Provider<ContactNameAndOnlineStatusPresenter> presenterProvider) {
        return new ContactNameAndOnlineStatusTextView_MembersInjector(presenterProvider);
    }
}
