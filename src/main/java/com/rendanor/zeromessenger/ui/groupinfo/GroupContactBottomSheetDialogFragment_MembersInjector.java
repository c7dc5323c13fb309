/*
 * Fills five dependency fields of GroupContactBottomSheetDialogFragment from the providers passed
 * at construction. Four presenter fields are set through d_2.a().a with the instance, a key string
 * and the provider. The ContactRemover field is set by calling get() on its provider directly. No
 * provider is used until injectMembers runs.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.interactor.ContactRemover;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fragment must expose the five fields assigned in injectMembers with package access, since
 * this class writes them directly.
 */
public final class GroupContactBottomSheetDialogFragment_MembersInjector implements MembersInjector<GroupContactBottomSheetDialogFragment> {
  private final Provider<ContactPresenter> contactPresenterProvider;

  private final Provider<GroupMemberPresenter> contactActionPresenterProvider;

  private final Provider<ContactRemover> interactorProvider;

  private final Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider;

  private final Provider<PushNotificationPresenter> nudgeContactPresenterProvider;

  /**
   * Only stores the providers, so no dependency is created while the injector is built.
   */
  public GroupContactBottomSheetDialogFragment_MembersInjector(Provider<ContactPresenter> contactPresenterProvider, Provider<GroupMemberPresenter> contactActionPresenterProvider, Provider<ContactRemover> interactorProvider, Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider, Provider<PushNotificationPresenter> nudgeContactPresenterProvider) {
    this.contactPresenterProvider = contactPresenterProvider;
    this.contactActionPresenterProvider = contactActionPresenterProvider;
    this.interactorProvider = interactorProvider;
    this.contactOnlineStatusPresenterProvider = contactOnlineStatusPresenterProvider;
    this.nudgeContactPresenterProvider = nudgeContactPresenterProvider;
  }

  /**
   * Static factory that takes the same five providers in the same order as the constructor.
   */
  public static MembersInjector<GroupContactBottomSheetDialogFragment> create(Provider<ContactPresenter> contactPresenterProvider, Provider<GroupMemberPresenter> contactActionPresenterProvider, Provider<ContactRemover> interactorProvider, Provider<OnlineStatusPresenter> contactOnlineStatusPresenterProvider, Provider<PushNotificationPresenter> nudgeContactPresenterProvider) {  
      return new GroupContactBottomSheetDialogFragment_MembersInjector(contactPresenterProvider, contactActionPresenterProvider, interactorProvider, contactOnlineStatusPresenterProvider, nudgeContactPresenterProvider);
  }

  @Override
  public void injectMembers(GroupContactBottomSheetDialogFragment instance) {
    // A null target fails here, before any provider is touched or any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The key strings use the "m"-prefixed names, not the names of the fields they fill, and
    // differ from each other for each presenter.
    instance.contactPresenter = d_2.a().a(instance, "mContactPresenter",this.contactPresenterProvider);
    instance.contactActionPresenter = d_2.a().a(instance, "mContactActionPresenter",this.contactActionPresenterProvider);
    // Unlike the presenters, the remover gets no key and comes from a plain get() call on each
    // injection.
    instance.removeContactInteractor = this.interactorProvider.get();
    instance.contactOnlineStatusPresenter = d_2.a().a(instance, "mContactOnlineStatusPresenter",this.contactOnlineStatusPresenterProvider);
    instance.nudgeContactPresenter = d_2.a().a(instance, "mNudgeContactPresenter",this.nudgeContactPresenterProvider);
  }
}
