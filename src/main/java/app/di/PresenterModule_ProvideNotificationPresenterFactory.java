/*
 * Returns a Factory for NotificationPresenter by handing an ActivityModule and two providers to
 * SettingsPresenterFactory4.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// SettingsPresenterFactory4 under the name DaggerAppComponent calls
public final class PresenterModule_ProvideNotificationPresenterFactory {
  private PresenterModule_ProvideNotificationPresenterFactory() {
  }

  /**
   * userStore actually supplies a ConversationRepository. It goes to the delegate first and
   * contactStore second, so keep that order if the signature changes.
   */
  public static Factory<NotificationPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore, Provider<ContactStore> contactStore) {
    return SettingsPresenterFactory4.create(module, userStore, contactStore);
  }
}
