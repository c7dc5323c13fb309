/*
 * Forwards the module, a ContactStore provider and an InvitationRepository provider, in that
 * order, to UniqueNicknameVerifierFactory.create and returns its Factory<UniqueNicknameVerifier>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// UniqueNicknameVerifierFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideUniqueNicknameVerifierFactory {
  /**
   * Private, so no instance is made and callers go through create.
   */
  private InteractorModule_ProvideUniqueNicknameVerifierFactory() {
  }

  /**
   * The argument order is kept the same as the parameter order, since the delegate call matches
   * arguments by position.
   */
  public static Factory<UniqueNicknameVerifier> create(AppModule module, Provider<ContactStore> contactDataSourceProvider, Provider<InvitationRepository> inviteRepositoryProvider) {
    return UniqueNicknameVerifierFactory.create(module, contactDataSourceProvider, inviteRepositoryProvider);
  }
}
