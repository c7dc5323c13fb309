/*
 * Creates an InvitationRepository through DataModule.provideInviteRepository, giving it a
 * ContactRepository and a ContactStore taken from providers. Construction only stores references,
 * and each get() asks both providers again and calls the module method again.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;

public final class GroupRepositoryFactory implements dagger.internal.Factory<InvitationRepository> {

    private final DataModule module;

    private final javax.inject.Provider<ContactRepository> settingsStore;

    private final javax.inject.Provider<ContactStore> userStore;

    public GroupRepositoryFactory(DataModule module,
                                  javax.inject.Provider<ContactRepository> settingsStore,
                                  javax.inject.Provider<ContactStore> userStore) {
        this.module = module;
        this.settingsStore = settingsStore;
        this.userStore = userStore;
    }

    public static dagger.internal.Factory<InvitationRepository> create(DataModule module,
                                                               javax.inject.Provider<ContactRepository> settingsStore,
                                                               javax.inject.Provider<ContactStore> userStore) {
        return new GroupRepositoryFactory(module, settingsStore, userStore);
    }

    @Override
    public InvitationRepository get() {
        // settingsStore, which yields the ContactRepository, is asked first and userStore, which
        // yields the ContactStore, second; if the first fails, the second is never called.
        InvitationRepository inviteRepository =
                this.module.provideInviteRepository(settingsStore.get(), userStore.get());
        f.c.c_2.a(
                inviteRepository,
                "Cannot return null from a non-@Nullable @Provides method");
        return inviteRepository;
    }
}
