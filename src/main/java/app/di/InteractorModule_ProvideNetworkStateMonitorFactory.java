/*
 * Forwards the module, a ConnectionManager provider and a ConnectivityMonitor provider, in that
 * order, to ContactSyncInteractorFactory.create and returns the Factory<ConnectionStateProvider>
 * it gives back.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.scheduling.ConnectivityMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ContactSyncInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideNetworkStateMonitorFactory {
  /**
   * Private, so nothing constructs this class and only create is used.
   */
  private InteractorModule_ProvideNetworkStateMonitorFactory() {
  }

  public static Factory<ConnectionStateProvider> create(AppModule module, Provider<ConnectionManager> connectionManager, Provider<ConnectivityMonitor> connectionConfig) {
    return ContactSyncInteractorFactory.create(module, connectionManager, connectionConfig);
  }
}
