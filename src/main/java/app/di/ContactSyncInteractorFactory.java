/*
 * Supplies a ConnectionStateProvider by combining a ConnectionManager and a ConnectivityMonitor
 * through AppModule.provideSettingsReader. Only provider handles are kept, so neither dependency
 * is resolved until get is called.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.scheduling.ConnectivityMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactSyncInteractorFactory implements Factory<ConnectionStateProvider> {
    private final AppModule module;

    private final Provider<ConnectionManager> connectionManager;

    private final Provider<ConnectivityMonitor> connectionConfig;

    public ContactSyncInteractorFactory(AppModule module, Provider<ConnectionManager> connectionManager, Provider<ConnectivityMonitor> connectionConfig) {
        this.module = module;
        this.connectionManager = connectionManager;
        this.connectionConfig = connectionConfig;
    }

    @Override
    public ConnectionStateProvider get() {
        // ConnectionManager is fetched first and ConnectivityMonitor second, matching the module's
        // parameter order. A null result from provideSettingsReader stops here with
        // NullPointerException instead of reaching callers.
        return Preconditions.checkNotNull(module.provideSettingsReader(connectionManager.get(), connectionConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut equivalent to the constructor.
     */
    public static Factory<ConnectionStateProvider> create(AppModule module, Provider<ConnectionManager> connectionManager, Provider<ConnectivityMonitor> connectionConfig) {
        return new ContactSyncInteractorFactory(module, connectionManager, connectionConfig);
    }
}
