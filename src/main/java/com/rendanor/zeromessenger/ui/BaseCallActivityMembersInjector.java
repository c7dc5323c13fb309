/*
 * Static forwarding layer: each method passes the activity and its Provider straight to the
 * matching method of BaseCallActivity_MembersInjector.
 */
package com.rendanor.zeromessenger.ui;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;

import javax.inject.Provider;

/** The activities' injectors call BaseCallActivity's member injection under this name. */
public final class BaseCallActivityMembersInjector {
  /**
   * The class holds only static methods, so the private constructor prevents instances.
   */
  private BaseCallActivityMembersInjector() {
  }

  public static void injectIncomingCallPresenter(BaseCallActivity instance, Provider<CallStatePresenter> incomingCallPresenterProvider) {
    BaseCallActivity_MembersInjector.injectIncomingCallPresenter(instance, incomingCallPresenterProvider);
  }

  public static void injectWindowOverlayPresenter(BaseCallActivity instance, Provider<NotificationPresenter> windowOverlayPresenterProvider) {
    BaseCallActivity_MembersInjector.injectWindowOverlayPresenter(instance, windowOverlayPresenterProvider);
  }
}
