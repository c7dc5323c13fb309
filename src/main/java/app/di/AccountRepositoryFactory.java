/*
 * Builds a ConversationRepository through DataModule.provideGroupRepository, fed by three
 * providers that supply a ContactRepository, a UserStore and a ServerClock. Nothing is fetched at
 * construction. Each get() pulls one value from each provider, passes the three to the module and
 * refuses a null result.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<ConversationRepository> {
  private final DataModule module;
  private final Provider<ContactRepository> networkConfigProvider;
  private final Provider<UserStore> accountProvider;
  private final Provider<ServerClock> channelStoreProvider;

  public AccountRepositoryFactory(DataModule module,
      Provider<ContactRepository> networkConfigProvider, Provider<UserStore> accountProvider,
      Provider<ServerClock> channelStoreProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.accountProvider = accountProvider;
    this.channelStoreProvider = channelStoreProvider;
  }

  @Override
  public ConversationRepository get() {
    // Java evaluates the arguments left to right, so the ContactRepository, UserStore and
    // ServerClock are requested in that order. If one provider throws, the later providers and the
    // module method are not called.
    return Preconditions.checkNotNull(
        module.provideGroupRepository(networkConfigProvider.get(), accountProvider.get(), channelStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the same four arguments in a new factory and keeps no cache, so two calls give two
   * independent factories.
   */
  public static Factory<ConversationRepository> createRepositoryProvider(
      DataModule module, Provider<ContactRepository> networkConfigProvider,
      Provider<UserStore> accountProvider, Provider<ServerClock> channelStoreProvider) {
    return new AccountRepositoryFactory(module, networkConfigProvider, accountProvider, channelStoreProvider);
  }
}
