/*
 * Builds an Authenticator on demand by handing a UserStore and a ServerClock to
 * AppModule.provideLoginInteractor and rejecting a null result. Dependencies are held as providers
 * and resolved only inside get, so creating the factory builds nothing.
 */
package app.di;

import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticationInteractorFactory implements Factory<Authenticator> {
    private final AppModule module;

    private final Provider<UserStore> preferencesStore;

    private final Provider<ServerClock> messageStore;

    public AuthenticationInteractorFactory(AppModule module, Provider<UserStore> preferencesStore, Provider<ServerClock> messageStore) {
        this.module = module;
        this.preferencesStore = preferencesStore;
        this.messageStore = messageStore;
    }

    @Override
    public Authenticator get() {
        // Each call resolves both providers afresh, UserStore first and then ServerClock,
        // following Java's left-to-right argument order. If the module returns null, this throws
        // NullPointerException carrying the message instead of returning null.
        return Preconditions.checkNotNull(module.provideLoginInteractor(preferencesStore.get(), messageStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Authenticator> create(AppModule module, Provider<UserStore> preferencesStore, Provider<ServerClock> messageStore) {
        return new AuthenticationInteractorFactory(module, preferencesStore, messageStore);
    }
}
