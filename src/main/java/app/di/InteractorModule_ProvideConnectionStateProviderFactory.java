/*
 * Provides a factory for the CallSignallingTransport of the interactor package, not the
 * interactor.call one, built from an InteractorModule and a ConnectionManager provider.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.CallSignallingTransport;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// HubConnectorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideConnectionStateProviderFactory {
  private InteractorModule_ProvideConnectionStateProviderFactory() {
  }

  /**
   * HubConnectorFactory is constructed directly, so each call returns a new factory object, and
   * the provider is not resolved here.
   */
  public static Factory<CallSignallingTransport> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider) {
    return new HubConnectorFactory(module, connectionManagerProvider);
  }
}
