/*
 * Provides a DestructionPresenter by passing the PasscodeSettings from its Provider to
 * ActivityModule.providePasscodeSequenceView. The settings are fetched on each get(), not at
 * construction.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  PasscodePresenterFactory implements Factory<DestructionPresenter> {
  private final ActivityModule module;

  private final Provider<PasscodeSettings> passcodeSettingsProvider;

  public  PasscodePresenterFactory(ActivityModule module, Provider<PasscodeSettings> passcodeSettingsProvider) {
    this.module = module;
    this.passcodeSettingsProvider = passcodeSettingsProvider;
  }

  /**
   * Each call runs the module method again. A null result becomes NullPointerException with the
   * message below.
   */
  @Override
  public DestructionPresenter get() {
    return Preconditions.checkNotNull(
        module.providePasscodeSequenceView(passcodeSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<DestructionPresenter> create(ActivityModule module, Provider<PasscodeSettings> passcodeSettingsProvider) {
    return new PasscodePresenterFactory(module, passcodeSettingsProvider);
  }
}
