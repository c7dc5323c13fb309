/*
 * Injects PendingGroupConversationNicknameFragment's two presenters and its ServerClock from
 * providers held since construction. Each presenter goes through d_2 with a key string that the
 * fragment's onDestroy, onDestroyView and onSaveInstanceState also use. The ServerClock is taken
 * directly from its provider on every injection.
 */
package com.rendanor.zeromessenger.ui.pending;

import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingGroupConversationNicknameFragment_MembersInjector implements MembersInjector<PendingGroupConversationNicknameFragment> {
  private final Provider<GroupConversationPresenter> conversationPresenterProvider;

  private final Provider<GroupInvitationAcceptPresenter> groupAcceptPresenterProvider;

  private final Provider<ServerClock> conversationRepositoryProvider;

  public PendingGroupConversationNicknameFragment_MembersInjector(
      Provider<GroupConversationPresenter> conversationPresenterProvider,
      Provider<GroupInvitationAcceptPresenter> groupAcceptPresenterProvider,
      Provider<ServerClock> conversationRepositoryProvider) {
    this.conversationPresenterProvider = conversationPresenterProvider;
    this.groupAcceptPresenterProvider = groupAcceptPresenterProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PendingGroupConversationNicknameFragment> create(
      Provider<GroupConversationPresenter> conversationPresenterProvider,
      Provider<GroupInvitationAcceptPresenter> groupAcceptPresenterProvider,
      Provider<ServerClock> conversationRepositoryProvider) {
    return new PendingGroupConversationNicknameFragment_MembersInjector(
        conversationPresenterProvider, groupAcceptPresenterProvider, conversationRepositoryProvider);
  }

  @Override
  public void injectMembers(PendingGroupConversationNicknameFragment instance) {
    // A null fragment fails at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same key strings appear in the fragment's lifecycle methods; renaming one site means
    // renaming them all.
    instance.conversationPresenter = d_2.a().a(instance, "mConversationPresenter", conversationPresenterProvider);
    instance.groupAcceptPresenter = d_2.a().a(instance, "mGroupAcceptPresenter", groupAcceptPresenterProvider);
    // Calls get() again on each injection; whether that returns a shared instance depends on the
    // provider.
    instance.conversationRepository = conversationRepositoryProvider.get();
  }
}
