package com.rendanor.zeromessenger.ui.groupinfo;

import d.c.d_2;

import f.b_2;

import j.a.a_2;

public final class GroupInfoFragment_MembersInjector implements b_2<GroupInfoFragment> {
  private final a_2<GroupInfoPresenter> presenterProvider;

  public GroupInfoFragment_MembersInjector(a_2<GroupInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static b_2<GroupInfoFragment> create(a_2<GroupInfoPresenter> presenterProvider) {  
      return new GroupInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(GroupInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = d_2.a().a(instance, "mGroupInfoPresenter",this.presenterProvider);
  }
}
