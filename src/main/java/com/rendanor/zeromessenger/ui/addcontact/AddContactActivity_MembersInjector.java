/*
 * Dagger members injector for AddContactActivity. create builds it from three providers.
 * injectMembers first hands the call-state and notification providers to the base call activity's
 * injector, then fills the activity's own presenter field from the invite presenter provider.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivity_MembersInjector
    implements MembersInjector<AddContactActivity> {
  private final Provider<CallStatePresenter> callStatePresenterProvider;
  private final Provider<NotificationPresenter> notificationPresenterProvider;
  private final Provider<InvitePresenter> invitePresenterProvider;

  public AddContactActivity_MembersInjector(
      Provider<CallStatePresenter> callStatePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<InvitePresenter> invitePresenterProvider) {
    this.callStatePresenterProvider = callStatePresenterProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.invitePresenterProvider = invitePresenterProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<CallStatePresenter> callStatePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<InvitePresenter> invitePresenterProvider) {
    return new AddContactActivity_MembersInjector(
        callStatePresenterProvider, notificationPresenterProvider, invitePresenterProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    // A null target is rejected before any field is touched, so a null reference never gets a
    // partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the base call activity are injected before the screen's own presenter.
    BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, callStatePresenterProvider);
    BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, notificationPresenterProvider);
    // The presenter comes from a call that receives the activity, the key "mPresenter" and the
    // provider, rather than straight from invitePresenterProvider.
    instance.presenter = d.c.d_2.a().a(instance, "mPresenter", invitePresenterProvider);
  }
}
