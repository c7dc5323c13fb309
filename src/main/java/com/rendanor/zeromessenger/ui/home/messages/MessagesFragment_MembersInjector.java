package com.rendanor.zeromessenger.ui.home.messages;

import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;

import d.c.d_2;

import f.b_2;

import j.a.a_2;

public final class MessagesFragment_MembersInjector implements b_2<MessagesFragment> {
  private final a_2<SetupPresenter> setupPresenterProvider;

  private final a_2<ConversationListPresenter> conversationsPresenterProvider;

  public MessagesFragment_MembersInjector(
      a_2<SetupPresenter> setupPresenterProvider,
      a_2<ConversationListPresenter> conversationsPresenterProvider) {
    this.setupPresenterProvider = setupPresenterProvider;
    this.conversationsPresenterProvider = conversationsPresenterProvider;
  }

  public static b_2<MessagesFragment> create(
      a_2<SetupPresenter> setupPresenterProvider,
      a_2<ConversationListPresenter> conversationsPresenterProvider) {
    return new MessagesFragment_MembersInjector(setupPresenterProvider, conversationsPresenterProvider);
  }

  @Override
  public void a(MessagesFragment instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    instance.setupPresenter = d_2.a().a(instance, "mSetupPresenter", setupPresenterProvider);
    instance.conversationsPresenter = d_2.a().a(instance, "mConversationsPresenter", conversationsPresenterProvider);
  }
}
