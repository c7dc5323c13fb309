/*
 * Builds a new SettingsViewModelFactory from a ProvidersModule and a PasscodeSettings provider and
 * returns it as the Factory<AccountSecurityPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.ui.home.settings.security.AccountSecurityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// SettingsViewModelFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideAccountSecurityPresenterFactory {
  /**
   * Private, so only the static create is called.
   */
  private PresenterModule_ProvideAccountSecurityPresenterFactory() {
  }

  /**
   * Uses new rather than a static create, so each call yields a separate factory object.
   */
  public static Factory<AccountSecurityPresenter> create(ProvidersModule module, Provider<PasscodeSettings> passcodeSettingsProvider) {
    return new SettingsViewModelFactory(module, passcodeSettingsProvider);
  }
}
