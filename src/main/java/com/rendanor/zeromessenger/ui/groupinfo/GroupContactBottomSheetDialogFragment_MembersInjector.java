package com.rendanor.zeromessenger.ui.groupinfo;

import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.interactor.ContactRemover;

import d.c.d_2;

import f.b_2;

import j.a.a_2;

public final class GroupContactBottomSheetDialogFragment_MembersInjector implements b_2<GroupContactBottomSheetDialogFragment> {
  private final a_2<ContactPresenter> contactPresenterProvider;

  private final a_2<GroupMemberPresenter> contactActionPresenterProvider;

  private final a_2<ContactRemover> interactorProvider;

  private final a_2<OnlineStatusPresenter> contactOnlineStatusPresenterProvider;

  private final a_2<PushNotificationPresenter> nudgeContactPresenterProvider;

  public GroupContactBottomSheetDialogFragment_MembersInjector(a_2<ContactPresenter> contactPresenterProvider, a_2<GroupMemberPresenter> contactActionPresenterProvider, a_2<ContactRemover> interactorProvider, a_2<OnlineStatusPresenter> contactOnlineStatusPresenterProvider, a_2<PushNotificationPresenter> nudgeContactPresenterProvider) {
    this.contactPresenterProvider = contactPresenterProvider;
    this.contactActionPresenterProvider = contactActionPresenterProvider;
    this.interactorProvider = interactorProvider;
    this.contactOnlineStatusPresenterProvider = contactOnlineStatusPresenterProvider;
    this.nudgeContactPresenterProvider = nudgeContactPresenterProvider;
  }

  public static b_2<GroupContactBottomSheetDialogFragment> create(a_2<ContactPresenter> contactPresenterProvider, a_2<GroupMemberPresenter> contactActionPresenterProvider, a_2<ContactRemover> interactorProvider, a_2<OnlineStatusPresenter> contactOnlineStatusPresenterProvider, a_2<PushNotificationPresenter> nudgeContactPresenterProvider) {  
      return new GroupContactBottomSheetDialogFragment_MembersInjector(contactPresenterProvider, contactActionPresenterProvider, interactorProvider, contactOnlineStatusPresenterProvider, nudgeContactPresenterProvider);
  }

  @Override
  public void a(GroupContactBottomSheetDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactPresenter = d_2.a().a(instance, "mContactPresenter",this.contactPresenterProvider);
    instance.contactActionPresenter = d_2.a().a(instance, "mContactActionPresenter",this.contactActionPresenterProvider);
    instance.removeContactInteractor = this.interactorProvider.get();
    instance.contactOnlineStatusPresenter = d_2.a().a(instance, "mContactOnlineStatusPresenter",this.contactOnlineStatusPresenterProvider);
    instance.nudgeContactPresenter = d_2.a().a(instance, "mNudgeContactPresenter",this.nudgeContactPresenterProvider);
  }
}
