/*
 * Creates a ReceivedInvitationPresenter by handing the InvitationRepository from providerProvider
 * to ActivityModule.provideInviteListStore.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  ReaderProviderFactory implements Factory<ReceivedInvitationPresenter> {
  private final ActivityModule module;

  private final Provider<InvitationRepository> providerProvider;

  public  ReaderProviderFactory(ActivityModule module, Provider<InvitationRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * No caching happens here. Each call resolves the repository, reruns the module method, and
   * throws NullPointerException with the message below if the method returns null.
   */
  @Override
  public ReceivedInvitationPresenter get() {
    return Preconditions.checkNotNull(
        module.provideInviteListStore(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<ReceivedInvitationPresenter> create(ActivityModule module, Provider<InvitationRepository> providerProvider) {
    return new ReaderProviderFactory(module, providerProvider);
  }
}
