/*
 * Supplies MessageDeleter instances. Each get() takes a ConversationManager from its provider,
 * passes it to AppModule.provideGroupObserver and rejects a null result with a
 * NullPointerException.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageDeleter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupObserverFactory implements Factory<MessageDeleter> {
  private final AppModule module;

  private final Provider<ConversationManager> groupRosterProvider;

  public GroupObserverFactory(
      AppModule module, Provider<ConversationManager> groupRosterProvider) {
    this.module = module;
    this.groupRosterProvider = groupRosterProvider;
  }

  @Override
  public MessageDeleter get() {
    // provideGroupObserver wraps the ConversationManager in a new MessageDeleter.
    MessageDeleter provided =
        module.provideGroupObserver(groupRosterProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<MessageDeleter> create(
      AppModule module, 
      Provider<ConversationManager> groupRosterProvider) {
    return new GroupObserverFactory(module, groupRosterProvider);
  }
}
