/*
 * Fills the injectable fields of a DirectConversationFragment from seven providers. The first four
 * fields are the same ones BaseConversationFragment_MembersInjector sets, and they are written
 * here directly rather than through that injector. The other three are a typing presenter, the
 * direct-conversation messages presenter and a push-notification presenter. Retrofit and the user
 * store come straight from their providers. Each of the five presenters is obtained through
 * Weaver's bind, keyed by the fragment and the field's name.
 */
package com.rendanor.zeromessenger.ui.conversation;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.presenter.typing.conversation.TypingConversationPresenter;
import com.rendanor.zeromessenger.presentation.conversation.DirectConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;

import javax.inject.Provider;

import injection.MembersInjector;

import presenters.weaving.Weaver;

public final class DirectConversationFragment_MembersInjector implements MembersInjector<DirectConversationFragment>
{
    private final Provider<retrofit2.Retrofit> retrofitProvider;
    private final Provider<OnlineStatusPresenter> onlineStatusPresenterProvider;
    private final Provider<ConversationTitlePresenter> titlePresenterProvider;
    private final Provider<UserStore> userStoreProvider;
    /**
     * Supplies the TypingConversationPresenter that is assigned to the fragment's
     * mConversationPresenter field.
     */
    private final Provider<TypingConversationPresenter> conversationPresenterProvider;
    private final Provider<DirectConversationMessagesPresenter> messagesPresenterProvider;
    /**
     * Supplies the PushNotificationPresenter that is assigned to the fragment's
     * mNudgeContactPresenter field.
     */
    private final Provider<PushNotificationPresenter> nudgePresenterProvider;

    /**
     * create and this constructor take the same seven providers in the same order; a new
     * dependency has to be added to both, to a field, and to injectMembers.
     */
    public DirectConversationFragment_MembersInjector(Provider<retrofit2.Retrofit> retrofitProvider, Provider<OnlineStatusPresenter> onlineStatusPresenterProvider, Provider<ConversationTitlePresenter> titlePresenterProvider, Provider<UserStore> userStoreProvider, Provider<TypingConversationPresenter> conversationPresenterProvider, Provider<DirectConversationMessagesPresenter> messagesPresenterProvider, Provider<PushNotificationPresenter> nudgePresenterProvider)
    {
        this.retrofitProvider = retrofitProvider;
        this.onlineStatusPresenterProvider = onlineStatusPresenterProvider;
        this.titlePresenterProvider = titlePresenterProvider;
        this.userStoreProvider = userStoreProvider;
        this.conversationPresenterProvider = conversationPresenterProvider;
        this.messagesPresenterProvider = messagesPresenterProvider;
        this.nudgePresenterProvider = nudgePresenterProvider;
    }

    public static MembersInjector<DirectConversationFragment> create(Provider<retrofit2.Retrofit> retrofitProvider, Provider<OnlineStatusPresenter> onlineStatusPresenterProvider, Provider<ConversationTitlePresenter> titlePresenterProvider, Provider<UserStore> userStoreProvider, Provider<TypingConversationPresenter> conversationPresenterProvider, Provider<DirectConversationMessagesPresenter> messagesPresenterProvider, Provider<PushNotificationPresenter> nudgePresenterProvider)
    {
        return new DirectConversationFragment_MembersInjector(retrofitProvider, onlineStatusPresenterProvider, titlePresenterProvider, userStoreProvider, conversationPresenterProvider, messagesPresenterProvider, nudgePresenterProvider);
    }

    @Override
    public void injectMembers(DirectConversationFragment instance)
    {
        // A null fragment fails at once with a clear message, before any provider is asked for a
        // value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These four lines repeat the base fragment's injection, so a field added to the base
        // injector has to be added here as well, or this fragment will not receive it.
        instance.retrofit = this.retrofitProvider.get();
        instance.mContactOnlineStatusPresenter = Weaver.getInstance().bind(instance, "mContactOnlineStatusPresenter", this.onlineStatusPresenterProvider);
        instance.mConversationTitlePresenter = Weaver.getInstance().bind(instance, "mConversationTitlePresenter", this.titlePresenterProvider);
        instance.mUserPreferences = this.userStoreProvider.get();
        // Each bind call receives the field name as a string alongside its provider; the string
        // has to stay the same as the field it is assigned to.
        instance.mConversationPresenter = Weaver.getInstance().bind(instance, "mConversationPresenter", this.conversationPresenterProvider);
        instance.mMessagesPresenter = Weaver.getInstance().bind(instance, "mMessagesPresenter", this.messagesPresenterProvider);
        instance.mNudgeContactPresenter = Weaver.getInstance().bind(instance, "mNudgeContactPresenter", this.nudgePresenterProvider);
    }
}
