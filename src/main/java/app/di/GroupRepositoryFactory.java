package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;

public final class GroupRepositoryFactory implements f.c.b_2<InvitationRepository> {

    private final DataModule module;

    private final j.a.a_2<ContactRepository> settingsStore;

    private final j.a.a_2<ContactStore> userStore;

    public GroupRepositoryFactory(DataModule module,
                                  j.a.a_2<ContactRepository> settingsStore,
                                  j.a.a_2<ContactStore> userStore) {
        this.module = module;
        this.settingsStore = settingsStore;
        this.userStore = userStore;
    }

    public static f.c.b_2<InvitationRepository> create(DataModule module,
                                                               j.a.a_2<ContactRepository> settingsStore,
                                                               j.a.a_2<ContactStore> userStore) {
        return new GroupRepositoryFactory(module, settingsStore, userStore);
    }

    @Override
    public InvitationRepository get() {
        InvitationRepository inviteRepository =
                this.module.provideInviteRepository(settingsStore.get(), userStore.get());
        f.c.c_2.a(
                inviteRepository,
                "Cannot return null from a non-@Nullable @Provides method");
        return inviteRepository;
    }
}
