/*
 * Hands an ActivityModule and a PasscodeSettings provider to PasscodePresenterFactory.create and
 * returns the Factory<DestructionPresenter> it yields.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// PasscodePresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideDestructionPresenterFactory {
  /**
   * Private, so the class is never instantiated and only create is used.
   */
  private PresenterModule_ProvideDestructionPresenterFactory() {
  }

  public static Factory<DestructionPresenter> create(ActivityModule module, Provider<PasscodeSettings> passcodeSettingsProvider) {
    return PasscodePresenterFactory.create(module, passcodeSettingsProvider);
  }
}
