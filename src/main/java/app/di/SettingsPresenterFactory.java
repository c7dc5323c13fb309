/*
 * Builds an ActivationPresenter through ActivityModule.provideAccountSettingsPresenter from a
 * UserStore, an InvitationRepository and a ContactStore, each taken from a provider.
 * InvitationRepository is the type that GroupRepositoryFactory produces and that
 * InvitePresenterFactory also consumes. Creating the factory stores references only, and every
 * get() asks all three providers again and builds a new result through the module.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;

public final class SettingsPresenterFactory implements dagger.internal.Factory<ActivationPresenter> {

    private final ActivityModule module;

    private final javax.inject.Provider<UserStore> userRepository;

    /**
     * Supplies the InvitationRepository, which is the second argument of the module call.
     */
    private final javax.inject.Provider<InvitationRepository> chatRepository;

    private final javax.inject.Provider<ContactStore> settingsRepository;

    public SettingsPresenterFactory(ActivityModule module,
                                    javax.inject.Provider<UserStore> userRepository,
                                    javax.inject.Provider<InvitationRepository> chatRepository,
                                    javax.inject.Provider<ContactStore> settingsRepository) {
        this.module = module;
        this.userRepository = userRepository;
        this.chatRepository = chatRepository;
        this.settingsRepository = settingsRepository;
    }

    public static dagger.internal.Factory<ActivationPresenter> create(ActivityModule module,
                                                                javax.inject.Provider<UserStore> userRepository,
                                                                javax.inject.Provider<InvitationRepository> chatRepository,
                                                                javax.inject.Provider<ContactStore> settingsRepository) {
        return new SettingsPresenterFactory(module, userRepository, chatRepository, settingsRepository);
    }

    @Override
    public ActivationPresenter get() {
        // The providers are evaluated in the order userRepository, chatRepository,
        // settingsRepository; if one throws, the rest are never asked and the presenter is not
        // built.
        ActivationPresenter presenter =
                this.module.provideAccountSettingsPresenter(
                        userRepository.get(), chatRepository.get(), settingsRepository.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
