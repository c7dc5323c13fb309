/*
 * Fills a MessageBadgeView's badgePresenter and pendingCountPresenter from two providers held
 * since construction, and create is a static factory for the same constructor. Apart from the
 * target type, it works like the BadgeDotView injector and uses the same two keys.
 */
package com.rendanor.zeromessenger.ui.home;

import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageBadgeView_MembersInjector implements MembersInjector<MessageBadgeView> {
  private final Provider<BadgePresenter> badgePresenterProvider;
  private final Provider<PendingCountPresenter> pendingCountPresenterProvider;

  public MessageBadgeView_MembersInjector(Provider<BadgePresenter> badgePresenterProvider, Provider<PendingCountPresenter> pendingCountPresenterProvider) {
    this.badgePresenterProvider = badgePresenterProvider;
    this.pendingCountPresenterProvider = pendingCountPresenterProvider;
  }

  public static MembersInjector<MessageBadgeView> create(Provider<BadgePresenter> badgePresenterProvider, Provider<PendingCountPresenter> pendingCountPresenterProvider) {
    return new MessageBadgeView_MembersInjector(badgePresenterProvider, pendingCountPresenterProvider);
  }

  @Override
  public void injectMembers(MessageBadgeView instance) {
    // A null view is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets d_2.a().a(view, key, provider); the keys match those MessageBadgeView passes
    // on detach and save.
    instance.badgePresenter = d_2.a().a(instance, "mBadgePresenter", badgePresenterProvider);
    instance.pendingCountPresenter = d_2.a().a(instance, "mPendingCountPresenter", pendingCountPresenterProvider);
  }
}
