/*
 * Passes an ActivityModule and a PasscodeSettings provider to
 * PasscodeSequencePresenterFactory.create and returns the Factory<AuthenticationPresenter> it
 * yields.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationPresenter;

// PasscodeSequencePresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideAuthenticationPresenterFactory {
  /**
   * Private, so the class is reached only through create.
   */
  private PresenterModule_ProvideAuthenticationPresenterFactory() {
  }

  /**
   * Factory and Provider are written fully qualified because neither is imported here.
   */
  public static dagger.internal.Factory<AuthenticationPresenter> create(ActivityModule module, javax.inject.Provider<PasscodeSettings> userStore) {
    return PasscodeSequencePresenterFactory.create(module, userStore);
  }
}
