package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;

public final class SettingsPresenterFactory implements f.c.b_2<ActivationPresenter> {

    private final ActivityModule module;

    private final j.a.a_2<UserStore> userRepository;

    private final j.a.a_2<InvitationRepository> chatRepository;

    private final j.a.a_2<ContactStore> settingsRepository;

    public SettingsPresenterFactory(ActivityModule module,
                                    j.a.a_2<UserStore> userRepository,
                                    j.a.a_2<InvitationRepository> chatRepository,
                                    j.a.a_2<ContactStore> settingsRepository) {
        this.module = module;
        this.userRepository = userRepository;
        this.chatRepository = chatRepository;
        this.settingsRepository = settingsRepository;
    }

    public static f.c.b_2<ActivationPresenter> create(ActivityModule module,
                                                                j.a.a_2<UserStore> userRepository,
                                                                j.a.a_2<InvitationRepository> chatRepository,
                                                                j.a.a_2<ContactStore> settingsRepository) {
        return new SettingsPresenterFactory(module, userRepository, chatRepository, settingsRepository);
    }

    @Override
    public ActivationPresenter get() {
        ActivationPresenter presenter =
                this.module.provideAccountSettingsPresenter(
                        userRepository.get(), chatRepository.get(), settingsRepository.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
