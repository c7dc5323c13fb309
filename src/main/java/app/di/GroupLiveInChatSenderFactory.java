/*
 * Assembles a GroupLiveInChatSender from five collaborators: a ConnectionManager, a
 * ConversationRepository, a GroupStore, a UserStore and a MessageSender, each behind its own
 * provider. get() resolves them in that order and passes them straight to
 * AppModule.provideGroupSyncer, whose result must not be null. Nothing is resolved at
 * construction, so building the collaborators happens on each get() unless their providers reuse
 * instances.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupLiveInChatSenderFactory implements Factory<com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender> {
  private final AppModule module;

  private final Provider<com.rendanor.zeromessenger.scheduling.ConnectionManager> retryPolicy;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  private final Provider<com.rendanor.zeromessenger.data.GroupStore> channelStore;

  private final Provider<com.rendanor.zeromessenger.data.UserStore> messageStore;

  private final Provider<MessageSender> groupActions;

  /**
   * Parameter order here, in create() and in the get() call must stay aligned; since the five
   * provider types all differ, a mismatch shows up as a compile error rather than a silent swap.
   */
  public GroupLiveInChatSenderFactory(AppModule module,
      Provider<com.rendanor.zeromessenger.scheduling.ConnectionManager> retryPolicy,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.GroupStore> channelStore,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore,
      Provider<MessageSender> groupActions) {
    this.module = module;
    this.retryPolicy = retryPolicy;
    this.sessionStore = sessionStore;
    this.channelStore = channelStore;
    this.messageStore = messageStore;
    this.groupActions = groupActions;
  }

  /**
   * A throwing provider aborts the call before the module runs; a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender get() {
    com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender provided = module.provideGroupSyncer(retryPolicy.get(), sessionStore.get(), channelStore.get(), messageStore.get(), groupActions.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender> create(AppModule module,
      Provider<com.rendanor.zeromessenger.scheduling.ConnectionManager> retryPolicy,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.GroupStore> channelStore,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore,
      Provider<MessageSender> groupActions) {
    return new GroupLiveInChatSenderFactory(module, retryPolicy, sessionStore, channelStore, messageStore, groupActions);
  }
}
