package com.rendanor.zeromessenger.ui.welcome;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;

import j.a.a_2;

public final class WelcomeActivity_MembersInjector implements f.b_2<WelcomeActivity> {
    private final a_2<CallStatePresenter> componentProvider;
    private final a_2<NotificationPresenter> eventBusProvider;

    private final a_2<UserStore> settingsProvider;

    public WelcomeActivity_MembersInjector(a_2<CallStatePresenter> componentProvider,
                                           a_2<NotificationPresenter> eventBusProvider,
                                           a_2<UserStore> settingsProvider) {
        this.componentProvider = componentProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
    }

    public static f.b_2<WelcomeActivity> create(a_2<CallStatePresenter> componentProvider,
                                                a_2<NotificationPresenter> eventBusProvider,
                                                a_2<UserStore> settingsProvider) {
        return new WelcomeActivity_MembersInjector(componentProvider,
                eventBusProvider,
                settingsProvider);
    }

    @Override
    public void a(WelcomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, componentProvider);
            BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, eventBusProvider);
            instance.settings = settingsProvider.get();
        }
    }
}
