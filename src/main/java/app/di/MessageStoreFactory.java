/*
 * Supplies a ContactCache straight from DataModule.provideContactCache, which takes no arguments,
 * so the factory holds only the module and has no providers to resolve. Each get() calls the
 * module method again.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactCache;

public final class MessageStoreFactory implements dagger.internal.Factory<ContactCache> {

    private final DataModule module;

    public MessageStoreFactory(DataModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<ContactCache> create(DataModule module) {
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
