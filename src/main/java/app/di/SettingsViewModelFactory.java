/*
 * Supplies AccountSecurityPresenter instances: each get() pulls a PasscodeSettings from its
 * provider, passes it to ProvidersModule.provideSettingsViewModel and rejects a null result. The
 * constructor and the static method only store or wrap their arguments, so no settings are
 * requested until get() runs.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.ui.home.settings.security.AccountSecurityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<AccountSecurityPresenter> {
  private final ProvidersModule module;
  private final Provider<PasscodeSettings> messageStoreProvider;

  public SettingsViewModelFactory(ProvidersModule module,
      Provider<PasscodeSettings> messageStoreProvider) {
    this.module = module;
    this.messageStoreProvider = messageStoreProvider;
  }

  @Override
  public AccountSecurityPresenter get() {
    // The shown provideSettingsViewModel builds with new, so unless a subclass overrides it, each
    // get() returns a distinct presenter.
    return Preconditions.checkNotNull(
        module.provideSettingsViewModel(messageStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSecurityPresenter> createSettingsViewModelProvider(
      ProvidersModule module, Provider<PasscodeSettings> messageStoreProvider) {
    return new SettingsViewModelFactory(module, messageStoreProvider);
  }
}
