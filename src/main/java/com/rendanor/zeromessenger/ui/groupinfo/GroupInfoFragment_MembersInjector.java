/*
 * Sets GroupInfoFragment.presenter through d_2.a().a, giving it the fragment, a key and the
 * presenter provider. A null fragment is rejected before any work.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoFragment_MembersInjector implements MembersInjector<GroupInfoFragment> {
  private final Provider<GroupInfoPresenter> presenterProvider;

  public GroupInfoFragment_MembersInjector(Provider<GroupInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupInfoFragment> create(Provider<GroupInfoPresenter> presenterProvider) {  
      return new GroupInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The key "mGroupInfoPresenter" matches the one the fragment passes in onDestroy,
    // onDestroyView and onSaveInstanceState.
    instance.presenter = d_2.a().a(instance, "mGroupInfoPresenter",this.presenterProvider);
  }
}
