/*
 * Fills the injectable fields of an AddMembersToGroupActivity from four providers given at
 * construction. injectMembers first rejects a null target. It then passes the first two providers
 * to the incoming-call and window-overlay inject methods of BaseCallActivityMembersInjector. Last,
 * it sets contactsPresenter and presenter to what d_2.a().a returns for the activity, a label
 * string and the matching provider.
 */
package com.rendanor.zeromessenger.ui.startnew;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMembersToGroupActivity_MembersInjector implements MembersInjector<AddMembersToGroupActivity> {
  /**
   * Despite its name, this holds the CallStatePresenter provider, which goes to
   * injectIncomingCallPresenter.
   */
  private final Provider<CallStatePresenter> modelProvider;

  /**
   * Supplies NotificationPresenter and feeds injectWindowOverlayPresenter.
   */
  private final Provider<NotificationPresenter> repositoryProvider;

  private final Provider<ContactListPresenter> contactsPresenterProvider;

  private final Provider<GroupCreationPresenter> presenterProvider;

  public AddMembersToGroupActivity_MembersInjector(Provider<CallStatePresenter> modelProvider, Provider<NotificationPresenter> repositoryProvider, Provider<ContactListPresenter> contactsPresenterProvider, Provider<GroupCreationPresenter> presenterProvider) {  
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call builds a new injector around the given providers.
   */
  public static  MembersInjector<AddMembersToGroupActivity> create(Provider<CallStatePresenter> modelProvider, Provider<NotificationPresenter> repositoryProvider, Provider<ContactListPresenter> contactsPresenterProvider, Provider<GroupCreationPresenter> presenterProvider) {  
      return new AddMembersToGroupActivity_MembersInjector(modelProvider, repositoryProvider, contactsPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddMembersToGroupActivity instance) {  
  // Throws before any provider is touched, so a null target never gets a partial injection.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited call-related fields are filled before the activity's own two fields.
    BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, modelProvider);
    BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, repositoryProvider);
    instance.contactsPresenter = d_2.a().a(instance, "mContactsPresenter", contactsPresenterProvider);
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }

}
