/*
 * Builds a MessageSender by passing eight dependencies to AppModule.provideServerClient: a
 * ChatStore, a ConnectionManager, a ServerClock, a ContactRepository, a ContactStatusStore, a
 * MessageStatusUpdater, a Retrofit instance and a CallSignallingTransport from the interactor
 * package. Providers are stored at construction and resolved only inside get, in parameter order,
 * and the module's result is null-checked. The MessageStatusUpdater is the type
 * ContactInteractorFactory produces, and the MessageSender built here is consumed by
 * CallInteractorFactory and MessageReceiverFactory.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.CallSignallingTransport;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.MessageStatusUpdater;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SyncInteractorFactory implements Factory<MessageSender> {
    private final AppModule module;

    private final Provider<ChatStore> chatStore;

    private final Provider<ConnectionManager> connectionManager;

    private final Provider<ServerClock> messageStore;

    private final Provider<ContactRepository> accountStore;

    private final Provider<ContactStatusStore> notificationStore;

    private final Provider<MessageStatusUpdater> contactInteractor;

    /**
     * Retrofit is obtained through a provider like the other dependencies, so the HTTP client
     * setup is decided by whatever binds it, not by this factory.
     */
    private final Provider<Retrofit> retrofit;

    private final Provider<CallSignallingTransport> inviteInteractor;

    public SyncInteractorFactory(AppModule module, Provider<ChatStore> chatStore, Provider<ConnectionManager> connectionManager, Provider<ServerClock> messageStore, Provider<ContactRepository> accountStore, Provider<ContactStatusStore> notificationStore, Provider<MessageStatusUpdater> contactInteractor, Provider<Retrofit> retrofit, Provider<CallSignallingTransport> inviteInteractor) {
        this.module = module;
        this.chatStore = chatStore;
        this.connectionManager = connectionManager;
        this.messageStore = messageStore;
        this.accountStore = accountStore;
        this.notificationStore = notificationStore;
        this.contactInteractor = contactInteractor;
        this.retrofit = retrofit;
        this.inviteInteractor = inviteInteractor;
    }

    @Override
    public MessageSender get() {
        // All eight providers are read left to right before provideServerClient runs, so an
        // exception from any of them aborts the call before later providers are reached. A null
        // result throws NullPointerException with the message.
        return Preconditions.checkNotNull(module.provideServerClient(chatStore.get(), connectionManager.get(), messageStore.get(), accountStore.get(), notificationStore.get(), contactInteractor.get(), retrofit.get(), inviteInteractor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageSender> create(AppModule module, Provider<ChatStore> chatStore, Provider<ConnectionManager> connectionManager, Provider<ServerClock> messageStore, Provider<ContactRepository> accountStore, Provider<ContactStatusStore> notificationStore, Provider<MessageStatusUpdater> contactInteractor, Provider<Retrofit> retrofit, Provider<CallSignallingTransport> inviteInteractor) {
        return new SyncInteractorFactory(module, chatStore, connectionManager, messageStore, accountStore, notificationStore, contactInteractor, retrofit, inviteInteractor);
    }
}
