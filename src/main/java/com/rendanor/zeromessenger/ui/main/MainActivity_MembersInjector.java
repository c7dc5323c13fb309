/*
 * Fills a MainActivity's dependencies from four providers. The two call-related presenters are set
 * through the shared base-activity injector helpers, and the main and activation presenters are
 * obtained through Weaver with the activity, a field-name key and the matching provider. create is
 * the factory entry point, and injectMembers needs a non-null activity.
 */
package com.rendanor.zeromessenger.ui.main;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;

import core.mvp.Weaver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CallStatePresenter> weaverProvider;
  private final Provider<NotificationPresenter> navigatorProvider;
  private final Provider<MainPresenter> mainPresenterProvider;
  private final Provider<ActivationPresenter> activationPresenterProvider;

  public MainActivity_MembersInjector(Provider<CallStatePresenter> weaverProvider,
      Provider<NotificationPresenter> navigatorProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ActivationPresenter> activationPresenterProvider) {
    this.weaverProvider = weaverProvider;
    this.navigatorProvider = navigatorProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.activationPresenterProvider = activationPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<CallStatePresenter> weaverProvider,
      Provider<NotificationPresenter> navigatorProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ActivationPresenter> activationPresenterProvider) {
    return new MainActivity_MembersInjector(weaverProvider, navigatorProvider, mainPresenterProvider,
        activationPresenterProvider);
  }

  /**
   * Throws before any provider is touched, so a null target never gets a partial injection.
   */
  @Override public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this activity's own presenter fields.
    BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, weaverProvider);
    BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, navigatorProvider);
    // The two Weaver calls use different string keys, so each presenter is obtained under its own
    // key for this activity.
    instance.presenter = Weaver.getInstance().obtain(instance, "mPresenter", mainPresenterProvider);
    instance.activationPresenter =
        Weaver.getInstance().obtain(instance, "mActivationPresenter", activationPresenterProvider);
  }
}
