/*
 * Supplies a CallHandler built by AppModule.provideCallHandler from four dependencies: a
 * CallSignallingTransport, a ConversationRepository, a UserStore and a ServerClock. The
 * constructor only stores providers, and get pulls one value from each in that order and
 * null-checks what the module returns. The CallSignallingTransport consumed here is the type that
 * CallInteractorFactory produces.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallHandlerFactory implements Factory<CallHandler> {
    private final AppModule module;

    private final Provider<CallSignallingTransport> callInteractor;

    private final Provider<ConversationRepository> userStore;

    private final Provider<UserStore> preferencesStore;

    private final Provider<ServerClock> messageStore;

    public CallHandlerFactory(AppModule module, Provider<CallSignallingTransport> callInteractor, Provider<ConversationRepository> userStore, Provider<UserStore> preferencesStore, Provider<ServerClock> messageStore) {
        this.module = module;
        this.callInteractor = callInteractor;
        this.userStore = userStore;
        this.preferencesStore = preferencesStore;
        this.messageStore = messageStore;
    }

    @Override
    public CallHandler get() {
        // Provider order matches the module method's parameter order, and because the four
        // provider types differ, passing them out of order would not compile. A null module result
        // throws NullPointerException with the message.
        return Preconditions.checkNotNull(module.provideCallHandler(callInteractor.get(), userStore.get(), preferencesStore.get(), messageStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CallHandler> create(AppModule module, Provider<CallSignallingTransport> callInteractor, Provider<ConversationRepository> userStore, Provider<UserStore> preferencesStore, Provider<ServerClock> messageStore) {
        return new CallHandlerFactory(module, callInteractor, userStore, preferencesStore, messageStore);
    }
}
