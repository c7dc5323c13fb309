/*
 * Builds the MainPresenter, which takes the most dependencies of any binding in this group, by
 * taking a value from each of fifteen providers and passing them to
 * ActivityModule.provideMainPresenter. The dependencies cover connection scheduling, contact
 * storage and removal, message and control-notification handling, contact status and pinging,
 * network monitoring, push tokens, a control message queue, group typing and online-status
 * senders, user storage, conversations and passcode settings. The constructor and create only
 * store the module and the providers. All fifteen are resolved inside get() on every call, with
 * nothing cached, and their order matters only there, where Java evaluates the arguments left to
 * right.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.group.GroupOnlineStatusSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.ui.main.MainPresenter;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {

    private final ActivityModule module;

    /**
     * Provides the ConnectionManager, which is the first argument passed to provideMainPresenter.
     */
    private final javax.inject.Provider<ConnectionManager> settingsRepository;

    private final javax.inject.Provider<ContactStore> userRepository;

    /**
     * Provides a ContactRemover, which is the third argument of the module call.
     */
    private final javax.inject.Provider<ContactRemover> pushInteractor;

    /**
     * Provides the MessageReceiver; together with controlNotificationHandler below, it fills the
     * fourth and fifth arguments.
     */
    private final javax.inject.Provider<MessageReceiver> messageReceiver;

    private final javax.inject.Provider<ControlNotificationHandler> controlNotificationHandler;

    /**
     * Provides the ContactStatusInteractor; the next two fields supply a ContactPinger and a
     * NetworkStateMonitor, in that argument order.
     */
    private final javax.inject.Provider<ContactStatusInteractor> sendInteractor;

    private final javax.inject.Provider<ContactPinger> receiveInteractor;

    private final javax.inject.Provider<NetworkStateMonitor> syncInteractor;

    private final javax.inject.Provider<PushTokenSender> pushTokenSender;

    /**
     * Provides the ControlMessageQueue, which is the tenth argument of provideMainPresenter.
     */
    private final javax.inject.Provider<ControlMessageQueue> sessionInteractor;

    /**
     * Provides the GroupTypingStatusSender; groupSyncInteractor below supplies the
     * GroupOnlineStatusSender, and the two are passed next to each other.
     */
    private final javax.inject.Provider<GroupTypingStatusSender> groupInteractor;

    private final javax.inject.Provider<GroupOnlineStatusSender> groupSyncInteractor;

    /**
     * Provides the UserStore; with accountStore and messageStore it makes up the last three
     * arguments, all of them types from the data package.
     */
    private final javax.inject.Provider<UserStore> contactStore;

    private final javax.inject.Provider<ConversationRepository> accountStore;

    private final javax.inject.Provider<PasscodeSettings> messageStore;

    /**
     * Each field is assigned from the parameter of the same name with no null checks, so a missing
     * provider only shows up as a NullPointerException when get() calls it.
     */
    public MainPresenterFactory(ActivityModule module,
                                javax.inject.Provider<ConnectionManager> settingsRepository,
                                javax.inject.Provider<ContactStore> userRepository,
                                javax.inject.Provider<ContactRemover> pushInteractor,
                                javax.inject.Provider<MessageReceiver> messageReceiver,
                                javax.inject.Provider<ControlNotificationHandler> controlNotificationHandler,
                                javax.inject.Provider<ContactStatusInteractor> sendInteractor,
                                javax.inject.Provider<ContactPinger> receiveInteractor,
                                javax.inject.Provider<NetworkStateMonitor> syncInteractor,
                                javax.inject.Provider<PushTokenSender> pushTokenSender,
                                javax.inject.Provider<ControlMessageQueue> sessionInteractor,
                                javax.inject.Provider<GroupTypingStatusSender> groupInteractor,
                                javax.inject.Provider<GroupOnlineStatusSender> groupSyncInteractor,
                                javax.inject.Provider<UserStore> contactStore,
                                javax.inject.Provider<ConversationRepository> accountStore,
                                javax.inject.Provider<PasscodeSettings> messageStore) {
        this.module = module;
        this.settingsRepository = settingsRepository;
        this.userRepository = userRepository;
        this.pushInteractor = pushInteractor;
        this.messageReceiver = messageReceiver;
        this.controlNotificationHandler = controlNotificationHandler;
        this.sendInteractor = sendInteractor;
        this.receiveInteractor = receiveInteractor;
        this.syncInteractor = syncInteractor;
        this.pushTokenSender = pushTokenSender;
        this.sessionInteractor = sessionInteractor;
        this.groupInteractor = groupInteractor;
        this.groupSyncInteractor = groupSyncInteractor;
        this.contactStore = contactStore;
        this.accountStore = accountStore;
        this.messageStore = messageStore;
    }

    /**
     * Takes the same fifteen providers in the same order as the constructor and passes them on
     * unchanged. No two parameters share a type, so an argument list in the wrong order fails to
     * compile.
     */
    public static dagger.internal.Factory<MainPresenter> create(ActivityModule module,
                                                          javax.inject.Provider<ConnectionManager> settingsRepository,
                                                          javax.inject.Provider<ContactStore> userRepository,
                                                          javax.inject.Provider<ContactRemover> pushInteractor,
                                                          javax.inject.Provider<MessageReceiver> messageReceiver,
                                                          javax.inject.Provider<ControlNotificationHandler> controlNotificationHandler,
                                                          javax.inject.Provider<ContactStatusInteractor> sendInteractor,
                                                          javax.inject.Provider<ContactPinger> receiveInteractor,
                                                          javax.inject.Provider<NetworkStateMonitor> syncInteractor,
                                                          javax.inject.Provider<PushTokenSender> pushTokenSender,
                                                          javax.inject.Provider<ControlMessageQueue> sessionInteractor,
                                                          javax.inject.Provider<GroupTypingStatusSender> groupInteractor,
                                                          javax.inject.Provider<GroupOnlineStatusSender> groupSyncInteractor,
                                                          javax.inject.Provider<UserStore> contactStore,
                                                          javax.inject.Provider<ConversationRepository> accountStore,
                                                          javax.inject.Provider<PasscodeSettings> messageStore) {
        return new MainPresenterFactory(module,
                settingsRepository,
                userRepository,
                pushInteractor,
                messageReceiver,
                controlNotificationHandler,
                sendInteractor,
                receiveInteractor,
                syncInteractor,
                pushTokenSender,
                sessionInteractor,
                groupInteractor,
                groupSyncInteractor,
                contactStore,
                accountStore,
                messageStore);
    }

    @Override
    public MainPresenter get() {
        // The providers are asked left to right, from settingsRepository through messageStore. If
        // one throws, the providers after it are never asked and provideMainPresenter is not
        // called, although the providers before it may already have built their instances.
        MainPresenter presenter =
                this.module.provideMainPresenter(settingsRepository.get(),
                        userRepository.get(),
                        pushInteractor.get(),
                        messageReceiver.get(),
                        controlNotificationHandler.get(),
                        sendInteractor.get(),
                        receiveInteractor.get(),
                        syncInteractor.get(),
                        pushTokenSender.get(),
                        sessionInteractor.get(),
                        groupInteractor.get(),
                        groupSyncInteractor.get(),
                        contactStore.get(),
                        accountStore.get(),
                        messageStore.get());
        // The finished presenter and the null-result message are passed to f.c.c_2.a, and the same
        // reference is then returned.
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
