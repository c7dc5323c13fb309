/*
 * Builds a StartupPresenter for dependency injection by taking one value from each of four
 * providers and passing them to ActivityModule.provideChannelPresenter. The constructor and the
 * static create method only store the module and the providers, so no dependency is resolved until
 * get() runs. Each get() call asks every provider again and calls the module method anew, because
 * the factory keeps no built instance of its own.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.startup.StartupPresenter;

public final class ChatPresenterFactory implements dagger.internal.Factory<StartupPresenter> {

    private final ActivityModule module;

    private final javax.inject.Provider<UserStore> userRepository;

    private final javax.inject.Provider<PasscodeSettings> messageRepository;

    private final javax.inject.Provider<ConnectionStateProvider> sendMessageInteractor;

    private final javax.inject.Provider<NetworkStateMonitor> receiveMessageInteractor;

    public ChatPresenterFactory(ActivityModule module,
                                javax.inject.Provider<UserStore> userRepository,
                                javax.inject.Provider<PasscodeSettings> messageRepository,
                                javax.inject.Provider<ConnectionStateProvider> sendMessageInteractor,
                                javax.inject.Provider<NetworkStateMonitor> receiveMessageInteractor) {
        this.module = module;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.sendMessageInteractor = sendMessageInteractor;
        this.receiveMessageInteractor = receiveMessageInteractor;
    }

    /**
     * Equivalent to calling the constructor, with no checks added, so a null provider is only
     * noticed when get() calls it.
     */
    public static dagger.internal.Factory<StartupPresenter> create(ActivityModule module,
                                                             javax.inject.Provider<UserStore> userRepository,
                                                             javax.inject.Provider<PasscodeSettings> messageRepository,
                                                             javax.inject.Provider<ConnectionStateProvider> sendMessageInteractor,
                                                             javax.inject.Provider<NetworkStateMonitor> receiveMessageInteractor) {
        return new ChatPresenterFactory(module, userRepository, messageRepository, sendMessageInteractor, receiveMessageInteractor);
    }

    @Override
    public StartupPresenter get() {
        // Java evaluates the arguments left to right, so the providers are asked in field order;
        // if one of them throws, the later ones are never asked and the module method is not
        // called.
        StartupPresenter presenter =
                this.module.provideChannelPresenter(userRepository.get(), messageRepository.get(),
                                sendMessageInteractor.get(), receiveMessageInteractor.get());
        // The built presenter and the null-result message are passed to f.c.c_2.a, and the same
        // reference is then returned.
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
