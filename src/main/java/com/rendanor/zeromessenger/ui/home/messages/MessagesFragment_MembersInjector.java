/*
 * Injects the two presenters into a MessagesFragment from Dagger providers. Each field is filled
 * through d_2 with its provider and the key also used when the fragment saves and destroys its
 * presenters, so the keys here and in MessagesFragment must stay the same.
 */
package com.rendanor.zeromessenger.ui.home.messages;

import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<SetupPresenter> setupPresenterProvider;

  private final Provider<ConversationListPresenter> conversationsPresenterProvider;

  public MessagesFragment_MembersInjector(
      Provider<SetupPresenter> setupPresenterProvider,
      Provider<ConversationListPresenter> conversationsPresenterProvider) {
    this.setupPresenterProvider = setupPresenterProvider;
    this.conversationsPresenterProvider = conversationsPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MessagesFragment> create(
      Provider<SetupPresenter> setupPresenterProvider,
      Provider<ConversationListPresenter> conversationsPresenterProvider) {
    return new MessagesFragment_MembersInjector(setupPresenterProvider, conversationsPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // A null fragment fails fast with NullPointerException before either field is touched.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    instance.setupPresenter = d_2.a().a(instance, "mSetupPresenter", setupPresenterProvider);
    instance.conversationsPresenter = d_2.a().a(instance, "mConversationsPresenter", conversationsPresenterProvider);
  }
}
