/*
 * Supplies a Factory for InvitationsPresenter from a ProvidersModule plus InvitationRepository and
 * InvitationRevoker providers.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ContactsPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvidePendingInvitationsPresenterFactory {
  private PresenterModule_ProvidePendingInvitationsPresenterFactory() {
  }

  public static Factory<InvitationsPresenter> create(ProvidersModule module, Provider<InvitationRepository> invitationRepositoryProvider, Provider<InvitationRevoker> invitationRevokerProvider) {
    // Calls the ContactsPresenterFactory constructor directly instead of a static create. Each
    // call to this method therefore returns a new factory object, built from the same three
    // arguments it received.
    return new ContactsPresenterFactory(module, invitationRepositoryProvider, invitationRevokerProvider);
  }
}
