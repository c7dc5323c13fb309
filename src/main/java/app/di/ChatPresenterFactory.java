package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.startup.StartupPresenter;

public final class ChatPresenterFactory implements f.c.b_2<StartupPresenter> {

    private final ActivityModule module;

    private final j.a.a_2<UserStore> userRepository;

    private final j.a.a_2<PasscodeSettings> messageRepository;

    private final j.a.a_2<ConnectionStateProvider> sendMessageInteractor;

    private final j.a.a_2<NetworkStateMonitor> receiveMessageInteractor;

    public ChatPresenterFactory(ActivityModule module,
                                j.a.a_2<UserStore> userRepository,
                                j.a.a_2<PasscodeSettings> messageRepository,
                                j.a.a_2<ConnectionStateProvider> sendMessageInteractor,
                                j.a.a_2<NetworkStateMonitor> receiveMessageInteractor) {
        this.module = module;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.sendMessageInteractor = sendMessageInteractor;
        this.receiveMessageInteractor = receiveMessageInteractor;
    }

    public static f.c.b_2<StartupPresenter> create(ActivityModule module,
                                                             j.a.a_2<UserStore> userRepository,
                                                             j.a.a_2<PasscodeSettings> messageRepository,
                                                             j.a.a_2<ConnectionStateProvider> sendMessageInteractor,
                                                             j.a.a_2<NetworkStateMonitor> receiveMessageInteractor) {
        return new ChatPresenterFactory(module, userRepository, messageRepository, sendMessageInteractor, receiveMessageInteractor);
    }

    @Override
    public StartupPresenter get() {
        StartupPresenter presenter =
                this.module.provideChannelPresenter(userRepository.get(), messageRepository.get(),
                                sendMessageInteractor.get(), receiveMessageInteractor.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
