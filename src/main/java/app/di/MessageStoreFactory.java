package app.di;

import com.rendanor.zeromessenger.data.ContactCache;

public final class MessageStoreFactory implements f.c.b_2<ContactCache> {

    private final DataModule module;

    public MessageStoreFactory(DataModule module) {
        this.module = module;
    }

    public static f.c.b_2<ContactCache> create(DataModule module) {
        return new MessageStoreFactory(module);
    }

    @Override
    public ContactCache get() {
        ContactCache sessionStore =
                this.module.provideContactCache();
        f.c.c_2.a(
                sessionStore,
                "Cannot return null from a non-@Nullable @Provides method");
        return sessionStore;
    }
}
