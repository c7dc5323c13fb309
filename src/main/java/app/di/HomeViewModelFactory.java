/*
 * Supplies InvitationsPresenter instances by drawing a ContactRemover and an InvitationRevoker
 * from their providers on each get() and passing them to ProvidersModule.provideInviteSender. A
 * null result is rejected with a NullPointerException rather than returned.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.presentation.invites.InvitationsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeViewModelFactory
    implements Factory<InvitationsPresenter> {
  private final ProvidersModule module;

  /**
   * Named messageHubProvider, but supplies ContactRemover, the type AppModule.provideMessageHub
   * builds.
   */
  private final Provider<ContactRemover> messageHubProvider;

  private final Provider<InvitationRevoker> inviteProcessorProvider;

  public HomeViewModelFactory(
      ProvidersModule module,
      Provider<ContactRemover> messageHubProvider,
      Provider<InvitationRevoker>
          inviteProcessorProvider) {
    this.module = module;
    this.messageHubProvider = messageHubProvider;
    this.inviteProcessorProvider = inviteProcessorProvider;
  }

  @Override
  public InvitationsPresenter get() {
	// ContactRemover goes first and InvitationRevoker second; both are fetched from their
	// providers again on every call.
	InvitationsPresenter provided = module.provideInviteSender(messageHubProvider.get(), inviteProcessorProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<InvitationsPresenter> create(
      ProvidersModule module,
      Provider<ContactRemover> messageHubProvider,
      Provider<InvitationRevoker>
          inviteProcessorProvider) {
    return new HomeViewModelFactory(
		module, messageHubProvider, inviteProcessorProvider);
  }
}
