/*
 * Produces a CallSignallingTransport by passing a MessageSender and a ConnectionManager to
 * AppModule.provideCallSession. Both come from providers that are read only when get runs, and the
 * module's result must be non-null or get throws.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallInteractorFactory implements Factory<CallSignallingTransport> {
    private final AppModule module;

    private final Provider<MessageSender> syncInteractor;

    private final Provider<ConnectionManager> connectionManager;

    public CallInteractorFactory(AppModule module, Provider<MessageSender> syncInteractor, Provider<ConnectionManager> connectionManager) {
        this.module = module;
        this.syncInteractor = syncInteractor;
        this.connectionManager = connectionManager;
    }

    @Override
    public CallSignallingTransport get() {
        // MessageSender is obtained before ConnectionManager. Each get call goes back through both
        // providers, so whether the values are reused depends on how those providers are scoped.
        return Preconditions.checkNotNull(module.provideCallSession(syncInteractor.get(), connectionManager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CallSignallingTransport> create(AppModule module, Provider<MessageSender> syncInteractor, Provider<ConnectionManager> connectionManager) {
        return new CallInteractorFactory(module, syncInteractor, connectionManager);
    }
}
