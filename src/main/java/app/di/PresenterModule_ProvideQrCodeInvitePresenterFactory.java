/*
 * Returns the Factory for QrCodeInvitePresenter by forwarding a ProvidersModule and an
 * InviteAcceptor provider to InviteControllerFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// InviteControllerFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideQrCodeInvitePresenterFactory {
  private PresenterModule_ProvideQrCodeInvitePresenterFactory() {
  }

  /**
   * Takes the same InviteAcceptor provider type as the AcceptInvitePresenter factory, but hands it
   * to a different delegate.
   */
  public static Factory<com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter> create(ProvidersModule module, Provider<InviteAcceptor> inviteAcceptor) {
    return InviteControllerFactory.create(module, inviteAcceptor);
  }
}
