/*
 * Dagger members injector that fills four fields of a ContactsFragment from the providers given at
 * construction. The three presenter fields take the value returned by d_2.a().a, given the
 * fragment, the field's name and the provider. The ServerClock field takes the provider's get()
 * result directly. A null fragment is rejected with NullPointerException before anything is
 * assigned.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  /**
   * Feeds mActivationPresenter with an ActivationPresenter.
   */
  private final Provider<ActivationPresenter> settingsPresenterProvider;

  /**
   * Feeds mInvitationsPresenter with an InvitationsPresenter.
   */
  private final Provider<InvitationsPresenter> activationPresenterProvider;

  /**
   * Feeds mContactsPresenter with a ContactListPresenter.
   */
  private final Provider<ContactListPresenter> invitationsPresenterProvider;

  /**
   * Feeds the clock field with a ServerClock.
   */
  private final Provider<ServerClock> contactsRepositoryProvider;

  public ContactsFragment_MembersInjector(Provider<ActivationPresenter> settingsPresenterProvider,
      Provider<InvitationsPresenter> activationPresenterProvider,
      Provider<ContactListPresenter> invitationsPresenterProvider,
      Provider<ServerClock> contactsRepositoryProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
    this.activationPresenterProvider = activationPresenterProvider;
    this.invitationsPresenterProvider = invitationsPresenterProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ActivationPresenter> settingsPresenterProvider,
      Provider<InvitationsPresenter> activationPresenterProvider,
      Provider<ContactListPresenter> invitationsPresenterProvider,
      Provider<ServerClock> contactsRepositoryProvider) {
    // Arguments keep the constructor's positional order, which the field names do not reflect.
    return new ContactsFragment_MembersInjector(settingsPresenterProvider, activationPresenterProvider, invitationsPresenterProvider, contactsRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mActivationPresenter = d_2.a().a(instance, "mActivationPresenter", settingsPresenterProvider);
    instance.mInvitationsPresenter = d_2.a().a(instance, "mInvitationsPresenter", activationPresenterProvider);
    instance.mContactsPresenter = d_2.a().a(instance, "mContactsPresenter", invitationsPresenterProvider);
    // Unlike the presenters, the clock bypasses d_2 and is read straight from its provider.
    instance.clock = contactsRepositoryProvider.get();
  }
}
