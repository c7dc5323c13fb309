/*
 * Fills a ContactNameTextView's contactPresenter by asking Weaver to attach one from the given
 * provider under the key "mContactPresenter", so Weaver decides which presenter instance the view
 * receives.
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;

import weaver.core.Weaver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactNameTextView_MembersInjector implements MembersInjector<ContactNameTextView> {
  private final Provider<ContactPresenter> contactPresenterProvider;

  public ContactNameTextView_MembersInjector(Provider<ContactPresenter> contactPresenterProvider) {
    this.contactPresenterProvider = contactPresenterProvider;
  }

  public static MembersInjector<ContactNameTextView> create(Provider<ContactPresenter> contactPresenterProvider) {
    return new ContactNameTextView_MembersInjector(contactPresenterProvider);
  }

  @Override
  public void injectMembers(ContactNameTextView instance) {
    // A null target is rejected with a NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactPresenter = Weaver.getInstance().attach(instance, "mContactPresenter", contactPresenterProvider);

  }
}
