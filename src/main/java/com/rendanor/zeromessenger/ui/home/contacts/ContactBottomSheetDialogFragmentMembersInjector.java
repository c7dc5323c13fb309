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

public final class ContactBottomSheetDialogFragmentMembersInjector implements MembersInjector<ContactBottomSheetDialogFragment> {
  private final Provider<ContactNameAndOnlineStatusPresenter> contactNameAndOnlineStatusPresenterProvider;

  private final Provider<ContactPresenter> contactPresenterProvider;

  private final Provider<GroupMemberPresenter> contactActionPresenterProvider;

  private final Provider<ContactRemover> contactRepositoryProvider;

  private final Provider<PushNotificationPresenter> nudgeContactPresenterProvider;

  private final Provider<UserStore> subscriptionRepositoryProvider;

  private final Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider;

  public ContactBottomSheetDialogFragmentMembersInjector(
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

  public static MembersInjector<ContactBottomSheetDialogFragment> create(
      Provider<ContactNameAndOnlineStatusPresenter> contactNameAndOnlineStatusPresenterProvider,
      Provider<ContactPresenter> contactPresenterProvider,
      Provider<GroupMemberPresenter> contactActionPresenterProvider,
      Provider<ContactRemover> contactRepositoryProvider,
      Provider<PushNotificationPresenter> nudgeContactPresenterProvider,
      Provider<UserStore> subscriptionRepositoryProvider,
      Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider) {
    return new ContactBottomSheetDialogFragmentMembersInjector(contactNameAndOnlineStatusPresenterProvider, contactPresenterProvider, contactActionPresenterProvider, contactRepositoryProvider, nudgeContactPresenterProvider, subscriptionRepositoryProvider, contactOnlineStatusPresenterProvider);
  }

  @Override
  public void injectMembers(ContactBottomSheetDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nameStatusPresenter = d_2.a().a(instance, "mContactNameAndOnlineStatusPresenter", contactNameAndOnlineStatusPresenterProvider);
    instance.contactPresenter = d_2.a().a(instance, "mContactPresenter", contactPresenterProvider);
    instance.actionPresenter = d_2.a().a(instance, "mContactActionPresenter", contactActionPresenterProvider);
    instance.contactInteractor = contactRepositoryProvider.get();
    instance.nudgePresenter = d_2.a().a(instance, "mNudgeContactPresenter", nudgeContactPresenterProvider);
    instance.buzzTracker = subscriptionRepositoryProvider.get();
    instance.onlineStatusPresenter = d_2.a().a(instance, "mContactOnlineStatusPresenter", contactOnlineStatusPresenterProvider);
  }
}
