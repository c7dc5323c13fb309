/*
 * Dagger members injector for UserRemovedFromGroupView. It holds a presenter provider, and
 * injectMembers rejects a null view, then sets the view's presenter from d.c.d_2.a().a(...), given
 * the view, the "mPresenter" key and the provider.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import com.rendanor.zeromessenger.conversationtitle.ContactNamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserRemovedFromGroupView_MembersInjector implements MembersInjector<UserRemovedFromGroupView> {

  private final Provider<ContactNamePresenter> presenterProvider;

  public UserRemovedFromGroupView_MembersInjector(Provider<ContactNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRemovedFromGroupView> create(
      Provider<ContactNamePresenter> presenterProvider) {
    return new UserRemovedFromGroupView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRemovedFromGroupView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // "mPresenter" must match the key used in the view's detach and save steps.
    instance.presenter = d.c.d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
