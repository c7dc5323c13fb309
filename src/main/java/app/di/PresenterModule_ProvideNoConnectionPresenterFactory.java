/*
 * Returns a Factory for NoConnectionPresenter from NoConnectionPresenterFactory.create, given an
 * ActivityModule and a ConnectionStateProvider provider.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionPresenter;

// NoConnectionPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideNoConnectionPresenterFactory {
  private PresenterModule_ProvideNoConnectionPresenterFactory() {
  }

  /**
   * The parameter named noConnectionInteractor carries a ConnectionStateProvider and is forwarded
   * unread.
   */
  public static dagger.internal.Factory<NoConnectionPresenter> create(ActivityModule module, javax.inject.Provider<ConnectionStateProvider> noConnectionInteractor) {
    return NoConnectionPresenterFactory.create(module, noConnectionInteractor);
  }
}
