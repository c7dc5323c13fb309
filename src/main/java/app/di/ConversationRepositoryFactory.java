/*
 * Produces a ContactRepository through DataModule.provideContactStore, giving it a CacheHolder and
 * a ContactCache taken from providers. Unlike the presenter factories, it is built on the data
 * module rather than the activity module. Creating the factory resolves nothing, and each get()
 * asks both providers again and builds a new result through the module.
 */
package app.di;

import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.ContactRepository;

public final class ConversationRepositoryFactory implements dagger.internal.Factory<ContactRepository> {

    private final DataModule module;

    private final javax.inject.Provider<CacheHolder> connectionStore;

    private final javax.inject.Provider<ContactCache> sessionStore;

    public ConversationRepositoryFactory(DataModule module,
                                         javax.inject.Provider<CacheHolder> connectionStore,
                                         javax.inject.Provider<ContactCache> sessionStore) {
        this.module = module;
        this.connectionStore = connectionStore;
        this.sessionStore = sessionStore;
    }

    public static dagger.internal.Factory<ContactRepository> create(DataModule module,
                                                        javax.inject.Provider<CacheHolder> connectionStore,
                                                        javax.inject.Provider<ContactCache> sessionStore) {
        return new ConversationRepositoryFactory(module, connectionStore, sessionStore);
    }

    @Override
    public ContactRepository get() {
        // connectionStore is resolved before sessionStore because Java evaluates arguments left to
        // right, so an exception from the CacheHolder provider means the ContactCache provider is
        // never called.
        ContactRepository contactRepository =
                this.module.provideContactStore(connectionStore.get(), sessionStore.get());
        f.c.c_2.a(
                contactRepository,
                "Cannot return null from a non-@Nullable @Provides method");
        return contactRepository;
    }
}
