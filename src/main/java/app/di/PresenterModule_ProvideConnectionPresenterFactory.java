/*
 * Forwards an ActivityModule, a ConnectionStateProvider provider and a NetworkStateMonitor
 * provider, in that order, to CallControllerFactory.create and returns its
 * Factory<ConnectionPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// CallControllerFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideConnectionPresenterFactory {
  /**
   * Private, so only the static create is used.
   */
  private PresenterModule_ProvideConnectionPresenterFactory() {
  }

  /**
   * The two providers go out in the order they arrive. Position, not the parameter names, decides
   * which one the delegate receives.
   */
  public static Factory<ConnectionPresenter> create(ActivityModule module, Provider<ConnectionStateProvider> callInteractorProvider, Provider<NetworkStateMonitor> chatInteractorProvider) {
    return CallControllerFactory.create(module, callInteractorProvider, chatInteractorProvider);
  }
}
