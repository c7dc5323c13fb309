/*
 * Yields a GroupTextSender by handing a ConversationRepository and a MessageSender to
 * AppModule.provideGroupLeaver. The constructor stores its arguments and get() does the
 * resolution.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupTextSenderFactory implements Factory<com.rendanor.zeromessenger.interactor.group.GroupTextSender> {
  private final AppModule module;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  private final Provider<MessageSender> groupActions;

  public GroupTextSenderFactory(AppModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<MessageSender> groupActions) {
    this.module = module;
    this.sessionStore = sessionStore;
    this.groupActions = groupActions;
  }

  /**
   * Both providers are queried on each call, repository first; the module's result is checked, and
   * a null causes NullPointerException with the message below, so callers never receive null.
   */
  @Override
  public com.rendanor.zeromessenger.interactor.group.GroupTextSender get() {
    com.rendanor.zeromessenger.interactor.group.GroupTextSender provided = module.provideGroupLeaver(sessionStore.get(), groupActions.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the constructor; each call returns a separate factory instance.
   */
  public static Factory<com.rendanor.zeromessenger.interactor.group.GroupTextSender> create(AppModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<MessageSender> groupActions) {
    return new GroupTextSenderFactory(module, sessionStore, groupActions);
  }
}
