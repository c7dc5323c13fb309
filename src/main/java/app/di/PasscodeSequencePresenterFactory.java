/*
 * Provides an AuthenticationPresenter by taking PasscodeSettings from the userStore provider and
 * passing them to ActivityModule.providePasscodePresenter. Construction keeps the module and the
 * provider, and each get() asks the provider again and calls the module method anew, with no
 * caching.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationPresenter;

public final class PasscodeSequencePresenterFactory implements dagger.internal.Factory<AuthenticationPresenter> {

    private final ActivityModule module;

    private final javax.inject.Provider<PasscodeSettings> userStore;

    public PasscodeSequencePresenterFactory(ActivityModule module,
                                            javax.inject.Provider<PasscodeSettings> userStore) {
        this.module = module;
        this.userStore = userStore;
    }

    public static dagger.internal.Factory<AuthenticationPresenter> create(ActivityModule module,
                                                                       javax.inject.Provider<PasscodeSettings> userStore) {
        return new PasscodeSequencePresenterFactory(module, userStore);
    }

    @Override
    public AuthenticationPresenter get() {
        // PasscodeSettings is the only argument, so this presenter's build depends on just one
        // provider.
        AuthenticationPresenter authenticationPresenter =
                this.module.providePasscodePresenter(userStore.get());
        f.c.c_2.a(
                authenticationPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return authenticationPresenter;
    }
}
