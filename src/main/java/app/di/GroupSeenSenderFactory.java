/*
 * Provides a GroupSeenSender by calling AppModule.provideGroupInviter with a MessageSender, a
 * ConversationRepository and a UserStore, in that order. The factory only stores the module and
 * providers; all work happens in get().
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupSeenSenderFactory implements Factory<com.rendanor.zeromessenger.interactor.group.GroupSeenSender> {
  private final AppModule module;

  private final Provider<MessageSender> groupActions;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  private final Provider<com.rendanor.zeromessenger.data.UserStore> messageStore;

  public GroupSeenSenderFactory(AppModule module, Provider<MessageSender> groupActions,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore) {
    this.module = module;
    this.groupActions = groupActions;
    this.sessionStore = sessionStore;
    this.messageStore = messageStore;
  }

  /**
   * Unlike GroupInfoSenderFactory, the MessageSender comes first here, following
   * provideGroupInviter's parameters, so get() asks groupActions, then sessionStore, then
   * messageStore.
   */
  @Override
  public com.rendanor.zeromessenger.interactor.group.GroupSeenSender get() {
    com.rendanor.zeromessenger.interactor.group.GroupSeenSender provided = module.provideGroupInviter(groupActions.get(), sessionStore.get(), messageStore.get());
    // A null sender stops here with NullPointerException instead of reaching the injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.interactor.group.GroupSeenSender> create(AppModule module, Provider<MessageSender> groupActions,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore) {
    return new GroupSeenSenderFactory(module, groupActions, sessionStore, messageStore);
  }
}
