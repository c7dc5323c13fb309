/*
 * Fills the injectable fields of a BaseConversationFragment from four providers. The static create
 * method wraps the providers in an injector, and injectMembers then writes each field. The
 * Retrofit instance and the user store are taken straight from their providers. The two presenters
 * are obtained through Weaver's bind, which is given the fragment, the field's name and the
 * provider rather than a finished instance.
 */
package com.rendanor.zeromessenger.ui.conversation;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;

import javax.inject.Provider;

import injection.MembersInjector;

import presenters.weaving.Weaver;

public final class BaseConversationFragment_MembersInjector implements MembersInjector<BaseConversationFragment>
{
    private final Provider<retrofit2.Retrofit> retrofitProvider;
    private final Provider<OnlineStatusPresenter> onlineStatusPresenterProvider;
    private final Provider<ConversationTitlePresenter> titlePresenterProvider;
    private final Provider<UserStore> userStoreProvider;

    public BaseConversationFragment_MembersInjector(Provider<retrofit2.Retrofit> retrofitProvider, Provider<OnlineStatusPresenter> onlineStatusPresenterProvider, Provider<ConversationTitlePresenter> titlePresenterProvider, Provider<UserStore> userStoreProvider)
    {
        this.retrofitProvider = retrofitProvider;
        this.onlineStatusPresenterProvider = onlineStatusPresenterProvider;
        this.titlePresenterProvider = titlePresenterProvider;
        this.userStoreProvider = userStoreProvider;
    }

    public static MembersInjector<BaseConversationFragment> create(Provider<retrofit2.Retrofit> retrofitProvider, Provider<OnlineStatusPresenter> onlineStatusPresenterProvider, Provider<ConversationTitlePresenter> titlePresenterProvider, Provider<UserStore> userStoreProvider)
    {
        return new BaseConversationFragment_MembersInjector(retrofitProvider, onlineStatusPresenterProvider, titlePresenterProvider, userStoreProvider);
    }

    @Override
    public void injectMembers(BaseConversationFragment instance)
    {
        // A null fragment fails at once with a message that names the cause, before any provider
        // is asked for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.retrofit = this.retrofitProvider.get();
        // The name string is passed to bind together with the provider, so keep it in step with
        // the field it is assigned to if the field is renamed.
        instance.mContactOnlineStatusPresenter = Weaver.getInstance().bind(instance, "mContactOnlineStatusPresenter", this.onlineStatusPresenterProvider);
        instance.mConversationTitlePresenter = Weaver.getInstance().bind(instance, "mConversationTitlePresenter", this.titlePresenterProvider);
        // The field called mUserPreferences receives the UserStore instance.
        instance.mUserPreferences = this.userStoreProvider.get();
    }
}
