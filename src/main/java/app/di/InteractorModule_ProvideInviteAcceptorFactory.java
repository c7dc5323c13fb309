/*
 * Builds the InviteAcceptor factory by forwarding an InteractorModule and nine providers to
 * InviteAcceptorFactory.create; only the message receiver factory here takes more inputs. The
 * inputs cover connection management, invitations, chat, contact and user storage, contact status,
 * push token sending, the control message queue and a UniqueNicknameVerifier.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// InviteAcceptorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideInviteAcceptorFactory {
  private InteractorModule_ProvideInviteAcceptorFactory() {
  }

  /**
   * providerProvider supplies ContactStatusInteractor, and the other names match their types. All
   * nine providers are forwarded in the order received, and an AppModule that is not an
   * InteractorModule cannot be passed here.
   */
  public static Factory<InviteAcceptor> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<InvitationRepository> invitationRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<ContactStore> contactStoreProvider, Provider<UserStore> userStoreProvider, Provider<ContactStatusInteractor> providerProvider, Provider<PushTokenSender> pushTokenSenderProvider, Provider<ControlMessageQueue> controlMessageQueueProvider, Provider<UniqueNicknameVerifier> uniqueNicknameVerifierProvider) {
    return InviteAcceptorFactory.create(module, connectionManagerProvider, invitationRepositoryProvider, chatStoreProvider, contactStoreProvider, userStoreProvider, providerProvider, pushTokenSenderProvider, controlMessageQueueProvider, uniqueNicknameVerifierProvider);
  }
}
