/*
 * Fills a BadgeDotView's two presenter fields from two providers held since construction, and
 * create is a static factory for the same constructor. injectMembers throws NullPointerException
 * on a null view, then sets each field to d_2.a().a(view, key, provider).
 */
package com.rendanor.zeromessenger.ui.home;

import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadgeDotView_MembersInjector implements MembersInjector<BadgeDotView> {
  private final Provider<BadgePresenter> badgePresenterProvider;
  private final Provider<PendingCountPresenter> pendingCountPresenterProvider;

  public BadgeDotView_MembersInjector(Provider<BadgePresenter> badgePresenterProvider, Provider<PendingCountPresenter> pendingCountPresenterProvider) {
    this.badgePresenterProvider = badgePresenterProvider;
    this.pendingCountPresenterProvider = pendingCountPresenterProvider;
  }

  public static MembersInjector<BadgeDotView> create(Provider<BadgePresenter> badgePresenterProvider, Provider<PendingCountPresenter> pendingCountPresenterProvider) {
    return new BadgeDotView_MembersInjector(badgePresenterProvider, pendingCountPresenterProvider);
  }

  @Override
  public void injectMembers(BadgeDotView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These keys match the ones BadgeDotView passes to d_2.a().a on detach and save, so renaming
    // one side alone makes them differ.
    instance.badgePresenter = d_2.a().a(instance, "mBadgePresenter", badgePresenterProvider);
    instance.pendingCountPresenter = d_2.a().a(instance, "mPendingCountPresenter", pendingCountPresenterProvider);
  }
}
