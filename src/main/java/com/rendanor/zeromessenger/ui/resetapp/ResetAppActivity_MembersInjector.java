/*
 * Fills a ResetAppActivity's injected fields from three stored providers. The two fields it shares
 * with other call activities are handed to BaseCallActivityMembersInjector. The reset presenter is
 * obtained through d.c.d_2, keyed by its field name. create is a static shortcut for the
 * constructor.
 */
package com.rendanor.zeromessenger.ui.resetapp;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResetAppActivity_MembersInjector
implements MembersInjector<ResetAppActivity>
{
    private final Provider<CallStatePresenter> presenterProvider;
    private final Provider<NotificationPresenter> storeProvider;
    private final Provider<ResetPresenter> resetPresenterProvider;

    public ResetAppActivity_MembersInjector(
            Provider<CallStatePresenter> presenterProvider,
            Provider<NotificationPresenter> storeProvider,
            Provider<ResetPresenter> resetPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.storeProvider = storeProvider;
        this.resetPresenterProvider = resetPresenterProvider;
    }
    public static MembersInjector<ResetAppActivity> create(
            Provider<CallStatePresenter> presenterProvider,
            Provider<NotificationPresenter> storeProvider,
            Provider<ResetPresenter> resetPresenterProvider)
    {
        return new ResetAppActivity_MembersInjector(presenterProvider, storeProvider, resetPresenterProvider);
    }

    @Override
    public void injectMembers(ResetAppActivity instance)
    {
        // Fails fast with a NullPointerException before any helper or d_2 call sees the null
        // instance.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each helper receives the provider itself, not a provided object, together with the
        // activity to fill.
        BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, presenterProvider);
        BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, storeProvider);

        // The provider is passed to d_2 together with the activity and the name "mResetPresenter".
        // The activity passes the same name to d_2 in onDestroy and onSaveInstanceState, so the
        // strings must stay in step. Whatever comes back becomes the field value.
        instance.mResetPresenter = d.c.d_2.a().a(instance, "mResetPresenter", resetPresenterProvider);
    }
}
