/*
 * Wraps AppModule.provideAccountStore so that each get yields a MessageStatusUpdater built from
 * the current ConversationRepository provider value. SyncInteractorFactory consumes this same
 * MessageStatusUpdater type.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageStatusUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactInteractorFactory implements Factory<MessageStatusUpdater> {
    private final AppModule module;

    private final Provider<ConversationRepository> userStore;

    public ContactInteractorFactory(AppModule module, Provider<ConversationRepository> userStore) {
        this.module = module;
        this.userStore = userStore;
    }

    @Override
    public MessageStatusUpdater get() {
        // A null return from the module is turned into a NullPointerException carrying the
        // message.
        return Preconditions.checkNotNull(module.provideAccountStore(userStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageStatusUpdater> create(AppModule module, Provider<ConversationRepository> userStore) {
        return new ContactInteractorFactory(module, userStore);
    }
}
