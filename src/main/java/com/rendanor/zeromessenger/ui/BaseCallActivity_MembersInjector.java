/*
 * Fills BaseCallActivity's two presenter fields from a call-state presenter provider and a
 * notification presenter provider. injectMembers rejects a null activity and then sets both
 * fields. The two static inject methods each set one field directly from its provider's get(), for
 * use without an injector instance.
 */
package com.rendanor.zeromessenger.ui;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCallActivity_MembersInjector implements MembersInjector<BaseCallActivity> {
  /**
   * Held unresolved; nothing is fetched from them until injection.
   */
  private final Provider<CallStatePresenter> incomingCallPresenterProvider;
  private final Provider<NotificationPresenter> windowOverlayPresenterProvider;

  /**
   * Keeps the providers only; create is a static route to the same constructor.
   */
  public BaseCallActivity_MembersInjector(Provider<CallStatePresenter> incomingCallPresenterProvider, Provider<NotificationPresenter> windowOverlayPresenterProvider) {  
    this.incomingCallPresenterProvider = incomingCallPresenterProvider;
    this.windowOverlayPresenterProvider = windowOverlayPresenterProvider;
  }

  public static MembersInjector<BaseCallActivity> create(Provider<CallStatePresenter> incomingCallPresenterProvider, Provider<NotificationPresenter> windowOverlayPresenterProvider) {  
      return new BaseCallActivity_MembersInjector(incomingCallPresenterProvider, windowOverlayPresenterProvider);
  }

  @Override
  public void injectMembers(BaseCallActivity instance) {  
    // Fails before any field is touched, so a null activity never reaches the assignments below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each field is set from the call's result, given the activity, the field's name and that
    // field's provider.
    instance.incomingCallPresenter = d.c.d_2.a().a(instance, "mIncomingCallPresenter", incomingCallPresenterProvider);
    instance.windowOverlayPresenter = d.c.d_2.a().a(instance, "mWindowOverlayPresenter", windowOverlayPresenterProvider);
  }

  /**
   * Sets the field from the provider's current get() and does no null check on the activity.
   */
  public static void injectIncomingCallPresenter(BaseCallActivity instance, Provider<CallStatePresenter> incomingCallPresenterProvider) {
    instance.incomingCallPresenter = incomingCallPresenterProvider.get();
  }

  public static void injectWindowOverlayPresenter(BaseCallActivity instance, Provider<NotificationPresenter> windowOverlayPresenterProvider) {
    instance.windowOverlayPresenter = windowOverlayPresenterProvider.get();
  }
}
