/*
 * Supplies an InviteAcceptor by passing nine collaborators to
 * InteractorModule.provideInviteAcceptor: the connection manager, the invitation repository, the
 * chat, contact and user stores, the status interactor, the push token sender, the control message
 * queue and the nickname verifier. Each dependency arrives as a Provider, so nothing is built
 * until get() runs. get() repeats every lookup and the module call each time it is invoked.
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

public final class  InviteAcceptorFactory implements Factory<InviteAcceptor> {
  private final InteractorModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<InvitationRepository> invitationRepositoryProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<ContactStore> contactStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  /**
   * Supplies the ContactStatusInteractor passed as the sixth argument of provideInviteAcceptor.
   */
  private final Provider<ContactStatusInteractor> providerProvider;

  private final Provider<PushTokenSender> pushTokenSenderProvider;

  private final Provider<ControlMessageQueue> controlMessageQueueProvider;

  private final Provider<UniqueNicknameVerifier> uniqueNicknameVerifierProvider;

  /**
   * Only stores references. None of the providers is called here, so a provider that fails only
   * surfaces on the first get().
   */
  public  InviteAcceptorFactory(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<InvitationRepository> invitationRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<ContactStore> contactStoreProvider, Provider<UserStore> userStoreProvider, Provider<ContactStatusInteractor> providerProvider, Provider<PushTokenSender> pushTokenSenderProvider, Provider<ControlMessageQueue> controlMessageQueueProvider, Provider<UniqueNicknameVerifier> uniqueNicknameVerifierProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.chatStoreProvider = chatStoreProvider;
    this.contactStoreProvider = contactStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.providerProvider = providerProvider;
    this.pushTokenSenderProvider = pushTokenSenderProvider;
    this.controlMessageQueueProvider = controlMessageQueueProvider;
    this.uniqueNicknameVerifierProvider = uniqueNicknameVerifierProvider;
  }

  /**
   * Calls the nine providers left to right in the order the module method declares its parameters.
   * A provider that throws stops the lookup before later providers run and before the module is
   * reached. A null from provideInviteAcceptor is rejected with NullPointerException and the
   * message below instead of being returned.
   */
  @Override
  public InviteAcceptor get() {
    return Preconditions.checkNotNull(
        module.provideInviteAcceptor(connectionManagerProvider.get(), invitationRepositoryProvider.get(), chatStoreProvider.get(), contactStoreProvider.get(), userStoreProvider.get(), providerProvider.get(), pushTokenSenderProvider.get(), controlMessageQueueProvider.get(), uniqueNicknameVerifierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory from the module plus the nine providers, in the same order as the
   * constructor.
   */
  public static Factory<InviteAcceptor> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<InvitationRepository> invitationRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<ContactStore> contactStoreProvider, Provider<UserStore> userStoreProvider, Provider<ContactStatusInteractor> providerProvider, Provider<PushTokenSender> pushTokenSenderProvider, Provider<ControlMessageQueue> controlMessageQueueProvider, Provider<UniqueNicknameVerifier> uniqueNicknameVerifierProvider) {
    return new InviteAcceptorFactory(module, connectionManagerProvider, invitationRepositoryProvider, chatStoreProvider, contactStoreProvider, userStoreProvider, providerProvider, pushTokenSenderProvider, controlMessageQueueProvider, uniqueNicknameVerifierProvider);
  }
}
