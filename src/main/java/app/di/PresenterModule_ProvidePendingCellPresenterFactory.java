/*
 * Returns a Factory for PendingConversationPresenter by passing a ProvidersModule and
 * ConversationRepository and UserStore providers to SettingsPresenterFactory2.create.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// SettingsPresenterFactory2 under the name DaggerAppComponent calls
public final class PresenterModule_ProvidePendingCellPresenterFactory {
  private PresenterModule_ProvidePendingCellPresenterFactory() {
  }

  /**
   * sessionStore holds the ConversationRepository and messageStore the UserStore. Neither is
   * resolved here.
   */
  public static Factory<com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter> create(ProvidersModule module, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore, Provider<com.rendanor.zeromessenger.data.UserStore> messageStore) {
    return SettingsPresenterFactory2.create(module, sessionStore, messageStore);
  }
}
