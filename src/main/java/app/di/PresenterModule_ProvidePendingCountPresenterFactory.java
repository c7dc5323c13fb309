/*
 * Returns a Factory for PendingCountPresenter, made by MessageListViewFactory.create from a
 * ProvidersModule and one ConversationRepository provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// MessageListViewFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvidePendingCountPresenterFactory {
  private PresenterModule_ProvidePendingCountPresenterFactory() {
  }

  /**
   * The single repository provider, named sessionStore, is forwarded without calling get.
   */
  public static Factory<com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter> create(ProvidersModule module, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    return MessageListViewFactory.create(module, sessionStore);
  }
}
