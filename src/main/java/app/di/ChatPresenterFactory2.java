/*
 * Builds an OnlineStatusPresenter through ProvidersModule.provideConnectionPresenter, feeding it a
 * ContactStatusStore (held in conversationStore) and a ConversationRepository (held in
 * sessionStore). The constructor only stores references; nothing is resolved until get() runs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPresenterFactory2 implements Factory<com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter> {
  private final ProvidersModule module;

  private final Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  public ChatPresenterFactory2(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    this.module = module;
    this.conversationStore = conversationStore;
    this.sessionStore = sessionStore;
  }

  /**
   * The status store is resolved before the repository, matching the module method's parameter
   * order; a null from provideConnectionPresenter surfaces here as a NullPointerException, so the
   * failure shows at injection time rather than later when the presenter is used.
   */
  @Override
  public com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter get() {
    com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter provided = module.provideConnectionPresenter(conversationStore.get(), sessionStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter> create(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    return new ChatPresenterFactory2(module, conversationStore, sessionStore);
  }
}
