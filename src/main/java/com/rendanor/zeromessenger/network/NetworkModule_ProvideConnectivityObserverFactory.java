/*
 * Static-only alias that gives DaggerAppComponent the ConnectivityMonitor factory by passing the
 * module and context provider straight to ConnectivityMonitorProvider.create.
 */
package com.rendanor.zeromessenger.network;

import android.content.Context;
import com.rendanor.zeromessenger.scheduling.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ConnectivityMonitorProvider under the name DaggerAppComponent calls
public final class NetworkModule_ProvideConnectivityObserverFactory {
  /**
   * Private, so the class is only used through its static create.
   */
  private NetworkModule_ProvideConnectivityObserverFactory() {
  }

  public static Factory<ConnectivityMonitor> create(NetworkModule module, Provider<Context> contextProvider) {
    return ConnectivityMonitorProvider.create(module, contextProvider);
  }
}
