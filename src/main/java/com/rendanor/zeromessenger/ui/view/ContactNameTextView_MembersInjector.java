package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;

import weaver.core.Weaver;

import f.b_2;

import j.a.a_2;

public final class ContactNameTextView_MembersInjector implements b_2<ContactNameTextView> {
  private final a_2<ContactPresenter> contactPresenterProvider;

  public ContactNameTextView_MembersInjector(a_2<ContactPresenter> contactPresenterProvider) {
    this.contactPresenterProvider = contactPresenterProvider;
  }

  public static b_2<ContactNameTextView> create(a_2<ContactPresenter> contactPresenterProvider) {
    return new ContactNameTextView_MembersInjector(contactPresenterProvider);
  }

  @Override
  public void a(ContactNameTextView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactPresenter = Weaver.getInstance().attach(instance, "mContactPresenter", contactPresenterProvider);

  }
}
