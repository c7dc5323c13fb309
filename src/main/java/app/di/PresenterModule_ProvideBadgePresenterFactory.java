/*
 * Hands an ActivityModule and a ConversationRepository provider to
 * MessagesPresenterFactory2.create and returns its Factory<BadgePresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// MessagesPresenterFactory2 under the name DaggerAppComponent calls
public final class PresenterModule_ProvideBadgePresenterFactory {
  /**
   * Private, so the static create is the only entry point.
   */
  private PresenterModule_ProvideBadgePresenterFactory() {
  }

  public static Factory<BadgePresenter> create(ActivityModule module, Provider<ConversationRepository> userStore) {
    return MessagesPresenterFactory2.create(module, userStore);
  }
}
