/*
 * Returns a Factory for ReceivedInvitationPresenter by forwarding an ActivityModule and an
 * InvitationRepository provider to ReaderProviderFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ReaderProviderFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideNicknamePresenterFactory {
  private PresenterModule_ProvideNicknamePresenterFactory() {
  }

  public static Factory<ReceivedInvitationPresenter> create(ActivityModule module, Provider<InvitationRepository> providerProvider) {
    // The repository provider is passed on without calling get.
    return ReaderProviderFactory.create(module, providerProvider);
  }
}
