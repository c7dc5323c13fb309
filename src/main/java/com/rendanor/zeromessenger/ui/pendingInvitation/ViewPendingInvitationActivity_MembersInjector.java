/*
 * Supplies the activity's dependencies from three providers. create is a static factory around the
 * constructor. injectMembers rejects a null target, then passes the call-state and notification
 * providers to BaseCallActivityMembersInjector. The invitations presenter is obtained through d_2
 * under "mInvitationsPresenter", the same key the activity uses in onSaveInstanceState and
 * onDestroy.
 */
package com.rendanor.zeromessenger.ui.pendingInvitation;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPendingInvitationActivity_MembersInjector implements MembersInjector<ViewPendingInvitationActivity> {
  private final Provider<CallStatePresenter> callStatePresenterProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  private final Provider<InvitationsPresenter> invitationsPresenterProvider;

  public ViewPendingInvitationActivity_MembersInjector(
      Provider<CallStatePresenter> callStatePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<InvitationsPresenter> invitationsPresenterProvider) {
    this.callStatePresenterProvider = callStatePresenterProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.invitationsPresenterProvider = invitationsPresenterProvider;
  }

  public static MembersInjector<ViewPendingInvitationActivity> create(
      Provider<CallStatePresenter> callStatePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<InvitationsPresenter> invitationsPresenterProvider) {
    return new ViewPendingInvitationActivity_MembersInjector(callStatePresenterProvider, notificationPresenterProvider, invitationsPresenterProvider);
  }

  @Override
  public void injectMembers(ViewPendingInvitationActivity instance) {
    // A null instance fails at once with a clear message instead of failing later on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, callStatePresenterProvider);
    // The notification presenter provider is the one passed to injectWindowOverlayPresenter.
    BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, notificationPresenterProvider);
    // The key must stay "mInvitationsPresenter" to match the key the activity passes when it saves
    // state and is destroyed.
    instance.invitationsPresenter = d_2.a().a(instance, "mInvitationsPresenter", invitationsPresenterProvider);
  }
}
