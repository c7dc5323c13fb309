/*
 * Static-only alias that gives DaggerAppComponent the ConnectionManager factory by handing the
 * module and the registrar and authenticator providers unchanged to
 * ConnectionManagerProvider.create.
 */
package com.rendanor.zeromessenger.network;

import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import com.rendanor.zeromessenger.scheduling.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ConnectionManagerProvider under the name DaggerAppComponent calls
public final class NetworkModule_ProvideServerConnectionFactory {
  private NetworkModule_ProvideServerConnectionFactory() {
  }

  /**
   * The providers are passed along as given, not resolved here, so building the connection stays
   * with the returned factory.
   */
  public static Factory<ConnectionManager> create(NetworkModule module, Provider<Registrar> registrarProvider, Provider<Authenticator> authenticatorProvider) {
    return ConnectionManagerProvider.create(module, registrarProvider, authenticatorProvider);
  }
}
