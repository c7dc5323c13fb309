/*
 * Supplies a SentInvitePresenter by handing an Advertiser and an InvitationRepository, each taken
 * from its Provider, to ActivityModule.provideAdvertiserStore. Every get() asks both providers and
 * the module again, so it returns a new result each time unless those collaborators return shared
 * objects.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  AdvertisingPresenterFactory implements Factory<SentInvitePresenter> {
  private final ActivityModule module;

  private final Provider<Advertiser> advertiserProvider;

  private final Provider<InvitationRepository> invitationRepositoryProvider;

  public  AdvertisingPresenterFactory(ActivityModule module, Provider<Advertiser> advertiserProvider, Provider<InvitationRepository> invitationRepositoryProvider) {
    this.module = module;
    this.advertiserProvider = advertiserProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null. The
   * advertiser is requested before the repository.
   */
  @Override
  public SentInvitePresenter get() {
    return Preconditions.checkNotNull(
        module.provideAdvertiserStore(advertiserProvider.get(), invitationRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<SentInvitePresenter> create(ActivityModule module, Provider<Advertiser> advertiserProvider, Provider<InvitationRepository> invitationRepositoryProvider) {
    return new AdvertisingPresenterFactory(module, advertiserProvider, invitationRepositoryProvider);
  }
}
