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

public final class MainPresenterFactory implements f.c.b_2<MainPresenter> {

    private final ActivityModule module;

    private final j.a.a_2<ConnectionManager> settingsRepository;

    private final j.a.a_2<ContactStore> userRepository;

    private final j.a.a_2<ContactRemover> pushInteractor;

    private final j.a.a_2<MessageReceiver> messageReceiver;

    private final j.a.a_2<ControlNotificationHandler> controlNotificationHandler;

    private final j.a.a_2<ContactStatusInteractor> sendInteractor;

    private final j.a.a_2<ContactPinger> receiveInteractor;

    private final j.a.a_2<NetworkStateMonitor> syncInteractor;

    private final j.a.a_2<PushTokenSender> pushTokenSender;

    private final j.a.a_2<ControlMessageQueue> sessionInteractor;

    private final j.a.a_2<GroupTypingStatusSender> groupInteractor;

    private final j.a.a_2<GroupOnlineStatusSender> groupSyncInteractor;

    private final j.a.a_2<UserStore> contactStore;

    private final j.a.a_2<ConversationRepository> accountStore;

    private final j.a.a_2<PasscodeSettings> messageStore;

    public MainPresenterFactory(ActivityModule module,
                                j.a.a_2<ConnectionManager> settingsRepository,
                                j.a.a_2<ContactStore> userRepository,
                                j.a.a_2<ContactRemover> pushInteractor,
                                j.a.a_2<MessageReceiver> messageReceiver,
                                j.a.a_2<ControlNotificationHandler> controlNotificationHandler,
                                j.a.a_2<ContactStatusInteractor> sendInteractor,
                                j.a.a_2<ContactPinger> receiveInteractor,
                                j.a.a_2<NetworkStateMonitor> syncInteractor,
                                j.a.a_2<PushTokenSender> pushTokenSender,
                                j.a.a_2<ControlMessageQueue> sessionInteractor,
                                j.a.a_2<GroupTypingStatusSender> groupInteractor,
                                j.a.a_2<GroupOnlineStatusSender> groupSyncInteractor,
                                j.a.a_2<UserStore> contactStore,
                                j.a.a_2<ConversationRepository> accountStore,
                                j.a.a_2<PasscodeSettings> messageStore) {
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

    public static f.c.b_2<MainPresenter> create(ActivityModule module,
                                                          j.a.a_2<ConnectionManager> settingsRepository,
                                                          j.a.a_2<ContactStore> userRepository,
                                                          j.a.a_2<ContactRemover> pushInteractor,
                                                          j.a.a_2<MessageReceiver> messageReceiver,
                                                          j.a.a_2<ControlNotificationHandler> controlNotificationHandler,
                                                          j.a.a_2<ContactStatusInteractor> sendInteractor,
                                                          j.a.a_2<ContactPinger> receiveInteractor,
                                                          j.a.a_2<NetworkStateMonitor> syncInteractor,
                                                          j.a.a_2<PushTokenSender> pushTokenSender,
                                                          j.a.a_2<ControlMessageQueue> sessionInteractor,
                                                          j.a.a_2<GroupTypingStatusSender> groupInteractor,
                                                          j.a.a_2<GroupOnlineStatusSender> groupSyncInteractor,
                                                          j.a.a_2<UserStore> contactStore,
                                                          j.a.a_2<ConversationRepository> accountStore,
                                                          j.a.a_2<PasscodeSettings> messageStore) {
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
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
