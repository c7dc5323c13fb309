/*
 * Produces the ContactPinger factory by passing an AppModule and providers for contacts, contact
 * status, connection management and chat storage, in that order, to
 * ProvideInviteInteractorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

// ProvideInviteInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideContactPingerFactory {
  private InteractorModule_ProvideContactPingerFactory() {
  }

  /**
   * The names differ from the types: accountRepositoryProvider gives ContactStore,
   * invitationRepositoryProvider ContactStatusStore, networkClientProvider ConnectionManager and
   * pushRepositoryProvider ChatStore.
   */
  public static Factory<ContactPinger> create(AppModule module, Provider<ContactStore> accountRepositoryProvider, Provider<ContactStatusStore> invitationRepositoryProvider, Provider<ConnectionManager> networkClientProvider, Provider<ChatStore> pushRepositoryProvider) {
    return ProvideInviteInteractorFactory.create(module, accountRepositoryProvider, invitationRepositoryProvider, networkClientProvider, pushRepositoryProvider);
  }
}
