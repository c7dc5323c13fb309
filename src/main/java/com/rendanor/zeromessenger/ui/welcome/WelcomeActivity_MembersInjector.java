/*
 * Fills a WelcomeActivity's injected members from three providers. Two of them go through the
 * shared base-class injector for the call and overlay presenters, and the third supplies the
 * settings store used when the user agrees. create is a plain factory for the same constructor.
 */
package com.rendanor.zeromessenger.ui.welcome;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements dagger.MembersInjector<WelcomeActivity> {
    private final Provider<CallStatePresenter> componentProvider;
    private final Provider<NotificationPresenter> eventBusProvider;

    private final Provider<UserStore> settingsProvider;

    public WelcomeActivity_MembersInjector(Provider<CallStatePresenter> componentProvider,
                                           Provider<NotificationPresenter> eventBusProvider,
                                           Provider<UserStore> settingsProvider) {
        this.componentProvider = componentProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
    }

    public static dagger.MembersInjector<WelcomeActivity> create(Provider<CallStatePresenter> componentProvider,
                                                Provider<NotificationPresenter> eventBusProvider,
                                                Provider<UserStore> settingsProvider) {
        return new WelcomeActivity_MembersInjector(componentProvider,
                eventBusProvider,
                settingsProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // A null target fails fast with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The CallStatePresenter provider fills the incoming-call presenter slot, and the
            // NotificationPresenter provider fills the window-overlay presenter slot.
            BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, componentProvider);
            BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, eventBusProvider);
            // A new get() is made on every injection, so whether instances are shared depends on
            // the provider's scope.
            instance.settings = settingsProvider.get();
        }
    }
}
