/*
 * Supplies AcceptInvitePresenter instances on demand: each get() asks the InviteAcceptor provider
 * for an acceptor, passes it to ProvidersModule.provideInviteAcceptorHandler and rejects a null
 * result. The constructor only stores the module and provider, so no acceptor is requested until
 * get() runs.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AcceptorProviderFactory implements Factory<AcceptInvitePresenter> {
  private final ProvidersModule module;
  private final Provider<InviteAcceptor> acceptorProvider;

  public AcceptorProviderFactory(ProvidersModule module, Provider<InviteAcceptor> acceptorProvider) {
    this.module = module;
    this.acceptorProvider = acceptorProvider;
  }

  @Override
  public AcceptInvitePresenter get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null;
    // the module method shown builds the presenter with new, so each call yields a fresh instance.
    return Preconditions.checkNotNull(
        module.provideInviteAcceptorHandler(acceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AcceptInvitePresenter> createAcceptorProvider(
      ProvidersModule module, Provider<InviteAcceptor> acceptorProvider) {
    return new AcceptorProviderFactory(module, acceptorProvider);
  }
}
