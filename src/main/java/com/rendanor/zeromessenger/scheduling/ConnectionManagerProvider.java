/*
 * A Dagger factory that creates a ConnectionManager through NetworkModule, fetching a Registrar
 * and an Authenticator from their providers each time get() runs. NetworkModule builds a new
 * instance on every call, so each get() here returns a separate manager.
 */
package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionManagerProvider implements Factory<ConnectionManager> {
    private final NetworkModule module;

    private final Provider<Registrar> registrarProvider;

    private final Provider<Authenticator> authenticatorProvider;

    public ConnectionManagerProvider(NetworkModule module, Provider<Registrar> registrarProvider,
                                     Provider<Authenticator> authenticatorProvider) {

        this.module = module;
        this.registrarProvider = registrarProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public ConnectionManager get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of letting null be injected.
        ConnectionManager connectionManager = module.createConnectionManager(registrarProvider.get(), authenticatorProvider.get());
        Preconditions.checkNotNull(connectionManager, "Cannot return null from a non-@Nullable @Provides method");
        return connectionManager;
    }

    /**
     * A static entry point that only wraps its three arguments in a new factory.
     */
    public static Factory<ConnectionManager> create(NetworkModule module,
                                                          Provider<Registrar> registrarProvider, Provider<Authenticator> authenticatorProvider) {
        return new ConnectionManagerProvider(module, registrarProvider, authenticatorProvider);
    }
}
