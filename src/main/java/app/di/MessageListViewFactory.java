/*
 * Provides a PendingCountPresenter by passing the ConversationRepository from its provider to
 * ProvidersModule.provideMessageListAdapter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageListViewFactory implements Factory<com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter> {
  private final ProvidersModule module;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  public MessageListViewFactory(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    this.module = module;
    this.sessionStore = sessionStore;
  }

  /**
   * Runs the module method on every call, requesting the repository afresh each time; a null
   * result is refused with NullPointerException rather than returned.
   */
  @Override
  public com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter get() {
    com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter provided = module.provideMessageListAdapter(sessionStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds a new factory around the given module and provider; nothing is resolved until get().
   */
  public static Factory<com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter> create(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    return new MessageListViewFactory(module, sessionStore);
  }
}
