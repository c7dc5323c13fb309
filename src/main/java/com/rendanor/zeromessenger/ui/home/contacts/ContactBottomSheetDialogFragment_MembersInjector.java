/*
 * Dagger members injector that fills seven fields of a ContactBottomSheetDialogFragment from the
 * providers passed at construction. Five presenter fields take the value returned by d_2.a().a,
 * which receives the fragment, the field's name and the provider. The ContactRemover and UserStore
 * fields take the provider's get() result directly. The static create method builds the same
 * injector as the constructor.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactBottomSheetDialogFragment_MembersInjector implements MembersInjector<ContactBottomSheetDialogFragment> {
  /**
   * Each provider is read once per injectMembers call, and the field it feeds is the one named in
   * that call, not the provider's name.
   */
  private final Provider<ContactNameAndOnlineStatusPresenter> contactNameAndOnlineStatusPresenterProvider;

  private final Provider<ContactPresenter> contactPresenterProvider;

  /**
   * Feeds mContactActionPresenter with a GroupMemberPresenter.
   */
  private final Provider<GroupMemberPresenter> contactActionPresenterProvider;

  /**
   * Feeds mContactInteractor with a ContactRemover.
   */
  private final Provider<ContactRemover> contactRepositoryProvider;

  /**
   * Feeds mNudgeContactPresenter with a PushNotificationPresenter.
   */
  private final Provider<PushNotificationPresenter> nudgeContactPresenterProvider;

  /**
   * Feeds mBuzzTracker with a UserStore.
   */
  private final Provider<UserStore> subscriptionRepositoryProvider;

  /**
   * Feeds mContactOnlineStatusPresenter with an OnlineStatusPresenter.
   */
  private final Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public ContactBottomSheetDialogFragment_MembersInjector(
      Provider<ContactNameAndOnlineStatusPresenter> contactNameAndOnlineStatusPresenterProvider,
      Provider<ContactPresenter> contactPresenterProvider,
      Provider<GroupMemberPresenter> contactActionPresenterProvider,
      Provider<ContactRemover> contactRepositoryProvider,
      Provider<PushNotificationPresenter> nudgeContactPresenterProvider,
      Provider<UserStore> subscriptionRepositoryProvider,
      Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider) {
    this.contactNameAndOnlineStatusPresenterProvider = contactNameAndOnlineStatusPresenterProvider;
    this.contactPresenterProvider = contactPresenterProvider;
    this.contactActionPresenterProvider = contactActionPresenterProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.nudgeContactPresenterProvider = nudgeContactPresenterProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.contactOnlineStatusPresenterProvider = contactOnlineStatusPresenterProvider;
  }

  /**
   * The providers must be given in the same order as in the constructor, since both take seven
   * positional arguments.
   */
  public static MembersInjector<ContactBottomSheetDialogFragment> create(
      Provider<ContactNameAndOnlineStatusPresenter> contactNameAndOnlineStatusPresenterProvider,
      Provider<ContactPresenter> contactPresenterProvider,
      Provider<GroupMemberPresenter> contactActionPresenterProvider,
      Provider<ContactRemover> contactRepositoryProvider,
      Provider<PushNotificationPresenter> nudgeContactPresenterProvider,
      Provider<UserStore> subscriptionRepositoryProvider,
      Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider) {
    return new ContactBottomSheetDialogFragment_MembersInjector(contactNameAndOnlineStatusPresenterProvider, contactPresenterProvider, contactActionPresenterProvider, contactRepositoryProvider, nudgeContactPresenterProvider, subscriptionRepositoryProvider, contactOnlineStatusPresenterProvider);
  }

  @Override
  public void injectMembers(ContactBottomSheetDialogFragment instance) {
    // A null fragment fails with NullPointerException before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field gets whatever d_2.a().a returns for this fragment, the field's name as a string
    // and its provider.
    instance.mContactNameAndOnlineStatusPresenter = d_2.a().a(instance, "mContactNameAndOnlineStatusPresenter", contactNameAndOnlineStatusPresenterProvider);
    instance.mContactPresenter = d_2.a().a(instance, "mContactPresenter", contactPresenterProvider);
    instance.mContactActionPresenter = d_2.a().a(instance, "mContactActionPresenter", contactActionPresenterProvider);
    // This field and mBuzzTracker skip d_2 and take the provider's get() result with no name
    // passed.
    instance.mContactInteractor = contactRepositoryProvider.get();
    instance.mNudgeContactPresenter = d_2.a().a(instance, "mNudgeContactPresenter", nudgeContactPresenterProvider);
    instance.mBuzzTracker = subscriptionRepositoryProvider.get();
    instance.mContactOnlineStatusPresenter = d_2.a().a(instance, "mContactOnlineStatusPresenter", contactOnlineStatusPresenterProvider);
  }
}
