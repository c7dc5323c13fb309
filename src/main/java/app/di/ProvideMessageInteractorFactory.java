/*
 * Supplies a ConversationManager by calling AppModule.provideGroupRoster with a
 * ConversationRepository, a UserStore and a ControlMessageQueue taken from providers, and fails on
 * a null result.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideMessageInteractorFactory implements Factory<ConversationManager> {
  private final AppModule module;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  /**
   * Yields a UserStore, and syncInteractorProvider below yields a ControlMessageQueue.
   */
  private final Provider<UserStore> settingsRepositoryProvider;

  private final Provider<ControlMessageQueue> syncInteractorProvider;

  public ProvideMessageInteractorFactory(AppModule module,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserStore> settingsRepositoryProvider,
      Provider<ControlMessageQueue> syncInteractorProvider) {
    this.module = module;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
  }

  @Override
  public ConversationManager get() {
    // Each get asks the three providers left to right and calls provideGroupRoster again; this
    // class holds on to nothing.
    ConversationManager provided = module.provideGroupRoster(conversationRepositoryProvider.get(), settingsRepositoryProvider.get(), syncInteractorProvider.get());
    // A null from the module is turned into a NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor, typed as Factory<ConversationManager>.
   */
  public static Factory<ConversationManager> create(AppModule module,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserStore> settingsRepositoryProvider,
      Provider<ControlMessageQueue> syncInteractorProvider) {
    return new ProvideMessageInteractorFactory(module, conversationRepositoryProvider, settingsRepositoryProvider, syncInteractorProvider);
  }
}
