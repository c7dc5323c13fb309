/*
 * Dagger members injector for UserTookScreenshotView. It keeps a ContactPresenter provider, and
 * injectMembers rejects a null view, then sets presenter from d.c.d_2.a().a(...), given the view,
 * "mPresenter" and the provider.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTookScreenshotView_MembersInjector implements MembersInjector<UserTookScreenshotView> {

  private final Provider<ContactPresenter> presenterProvider;

  public UserTookScreenshotView_MembersInjector(Provider<ContactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserTookScreenshotView> create(
      Provider<ContactPresenter> presenterProvider) {
    return new UserTookScreenshotView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserTookScreenshotView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The "mPresenter" key must match the one the view uses on detach and save.
    instance.presenter = d.c.d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
