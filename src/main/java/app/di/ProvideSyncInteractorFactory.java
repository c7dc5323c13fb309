/*
 * Supplies a ControlMessageQueue by passing a ContactRepository, a ConnectionManager and a
 * ServerClock from providers to AppModule.provideInviteStore. A null result fails.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideSyncInteractorFactory implements Factory<ControlMessageQueue> {
  private final AppModule module;

  /**
   * Yields a ContactRepository, not the ContactStore the other factories take.
   * messageRepositoryProvider below yields a ServerClock.
   */
  private final Provider<ContactRepository> accountRepositoryProvider;

  private final Provider<ConnectionManager> networkClientProvider;

  private final Provider<ServerClock> messageRepositoryProvider;

  public ProvideSyncInteractorFactory(AppModule module,
      Provider<ContactRepository> accountRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ServerClock> messageRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.networkClientProvider = networkClientProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ControlMessageQueue get() {
    // Asks the three providers in argument order on each call and builds through
    // provideInviteStore every time.
    ControlMessageQueue provided = module.provideInviteStore(accountRepositoryProvider.get(), networkClientProvider.get(), messageRepositoryProvider.get());
    // A null from the module ends in a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, returning Factory<ControlMessageQueue>.
   */
  public static Factory<ControlMessageQueue> create(AppModule module,
      Provider<ContactRepository> accountRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ServerClock> messageRepositoryProvider) {
    return new ProvideSyncInteractorFactory(module, accountRepositoryProvider, networkClientProvider, messageRepositoryProvider);
  }
}
