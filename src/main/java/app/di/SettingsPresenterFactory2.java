/*
 * Creates a PendingConversationPresenter by giving a ConversationRepository and a UserStore to
 * ProvidersModule.provideProfileViewStore. The factory itself holds only the module and the two
 * providers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPresenterFactory2 implements Factory<com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter> {
  private final ProvidersModule module;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  private final Provider<com.rendanor.zeromessenger.data.UserStore> messageStore;

  public SettingsPresenterFactory2(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore) {
    this.module = module;
    this.sessionStore = sessionStore;
    this.messageStore = messageStore;
  }

  /**
   * The repository is requested first and the UserStore second, as the module method expects; both
   * are requested anew on each call, and a null presenter is rejected with NullPointerException.
   */
  @Override
  public com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter get() {
    com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter provided = module.provideProfileViewStore(sessionStore.get(), messageStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Thin static wrapper over the constructor; the providers are stored unresolved and unchecked.
   */
  public static Factory<com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter> create(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore,
      Provider<com.rendanor.zeromessenger.data.UserStore> messageStore) {
    return new SettingsPresenterFactory2(module, sessionStore, messageStore);
  }
}
