/*
 * Creates a GroupStarter through AppModule.provideGroupStarter from five inputs: a
 * ConversationRepository, a ConversationManager, a ContactStore, a MessageSender and a
 * ServerClock. Each input sits behind a provider that is fetched only when get() runs, in the
 * order listed, matching the module method's parameters. A null GroupStarter is rejected before it
 * can be handed out.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupStarterFactory implements Factory<GroupStarter> {
  private final AppModule module;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  private final Provider<ConversationManager> conversationOpener;

  private final Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore;

  private final Provider<MessageSender> groupActions;

  private final Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore;

  /**
   * Stores the providers without resolving or null-checking them; a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public GroupStarterFactory(AppModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<ConversationManager> conversationOpener,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore,
      Provider<MessageSender> groupActions,
      Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore) {
    this.module = module;
    this.sessionStore = sessionStore;
    this.conversationOpener = conversationOpener;
    this.contactStore = contactStore;
    this.groupActions = groupActions;
    this.settingsStore = settingsStore;
  }

  @Override
  public GroupStarter get() {
    GroupStarter provided = module.provideGroupStarter(sessionStore.get(), conversationOpener.get(), contactStore.get(), groupActions.get(), settingsStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Produces a fresh factory on each call, with the same argument order as the constructor; since
   * all five types differ, arguments passed out of order fail to compile.
   */
  public static Factory<GroupStarter> create(AppModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<ConversationManager> conversationOpener,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore,
      Provider<MessageSender> groupActions,
      Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore) {
    return new GroupStarterFactory(module, sessionStore, conversationOpener, contactStore, groupActions, settingsStore);
  }
}
