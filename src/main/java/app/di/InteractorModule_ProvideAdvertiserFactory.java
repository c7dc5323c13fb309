/*
 * Exposes the Advertiser factory by forwarding an AppModule and six providers to
 * AdvertiserFactory.create. The Advertiser's inputs are chat storage, connection management,
 * invitations, contact status, push token sending and contact storage. The class serves only as a
 * static entry point.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// AdvertiserFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideAdvertiserFactory {
  private InteractorModule_ProvideAdvertiserFactory() {
  }

  /**
   * The parameter names do not follow the provided types: userRepositoryProvider gives ChatStore,
   * contextProvider gives ConnectionManager, nicknameRepositoryProvider gives
   * InvitationRepository, sessionManagerProvider gives ContactStatusInteractor and
   * databaseHelperProvider gives ContactStore.
   */
  public static Factory<Advertiser> create(AppModule module, Provider<ChatStore> userRepositoryProvider, Provider<ConnectionManager> contextProvider, Provider<InvitationRepository> nicknameRepositoryProvider, Provider<ContactStatusInteractor> sessionManagerProvider, Provider<PushTokenSender> pushTokenSenderProvider, Provider<ContactStore> databaseHelperProvider) {
    return AdvertiserFactory.create(module, userRepositoryProvider, contextProvider, nicknameRepositoryProvider, sessionManagerProvider, pushTokenSenderProvider, databaseHelperProvider);
  }
}
