/*
 * Supplies a ConnectionPresenter to the injection graph by pulling a ConnectionStateProvider and a
 * NetworkStateMonitor from their providers and handing both to
 * ActivityModule.provideSyncPresenter. The static create method and the constructor are
 * interchangeable. Each get call repeats the lookups and the module call, and a null result is
 * turned into a NullPointerException.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.connection.ConnectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallControllerFactory implements Factory<ConnectionPresenter> {
  private final ActivityModule module;

  private final Provider<ConnectionStateProvider> callInteractorProvider;

  private final Provider<NetworkStateMonitor> chatInteractorProvider;

  public CallControllerFactory(ActivityModule module,
      Provider<ConnectionStateProvider> callInteractorProvider,
      Provider<NetworkStateMonitor> chatInteractorProvider) {
    this.module = module;
    this.callInteractorProvider = callInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  public static Factory<ConnectionPresenter> create(ActivityModule module,
      Provider<ConnectionStateProvider> callInteractorProvider,
      Provider<NetworkStateMonitor> chatInteractorProvider) {
    return new CallControllerFactory(module, callInteractorProvider, chatInteractorProvider);
  }

  @Override
  public ConnectionPresenter get() {
    // Both providers are resolved on every get, left to right, before the module method runs, so
    // an exception from either one stops the call.
    ConnectionPresenter result = module.provideSyncPresenter(callInteractorProvider.get(), chatInteractorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
