/*
 * Supplies a ContactPinger by passing a ContactStore, ContactStatusStore, ConnectionManager and
 * ChatStore from their providers to AppModule.provideEventDispatcher, and rejects a null result.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideInviteInteractorFactory implements Factory<ContactPinger> {
  private final AppModule module;

  private final Provider<ContactStore> accountRepositoryProvider;

  /**
   * Yields a ContactStatusStore; pushRepositoryProvider below yields a ChatStore.
   */
  private final Provider<ContactStatusStore> invitationRepositoryProvider;

  private final Provider<ConnectionManager> networkClientProvider;

  private final Provider<ChatStore> pushRepositoryProvider;

  /**
   * Stores the four providers unused until get runs.
   */
  public ProvideInviteInteractorFactory(AppModule module,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ContactStatusStore> invitationRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ChatStore> pushRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.networkClientProvider = networkClientProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public ContactPinger get() {
    // Providers are asked in argument order, ContactStore first and ChatStore last. A fresh module
    // call happens on every get.
    ContactPinger provided = module.provideEventDispatcher(accountRepositoryProvider.get(), invitationRepositoryProvider.get(), networkClientProvider.get(), pushRepositoryProvider.get());
    // Null from provideEventDispatcher is converted into a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory as Factory<ContactPinger>, identical to constructing it directly.
   */
  public static Factory<ContactPinger> create(AppModule module,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ContactStatusStore> invitationRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ChatStore> pushRepositoryProvider) {
    return new ProvideInviteInteractorFactory(module, accountRepositoryProvider, invitationRepositoryProvider, networkClientProvider, pushRepositoryProvider);
  }
}
