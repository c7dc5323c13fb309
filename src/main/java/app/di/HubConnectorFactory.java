/*
 * Supplies the CallSignallingTransport by passing a ConnectionManager, fetched from its provider
 * on each get(), to InteractorModule.provideScheduler and checking that the result is not null.
 * The static method just wraps its arguments in a new factory.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.CallSignallingTransport;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HubConnectorFactory implements Factory<com.rendanor.zeromessenger.interactor.CallSignallingTransport> {
  private final InteractorModule module;
  private final Provider<ConnectionManager> routerProvider;

  public HubConnectorFactory(InteractorModule module,
      Provider<ConnectionManager> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public com.rendanor.zeromessenger.interactor.CallSignallingTransport get() {
    // Nothing is cached here: every get() calls routerProvider.get() and the module method again,
    // so any reuse of one transport has to come from them.
    return Preconditions.checkNotNull(
        module.provideScheduler(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallSignallingTransport> createHubConnectorProvider(
      InteractorModule module, Provider<ConnectionManager> routerProvider) {
    return new HubConnectorFactory(module, routerProvider);
  }
}
