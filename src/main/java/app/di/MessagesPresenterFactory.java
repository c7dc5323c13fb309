/*
 * Supplies SetupPresenter instances by fetching a UserStore, PasscodeSettings and
 * ConversationRepository from their providers on each get() and passing them to
 * ProvidersModule.provideMessageComposer. The factory keeps no instance between calls, and a null
 * from the module is rejected with a NullPointerException.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagesPresenterFactory implements Factory<SetupPresenter> {
  private final ProvidersModule module;

  private final Provider<UserStore> preferencesRepositoryProvider;

  /**
   * Named threadRepositoryProvider, but supplies PasscodeSettings, the second argument to
   * provideMessageComposer.
   */
  private final Provider<PasscodeSettings> threadRepositoryProvider;

  private final Provider<ConversationRepository> messageRepositoryProvider;

  public MessagesPresenterFactory(
      ProvidersModule module,
      Provider<UserStore> preferencesRepositoryProvider,
      Provider<PasscodeSettings> threadRepositoryProvider,
      Provider<ConversationRepository> messageRepositoryProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.threadRepositoryProvider = threadRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public SetupPresenter get() {
    // The order is UserStore, PasscodeSettings, ConversationRepository, matching the fields; each
    // provider is asked again on every call.
    SetupPresenter provided =
        module.provideMessageComposer(
            preferencesRepositoryProvider.get(),
            threadRepositoryProvider.get(),
            messageRepositoryProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds the factory without touching any provider.
   */
  public static Factory<SetupPresenter> create(
      ProvidersModule module,
      Provider<UserStore> preferencesRepositoryProvider,
      Provider<PasscodeSettings> threadRepositoryProvider,
      Provider<ConversationRepository> messageRepositoryProvider) {
    return new MessagesPresenterFactory(
		module, preferencesRepositoryProvider, threadRepositoryProvider, messageRepositoryProvider);
  }
}
