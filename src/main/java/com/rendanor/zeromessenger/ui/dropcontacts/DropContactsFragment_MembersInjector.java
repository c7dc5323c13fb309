/*
 * Fills the three presenter fields of a DropContactsFragment from three providers given at
 * construction, and create is a static factory for the same constructor. injectMembers rejects a
 * null fragment with a NullPointerException before touching any field. It then sets each field to
 * d_2.a().a(fragment, key, provider).
 */
package com.rendanor.zeromessenger.ui.dropcontacts;

import com.rendanor.zeromessenger.presentation.invites.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropContactsFragment_MembersInjector implements MembersInjector<DropContactsFragment> {
  private final Provider<ContactListPresenter> contactListPresenterProvider;
  /**
   * Two InvitationsPresenter types share a simple name: the imported one from presentation.invites
   * goes to dropContactsPresenter, and the fully qualified one goes to invitationsPresenter.
   */
  private final Provider<InvitationsPresenter> dropContactsPresenterProvider;
  private final Provider<com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter> invitationsPresenterProvider;

  public DropContactsFragment_MembersInjector(Provider<ContactListPresenter> contactListPresenterProvider, Provider<InvitationsPresenter> dropContactsPresenterProvider, Provider<com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter> invitationsPresenterProvider) {
    this.contactListPresenterProvider = contactListPresenterProvider;
    this.dropContactsPresenterProvider = dropContactsPresenterProvider;
    this.invitationsPresenterProvider = invitationsPresenterProvider;
  }

  public static MembersInjector<DropContactsFragment> create(Provider<ContactListPresenter> contactListPresenterProvider, Provider<InvitationsPresenter> dropContactsPresenterProvider, Provider<com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter> invitationsPresenterProvider) {
    return new DropContactsFragment_MembersInjector(contactListPresenterProvider, dropContactsPresenterProvider, invitationsPresenterProvider);
  }

  @Override
  public void injectMembers(DropContactsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each key string is its field name with an m prefix; when adding a presenter, keep the field,
    // key and provider lined up.
    instance.contactListPresenter = d_2.a().a(instance, "mContactListPresenter", contactListPresenterProvider);
    instance.dropContactsPresenter = d_2.a().a(instance, "mDropContactsPresenter", dropContactsPresenterProvider);
    instance.invitationsPresenter = d_2.a().a(instance, "mInvitationsPresenter", invitationsPresenterProvider);
  }
}
