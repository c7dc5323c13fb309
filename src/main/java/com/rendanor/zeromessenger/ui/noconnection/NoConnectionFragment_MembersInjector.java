/*
 * Fills the fragment's presenter field by asking Weaver for a presenter under the key
 * 'mPresenter', handing it the stored provider.
 */
package com.rendanor.zeromessenger.ui.noconnection;

import dagger.MembersInjector;
import fragmentfactory.mvp.Weaver;
import javax.inject.Provider;

public final class NoConnectionFragment_MembersInjector implements MembersInjector<NoConnectionFragment> {
  private final Provider<NoConnectionPresenter> presenterProvider;

  public NoConnectionFragment_MembersInjector(Provider<NoConnectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoConnectionFragment> create(
      Provider<NoConnectionPresenter> presenterProvider) {
    return new NoConnectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoConnectionFragment instance) {
    // A null fragment is rejected with a NullPointerException before any lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = Weaver.getInstance().providePresenter(instance, "mPresenter", presenterProvider);
  }
}
