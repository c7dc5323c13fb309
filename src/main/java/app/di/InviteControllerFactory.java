/*
 * Supplies a QrCodeInvitePresenter built by ProvidersModule.provideReceiveInvitationPresenter from
 * one InviteAcceptor.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InviteControllerFactory implements Factory<com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter> {
  private final ProvidersModule module;

  private final Provider<InviteAcceptor> inviteAcceptor;

  public InviteControllerFactory(ProvidersModule module,
      Provider<InviteAcceptor> inviteAcceptor) {
    this.module = module;
    this.inviteAcceptor = inviteAcceptor;
  }

  /**
   * The InviteAcceptor provider is resolved each time a presenter is requested; whether that
   * yields a shared acceptor depends on how its provider is bound. A null presenter throws
   * NullPointerException.
   */
  @Override
  public com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter get() {
    com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter provided = module.provideReceiveInvitationPresenter(inviteAcceptor.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to the constructor; the provider is not resolved here.
   */
  public static Factory<com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter> create(ProvidersModule module,
      Provider<InviteAcceptor> inviteAcceptor) {
    return new InviteControllerFactory(module, inviteAcceptor);
  }
}
