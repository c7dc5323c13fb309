/*
 * Returns a Factory for LastMessagePresenter by delegating to ContactsPresenterFactory2.create
 * with an ActivityModule and a ConversationRepository provider.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;

// ContactsPresenterFactory2 under the name DaggerAppComponent calls
public final class PresenterModule_ProvideReadReceiptsPresenterFactory {
  private PresenterModule_ProvideReadReceiptsPresenterFactory() {
  }

  /**
   * accountStore is that ConversationRepository provider, passed through unread.
   */
  public static dagger.internal.Factory<LastMessagePresenter> create(ActivityModule module, javax.inject.Provider<ConversationRepository> accountStore) {
    return ContactsPresenterFactory2.create(module, accountStore);
  }
}
