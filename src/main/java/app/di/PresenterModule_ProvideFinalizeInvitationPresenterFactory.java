/*
 * Forwards an ActivityModule, an InvitationRepository provider and an InviteAcceptor provider, in
 * that order, to ReceiveInvitationPresenterFactory.create and returns its
 * Factory<FinalizeInvitationPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.ui.receiveinvitation.FinalizeInvitationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ReceiveInvitationPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideFinalizeInvitationPresenterFactory {
  /**
   * Private, so no instance is made and only create is called.
   */
  private PresenterModule_ProvideFinalizeInvitationPresenterFactory() {
  }

  public static Factory<FinalizeInvitationPresenter> create(ActivityModule module, Provider<InvitationRepository> inviteStore, Provider<InviteAcceptor> inviteAcceptor) {
    return ReceiveInvitationPresenterFactory.create(module, inviteStore, inviteAcceptor);
  }
}
