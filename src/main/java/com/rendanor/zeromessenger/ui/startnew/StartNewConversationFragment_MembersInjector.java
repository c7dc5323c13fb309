/*
 * Sets four presenter fields of a StartNewConversationFragment from providers given at
 * construction. injectMembers rejects a null fragment first. It then assigns contactsPresenter,
 * presenter, activationPresenter and invitationsPresenter, each to what d_2.a().a returns for the
 * fragment, a label string and the matching provider.
 */
package com.rendanor.zeromessenger.ui.startnew;

import com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartNewConversationFragment_MembersInjector implements MembersInjector<StartNewConversationFragment> {
  private final Provider<ContactListPresenter> contactsPresenterProvider;

  /**
   * Supplies a ContactUuidPresenter, stored in the fragment's presenter field.
   */
  private final Provider<ContactUuidPresenter> presenterProvider;

  private final Provider<ActivationPresenter> activationPresenterProvider;

  private final Provider<InvitationsPresenter> invitationsPresenterProvider;

  public StartNewConversationFragment_MembersInjector(Provider<ContactListPresenter> contactsPresenterProvider, Provider<ContactUuidPresenter> presenterProvider, Provider<ActivationPresenter> activationPresenterProvider, Provider<InvitationsPresenter> invitationsPresenterProvider) {  
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.activationPresenterProvider = activationPresenterProvider;
    this.invitationsPresenterProvider = invitationsPresenterProvider;
  }

  /**
   * Each call builds a new injector around the given providers.
   */
  public static  MembersInjector<StartNewConversationFragment> create(Provider<ContactListPresenter> contactsPresenterProvider, Provider<ContactUuidPresenter> presenterProvider, Provider<ActivationPresenter> activationPresenterProvider, Provider<InvitationsPresenter> invitationsPresenterProvider) {  
      return new StartNewConversationFragment_MembersInjector(contactsPresenterProvider, presenterProvider, activationPresenterProvider, invitationsPresenterProvider);
  }

  @Override
  public void injectMembers(StartNewConversationFragment instance) {  
  // Throws before any field is written, so a null target never gets a partial injection.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each label string has an m prefix that the Java field it fills lacks; the strings are passed
    // through unchanged.
    instance.contactsPresenter = d_2.a().a(instance, "mContactsPresenter", contactsPresenterProvider);
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
    instance.activationPresenter = d_2.a().a(instance, "mActivationPresenter", activationPresenterProvider);
    instance.invitationsPresenter = d_2.a().a(instance, "mInvitationsPresenter", invitationsPresenterProvider);
  }

}
