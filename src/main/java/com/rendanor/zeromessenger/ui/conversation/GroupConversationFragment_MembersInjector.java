/*
 * Fills the injectable fields of a GroupConversationFragment from eight providers. The first four
 * fields are the base fragment's fields, which are written here directly instead of through
 * BaseConversationFragment_MembersInjector. The group-specific additions are a group conversation
 * presenter, the group messages presenter, a push-notification presenter and a group info
 * presenter. Retrofit and the user store are taken straight from their providers. Every presenter
 * is obtained through Weaver's bind, which receives the fragment, the field's name and the
 * provider.
 */
package com.rendanor.zeromessenger.ui.conversation;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoPresenter;

import javax.inject.Provider;

import injection.MembersInjector;

import presenters.weaving.Weaver;

public final class GroupConversationFragment_MembersInjector implements MembersInjector<GroupConversationFragment>
{
    private final Provider<retrofit2.Retrofit> retrofitProvider;
    private final Provider<OnlineStatusPresenter> onlineStatusPresenterProvider;
    private final Provider<ConversationTitlePresenter> titlePresenterProvider;
    private final Provider<UserStore> userStoreProvider;
    /**
     * Supplies the GroupConversationPresenter that is assigned to the fragment's
     * mConversationPresenter field, the same field name the direct fragment uses for its typing
     * presenter.
     */
    private final Provider<GroupConversationPresenter> conversationPresenterProvider;
    private final Provider<GroupConversationMessagesPresenter> messagesPresenterProvider;
    /**
     * Supplies the PushNotificationPresenter that is assigned to mNudgeContactPresenter.
     */
    private final Provider<PushNotificationPresenter> nudgePresenterProvider;
    /**
     * Supplies the presenter bound to mGroupInfoPresenter, the one dependency this injector has
     * that the direct fragment's injector lacks.
     */
    private final Provider<GroupInfoPresenter> groupInfoPresenterProvider;

    /**
     * The constructor and create list the eight providers in the same order; adding a dependency
     * means changing both, adding a field, and adding a line to injectMembers.
     */
    public GroupConversationFragment_MembersInjector(Provider<retrofit2.Retrofit> retrofitProvider, Provider<OnlineStatusPresenter> onlineStatusPresenterProvider, Provider<ConversationTitlePresenter> titlePresenterProvider, Provider<UserStore> userStoreProvider, Provider<GroupConversationPresenter> conversationPresenterProvider, Provider<GroupConversationMessagesPresenter> messagesPresenterProvider, Provider<PushNotificationPresenter> nudgePresenterProvider, Provider<GroupInfoPresenter> groupInfoPresenterProvider)
    {
        this.retrofitProvider = retrofitProvider;
        this.onlineStatusPresenterProvider = onlineStatusPresenterProvider;
        this.titlePresenterProvider = titlePresenterProvider;
        this.userStoreProvider = userStoreProvider;
        this.conversationPresenterProvider = conversationPresenterProvider;
        this.messagesPresenterProvider = messagesPresenterProvider;
        this.nudgePresenterProvider = nudgePresenterProvider;
        this.groupInfoPresenterProvider = groupInfoPresenterProvider;
    }

    public static MembersInjector<GroupConversationFragment> create(Provider<retrofit2.Retrofit> retrofitProvider, Provider<OnlineStatusPresenter> onlineStatusPresenterProvider, Provider<ConversationTitlePresenter> titlePresenterProvider, Provider<UserStore> userStoreProvider, Provider<GroupConversationPresenter> conversationPresenterProvider, Provider<GroupConversationMessagesPresenter> messagesPresenterProvider, Provider<PushNotificationPresenter> nudgePresenterProvider, Provider<GroupInfoPresenter> groupInfoPresenterProvider)
    {
        return new GroupConversationFragment_MembersInjector(retrofitProvider, onlineStatusPresenterProvider, titlePresenterProvider, userStoreProvider, conversationPresenterProvider, messagesPresenterProvider, nudgePresenterProvider, groupInfoPresenterProvider);
    }

    @Override
    public void injectMembers(GroupConversationFragment instance)
    {
        // A null fragment is rejected with a descriptive NullPointerException before any provider
        // is asked for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fragment's four fields are repeated here, so a change to the base injector's
        // list has to be copied into this method.
        instance.retrofit = this.retrofitProvider.get();
        instance.mContactOnlineStatusPresenter = Weaver.getInstance().bind(instance, "mContactOnlineStatusPresenter", this.onlineStatusPresenterProvider);
        instance.mConversationTitlePresenter = Weaver.getInstance().bind(instance, "mConversationTitlePresenter", this.titlePresenterProvider);
        instance.mUserPreferences = this.userStoreProvider.get();
        // The strings passed to bind name the fields being assigned and have to match them, so
        // renaming a field means changing its string too.
        instance.mConversationPresenter = Weaver.getInstance().bind(instance, "mConversationPresenter", this.conversationPresenterProvider);
        instance.mMessagesPresenter = Weaver.getInstance().bind(instance, "mMessagesPresenter", this.messagesPresenterProvider);
        instance.mNudgeContactPresenter = Weaver.getInstance().bind(instance, "mNudgeContactPresenter", this.nudgePresenterProvider);
        // Group info is bound last; nothing in this method reads one field while setting another,
        // so the order of these lines does not affect the result.
        instance.mGroupInfoPresenter = Weaver.getInstance().bind(instance, "mGroupInfoPresenter", this.groupInfoPresenterProvider);
    }
}
