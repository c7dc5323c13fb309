/*
 * Forwards an ActivityModule and four providers, for InvitationRepository, Advertiser,
 * InvitationRevoker and UniqueNicknameVerifier in that order, to InvitePresenterFactory.create and
 * returns its Factory<InvitePresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;

// InvitePresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideAddContactPresenterFactory {
  /**
   * Private, so no instance exists and only create is called.
   */
  private PresenterModule_ProvideAddContactPresenterFactory() {
  }

  /**
   * The Factory and Provider types are fully qualified because this file does not import them.
   */
  public static dagger.internal.Factory<InvitePresenter> create(ActivityModule module, javax.inject.Provider<InvitationRepository> groupRepository, javax.inject.Provider<Advertiser> advertiser, javax.inject.Provider<InvitationRevoker> inviteStore, javax.inject.Provider<UniqueNicknameVerifier> nicknameVerifier) {
    return InvitePresenterFactory.create(module, groupRepository, advertiser, inviteStore, nicknameVerifier);
  }
}
