package com.rendanor.zeromessenger.scheduling;

import android.content.Context;

import f.c.b_2;
import f.c.c_2;

import j.a.a_2;

public final class ConnectivityMonitorProvider implements b_2<ConnectivityMonitor> {
    private final NetworkModule module;

    private final a_2<Context> contextProvider;

    public ConnectivityMonitorProvider(NetworkModule module, a_2<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityMonitor get() {
        ConnectivityMonitor connectivityMonitor = module.createConnectivityMonitor(contextProvider.get());
        c_2.a(connectivityMonitor, "Cannot return null from a non-@Nullable @Provides method");
        return connectivityMonitor;
    }

    public static b_2<ConnectivityMonitor> create(NetworkModule module,
                                                            a_2<Context> contextProvider) {

        return new ConnectivityMonitorProvider(module, contextProvider);
    }
}
