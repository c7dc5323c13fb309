/*
 * Produces the InvitationRevoker factory by forwarding an AppModule plus InvitationRepository,
 * ConnectionManager, ContactRemover and ChatStore providers to InviteProcessorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// InviteProcessorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideInvitationRevokerFactory {
  private InteractorModule_ProvideInvitationRevokerFactory() {
  }

  /**
   * nicknameRepositoryProvider supplies InvitationRepository, contextProvider ConnectionManager,
   * messageHubProvider ContactRemover and userRepositoryProvider ChatStore; the ContactRemover
   * factory in this package obtains its value from provideMessageHub.
   */
  public static Factory<InvitationRevoker> create(AppModule module, Provider<InvitationRepository> nicknameRepositoryProvider, Provider<ConnectionManager> contextProvider, Provider<ContactRemover> messageHubProvider, Provider<ChatStore> userRepositoryProvider) {
    return InviteProcessorFactory.create(module, nicknameRepositoryProvider, contextProvider, messageHubProvider, userRepositoryProvider);
  }
}
