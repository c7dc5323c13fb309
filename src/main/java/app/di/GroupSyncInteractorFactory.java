/*
 * Provides a GroupInviteSender by taking a ServerClock, a MessageSender, a PushTokenSender and a
 * ContactStatusStore from providers and handing them to AppModule.provideGroupUpdater. The module
 * reference and the four providers are final and set once, so a given factory always builds
 * through the same providers. Resolution waits until get(), is repeated on every call, and nothing
 * is cached in this class.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;

public final class GroupSyncInteractorFactory implements dagger.internal.Factory<GroupInviteSender> {

    private final AppModule module;

    private final javax.inject.Provider<ServerClock> groupStore;

    private final javax.inject.Provider<MessageSender> contactInteractor;

    private final javax.inject.Provider<PushTokenSender> pushTokenSender;

    /**
     * Holds the ContactStatusStore provider, whose value is the last argument passed to
     * provideGroupUpdater.
     */
    private final javax.inject.Provider<ContactStatusStore> sessionStore;

    public GroupSyncInteractorFactory(AppModule module,
                                      javax.inject.Provider<ServerClock> groupStore,
                                      javax.inject.Provider<MessageSender> contactInteractor,
                                      javax.inject.Provider<PushTokenSender> pushTokenSender,
                                      javax.inject.Provider<ContactStatusStore> sessionStore) {
        this.module = module;
        this.groupStore = groupStore;
        this.contactInteractor = contactInteractor;
        this.pushTokenSender = pushTokenSender;
        this.sessionStore = sessionStore;
    }

    public static dagger.internal.Factory<GroupInviteSender> create(AppModule module,
                                                                javax.inject.Provider<ServerClock> groupStore,
                                                                javax.inject.Provider<MessageSender> contactInteractor,
                                                                javax.inject.Provider<PushTokenSender> pushTokenSender,
                                                                javax.inject.Provider<ContactStatusStore> sessionStore) {
        return new GroupSyncInteractorFactory(module, groupStore, contactInteractor, pushTokenSender, sessionStore);
    }

    @Override
    public GroupInviteSender get() {
        // All four get() calls run left to right before the module method is invoked, so the
        // sender is only created after all four dependencies have been obtained.
        GroupInviteSender groupInviteSender =
                this.module.provideGroupUpdater(groupStore.get(),
                        contactInteractor.get(),
                        pushTokenSender.get(),
                        sessionStore.get());
        // The sender and the null-result message are passed to f.c.c_2.a, and the same reference
        // is then returned.
        f.c.c_2.a(
                groupInviteSender,
                "Cannot return null from a non-@Nullable @Provides method");
        return groupInviteSender;
    }
}
