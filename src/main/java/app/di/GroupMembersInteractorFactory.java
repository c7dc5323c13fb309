/*
 * Assembles a GroupLeaveHandler from five dependencies: a ConversationRepository, a ServerClock, a
 * ConversationManager, a MessageSender and a GroupStore. It takes a value from each provider and
 * passes them to AppModule.provideGroupMembership. The factory stores its module and providers as
 * given and leaves all resolution to get(). Nothing is kept between calls, so two get() calls run
 * the module method twice, and whether the two handlers share dependencies is decided by how each
 * provider is bound.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;

public final class GroupMembersInteractorFactory implements dagger.internal.Factory<GroupLeaveHandler> {

    private final AppModule module;

    private final javax.inject.Provider<ConversationRepository> accountStore;

    /**
     * Supplies the ServerClock, which is the second argument of provideGroupMembership; the
     * GroupStore comes from settingsStore.
     */
    private final javax.inject.Provider<ServerClock> groupStore;

    private final javax.inject.Provider<ConversationManager> inviteInteractor;

    private final javax.inject.Provider<MessageSender> contactInteractor;

    private final javax.inject.Provider<GroupStore> settingsStore;

    public GroupMembersInteractorFactory(AppModule module,
                                         javax.inject.Provider<ConversationRepository> accountStore,
                                         javax.inject.Provider<ServerClock> groupStore,
                                         javax.inject.Provider<ConversationManager> inviteInteractor,
                                         javax.inject.Provider<MessageSender> contactInteractor,
                                         javax.inject.Provider<GroupStore> settingsStore) {
        this.module = module;
        this.accountStore = accountStore;
        this.groupStore = groupStore;
        this.inviteInteractor = inviteInteractor;
        this.contactInteractor = contactInteractor;
        this.settingsStore = settingsStore;
    }

    /**
     * The constructor, create and get() list the providers in the same order. Each of the five
     * provider types appears only once, so passing two arguments in the wrong positions fails to
     * compile rather than wiring them silently to the wrong place.
     */
    public static dagger.internal.Factory<GroupLeaveHandler> create(AppModule module,
                                                                  javax.inject.Provider<ConversationRepository> accountStore,
                                                                  javax.inject.Provider<ServerClock> groupStore,
                                                                  javax.inject.Provider<ConversationManager> inviteInteractor,
                                                                  javax.inject.Provider<MessageSender> contactInteractor,
                                                                  javax.inject.Provider<GroupStore> settingsStore) {
        return new GroupMembersInteractorFactory(module,
                accountStore,
                groupStore,
                inviteInteractor,
                contactInteractor,
                settingsStore);
    }

    @Override
    public GroupLeaveHandler get() {
        // The providers are asked left to right in parameter order, and an exception from any of
        // them stops the build before provideGroupMembership runs.
        GroupLeaveHandler groupLeaveHandler =
                this.module.provideGroupMembership(this.accountStore.get(),
                        groupStore.get(),
                        inviteInteractor.get(),
                        contactInteractor.get(),
                        settingsStore.get());
        f.c.c_2.a(
                groupLeaveHandler,
                "Cannot return null from a non-@Nullable @Provides method");
        return groupLeaveHandler;
    }
}
