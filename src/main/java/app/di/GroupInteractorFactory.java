/*
 * Yields a GroupJoinHandler by passing a ConversationRepository and a MessageSender, each taken
 * from a provider, to AppModule.provideGroupCreator. The static create method and the constructor
 * only store references, so building the factory does no other work. Every get() call asks both
 * providers again and calls the module method afresh.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;

public final class GroupInteractorFactory implements dagger.internal.Factory<GroupJoinHandler> {

    private final AppModule module;

    private final javax.inject.Provider<ConversationRepository> accountStore;

    private final javax.inject.Provider<MessageSender> memberInteractor;

    public GroupInteractorFactory(AppModule module,
                                  javax.inject.Provider<ConversationRepository> accountStore,
                                  javax.inject.Provider<MessageSender> memberInteractor) {
        this.module = module;
        this.accountStore = accountStore;
        this.memberInteractor = memberInteractor;
    }

    public static dagger.internal.Factory<GroupJoinHandler> create(AppModule module,
                                                               javax.inject.Provider<ConversationRepository> accountStore,
                                                               javax.inject.Provider<MessageSender> memberInteractor) {
        return new GroupInteractorFactory(module, accountStore, memberInteractor);
    }

    @Override
    public GroupJoinHandler get() {
        // accountStore is read before memberInteractor, and their values reach provideGroupCreator
        // in that order, matching its parameter list.
        GroupJoinHandler groupJoinHandler =
                this.module.provideGroupCreator(
                        this.accountStore.get(), memberInteractor.get());
        f.c.c_2.a(
                groupJoinHandler,
                "Cannot return null from a non-@Nullable @Provides method");
        return groupJoinHandler;
    }
}
