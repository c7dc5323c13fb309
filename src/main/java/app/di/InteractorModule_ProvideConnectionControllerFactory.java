/*
 * Builds a NetworkStateMonitor factory as a lambda that asks the module for a monitor every time
 * get is called, handing it the ConnectionManager obtained at that moment.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// The network state monitor from AppModule.provideResourceProvider, as DaggerAppComponent calls for it
public final class InteractorModule_ProvideConnectionControllerFactory {
  private InteractorModule_ProvideConnectionControllerFactory() {
  }

  /**
   * Nothing is resolved in create itself, and InteractorModule declares no members, so
   * provideResourceProvider comes from a supertype.
   */
  public static Factory<NetworkStateMonitor> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider) {
    // If provideResourceProvider returns null, checkNotNull throws a NullPointerException carrying
    // the message shown, so get never yields null.
    return () -> Preconditions.checkNotNull(module.provideResourceProvider(connectionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
