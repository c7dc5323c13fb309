package app.di;

import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.ContactRepository;

public final class ConversationRepositoryFactory implements f.c.b_2<ContactRepository> {

    private final DataModule module;

    private final j.a.a_2<CacheHolder> connectionStore;

    private final j.a.a_2<ContactCache> sessionStore;

    public ConversationRepositoryFactory(DataModule module,
                                         j.a.a_2<CacheHolder> connectionStore,
                                         j.a.a_2<ContactCache> sessionStore) {
        this.module = module;
        this.connectionStore = connectionStore;
        this.sessionStore = sessionStore;
    }

    public static f.c.b_2<ContactRepository> create(DataModule module,
                                                        j.a.a_2<CacheHolder> connectionStore,
                                                        j.a.a_2<ContactCache> sessionStore) {
        return new ConversationRepositoryFactory(module, connectionStore, sessionStore);
    }

    @Override
    public ContactRepository get() {
        ContactRepository contactRepository =
                this.module.provideContactStore(connectionStore.get(), sessionStore.get());
        f.c.c_2.a(
                contactRepository,
                "Cannot return null from a non-@Nullable @Provides method");
        return contactRepository;
    }
}
