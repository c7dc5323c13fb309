/*
 * Returns a Factory for SentInvitePresenter by forwarding an ActivityModule, an Advertiser
 * provider and an InvitationRepository provider to AdvertisingPresenterFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// AdvertisingPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideSendInvitationPresenterFactory {
  private PresenterModule_ProvideSendInvitationPresenterFactory() {
  }

  /**
   * The Advertiser provider comes before the repository provider here and in the forwarded call.
   * Keep that order if either list changes.
   */
  public static Factory<SentInvitePresenter> create(ActivityModule module, Provider<Advertiser> advertiserProvider, Provider<InvitationRepository> invitationRepositoryProvider) {
    return AdvertisingPresenterFactory.create(module, advertiserProvider, invitationRepositoryProvider);
  }
}
