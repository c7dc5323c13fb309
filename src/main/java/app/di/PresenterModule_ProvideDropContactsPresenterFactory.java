/*
 * Forwards a ProvidersModule, a ContactRemover provider and an InvitationRevoker provider, in that
 * order, to HomeViewModelFactory.create and returns its Factory<InvitationsPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.presentation.invites.InvitationsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// HomeViewModelFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideDropContactsPresenterFactory {
  /**
   * Private, so callers use only create.
   */
  private PresenterModule_ProvideDropContactsPresenterFactory() {
  }

  /**
   * The ContactRemover provider goes before the InvitationRevoker provider, whatever their
   * parameter names suggest.
   */
  public static Factory<InvitationsPresenter> create(ProvidersModule module, Provider<ContactRemover> messageHubProvider, Provider<InvitationRevoker> inviteProcessorProvider) {
    return HomeViewModelFactory.create(module, messageHubProvider, inviteProcessorProvider);
  }
}
