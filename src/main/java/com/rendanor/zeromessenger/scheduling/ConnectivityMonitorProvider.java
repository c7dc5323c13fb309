/*
 * A Dagger factory that builds a ConnectivityMonitor through NetworkModule using the context from
 * its provider, giving a new monitor on each get().
 */
package com.rendanor.zeromessenger.scheduling;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityMonitorProvider implements Factory<ConnectivityMonitor> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    public ConnectivityMonitorProvider(NetworkModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityMonitor get() {
        // A null result is rejected with a NullPointerException carrying this message instead of
        // being injected.
        ConnectivityMonitor connectivityMonitor = module.createConnectivityMonitor(contextProvider.get());
        Preconditions.checkNotNull(connectivityMonitor, "Cannot return null from a non-@Nullable @Provides method");
        return connectivityMonitor;
    }

    public static Factory<ConnectivityMonitor> create(NetworkModule module,
                                                            Provider<Context> contextProvider) {

        return new ConnectivityMonitorProvider(module, contextProvider);
    }
}
