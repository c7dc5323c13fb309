/*
 * Returns the Factory for ContactUuidPresenter that HomeScreenPresenterFactory.create builds from
 * an ActivityModule and a ConversationRepository provider.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// HomeScreenPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideStartConversationPresenterFactory {
  private PresenterModule_ProvideStartConversationPresenterFactory() {
  }

  /**
   * userStore is the ConversationRepository provider, forwarded unread.
   */
  public static Factory<ContactUuidPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore) {
    return HomeScreenPresenterFactory.create(module, userStore);
  }
}
