/*
 * Forwards an ActivityModule and providers for UserStore, InvitationRepository and ContactStore,
 * in that order, to SettingsPresenterFactory.create and returns its Factory<ActivationPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;

// SettingsPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideInvitationCountPresenterFactory {
  /**
   * Private, so only the static create is called.
   */
  private PresenterModule_ProvideInvitationCountPresenterFactory() {
  }

  /**
   * Factory and Provider are fully qualified because they are not imported. The
   * InvitationRepository provider arrives as chatRepository and goes second.
   */
  public static dagger.internal.Factory<ActivationPresenter> create(ActivityModule module, javax.inject.Provider<UserStore> userRepository, javax.inject.Provider<InvitationRepository> chatRepository, javax.inject.Provider<ContactStore> settingsRepository) {
    return SettingsPresenterFactory.create(module, userRepository, chatRepository, settingsRepository);
  }
}
