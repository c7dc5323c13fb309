/*
 * Supplies the ContactStatusInteractor factory by forwarding an AppModule and eight providers to
 * ProvideConversationInteractorFactory.create. One of its inputs is a ContactPinger provider, and
 * that binding's own factory in this package takes an overlapping set of stores.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

// ProvideConversationInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideContactSynchronizerFactory {
  private InteractorModule_ProvideContactSynchronizerFactory() {
  }

  /**
   * The parameter names do not name their types: accountRepositoryProvider is ContactStore,
   * invitationRepositoryProvider ContactStatusStore, networkClientProvider ConnectionManager,
   * pushRepositoryProvider ChatStore, inviteInteractorProvider ContactPinger and
   * contactInteractorProvider MessageSender.
   */
  public static Factory<ContactStatusInteractor> create(AppModule module, Provider<ContactStore> accountRepositoryProvider, Provider<ContactStatusStore> invitationRepositoryProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupRepositoryProvider, Provider<ConnectionManager> networkClientProvider, Provider<ChatStore> pushRepositoryProvider, Provider<ContactPinger> inviteInteractorProvider, Provider<MessageSender> contactInteractorProvider) {
    return ProvideConversationInteractorFactory.create(module, accountRepositoryProvider, invitationRepositoryProvider, conversationRepositoryProvider, groupRepositoryProvider, networkClientProvider, pushRepositoryProvider, inviteInteractorProvider, contactInteractorProvider);
  }
}
