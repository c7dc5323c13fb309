package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;

import f.c.b_2;
import f.c.c_2;

import j.a.a_2;

public final class ConnectionManagerProvider implements b_2<ConnectionManager> {
    private final NetworkModule module;

    private final a_2<Registrar> registrarProvider;

    private final a_2<Authenticator> authenticatorProvider;

    public ConnectionManagerProvider(NetworkModule module, a_2<Registrar> registrarProvider,
                                     a_2<Authenticator> authenticatorProvider) {

        this.module = module;
        this.registrarProvider = registrarProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public ConnectionManager get() {
        ConnectionManager connectionManager = module.createConnectionManager(registrarProvider.get(), authenticatorProvider.get());
        c_2.a(connectionManager, "Cannot return null from a non-@Nullable @Provides method");
        return connectionManager;
    }

    public static b_2<ConnectionManager> create(NetworkModule module,
                                                          a_2<Registrar> registrarProvider, a_2<Authenticator> authenticatorProvider) {
        return new ConnectionManagerProvider(module, registrarProvider, authenticatorProvider);
    }
}
