package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationPresenter;

public final class PasscodeSequencePresenterFactory implements f.c.b_2<AuthenticationPresenter> {

    private final ActivityModule module;

    private final j.a.a_2<PasscodeSettings> userStore;

    public PasscodeSequencePresenterFactory(ActivityModule module,
                                            j.a.a_2<PasscodeSettings> userStore) {
        this.module = module;
        this.userStore = userStore;
    }

    public static f.c.b_2<AuthenticationPresenter> create(ActivityModule module,
                                                                       j.a.a_2<PasscodeSettings> userStore) {
        return new PasscodeSequencePresenterFactory(module, userStore);
    }

    @Override
    public AuthenticationPresenter get() {
        AuthenticationPresenter authenticationPresenter =
                this.module.providePasscodePresenter(userStore.get());
        f.c.c_2.a(
                authenticationPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return authenticationPresenter;
    }
}
