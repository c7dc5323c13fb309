/*
 * Hands the module and eight providers to SyncInteractorFactory.create, unchanged and in the same
 * order, and returns the Factory<MessageSender> that comes back.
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

// SyncInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideMessageSenderFactory {
  /**
   * Private so no instance is ever made and the static create is the only way in.
   */
  private InteractorModule_ProvideMessageSenderFactory() {
  }

  /**
   * Arguments are matched by position, not by name. For example, the ServerClock provider arrives
   * as messageStore and leaves third after the module, and the MessageStatusUpdater provider
   * arrives as contactInteractor and leaves sixth.
   */
  public static Factory<MessageSender> create(AppModule module, Provider<ChatStore> chatStore, Provider<ConnectionManager> connectionManager, Provider<ServerClock> messageStore, Provider<ContactRepository> accountStore, Provider<ContactStatusStore> notificationStore, Provider<MessageStatusUpdater> contactInteractor, Provider<Retrofit> retrofit, Provider<CallSignallingTransport> inviteInteractor) {
    return SyncInteractorFactory.create(module, chatStore, connectionManager, messageStore, accountStore, notificationStore, contactInteractor, retrofit, inviteInteractor);
  }
}
