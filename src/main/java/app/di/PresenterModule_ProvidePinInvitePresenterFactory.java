/*
 * Returns a Factory for AcceptInvitePresenter, given a ProvidersModule and an InviteAcceptor
 * provider.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// AcceptorProviderFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvidePinInvitePresenterFactory {
  private PresenterModule_ProvidePinInvitePresenterFactory() {
  }

  public static Factory<AcceptInvitePresenter> create(ProvidersModule module, Provider<InviteAcceptor> inviteAcceptorProvider) {
    // Uses new on AcceptorProviderFactory rather than a static create, so every call returns a
    // fresh instance.
    return new AcceptorProviderFactory(module, inviteAcceptorProvider);
  }
}
