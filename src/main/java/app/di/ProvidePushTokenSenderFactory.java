/*
 * Supplies a PushTokenSender by taking a UserStore, ConnectionManager, ContactStore, MessageSender
 * and ChatStore from providers, in that order, and handing them to
 * AppModule.providePushTokenSender. The result is not cached, and null is refused.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidePushTokenSenderFactory implements Factory<PushTokenSender> {
  private final AppModule module;

  /**
   * Yields a UserStore. networkClientProvider yields a ConnectionManager and
   * accountRepositoryProvider a ContactStore.
   */
  private final Provider<UserStore> settingsRepositoryProvider;

  private final Provider<ConnectionManager> networkClientProvider;

  private final Provider<ContactStore> accountRepositoryProvider;

  /**
   * contactInteractorProvider yields a MessageSender and pushRepositoryProvider a ChatStore, the
   * last argument.
   */
  private final Provider<MessageSender> contactInteractorProvider;

  private final Provider<ChatStore> pushRepositoryProvider;

  /**
   * Only assigns the five providers; building waits for get.
   */
  public ProvidePushTokenSenderFactory(AppModule module,
      Provider<UserStore> settingsRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<MessageSender> contactInteractorProvider,
      Provider<ChatStore> pushRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.networkClientProvider = networkClientProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushTokenSender get() {
    // The five providers are asked left to right on every call. An exception from one stops the
    // rest, and the module is then not called.
    PushTokenSender provided = module.providePushTokenSender(settingsRepositoryProvider.get(), networkClientProvider.get(), accountRepositoryProvider.get(), contactInteractorProvider.get(), pushRepositoryProvider.get());
    // Converts a null PushTokenSender from the module into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory typed as Factory<PushTokenSender>, with the same argument order as the
   * constructor.
   */
  public static Factory<PushTokenSender> create(AppModule module,
      Provider<UserStore> settingsRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<MessageSender> contactInteractorProvider,
      Provider<ChatStore> pushRepositoryProvider) {
    return new ProvidePushTokenSenderFactory(module, settingsRepositoryProvider, networkClientProvider, accountRepositoryProvider, contactInteractorProvider, pushRepositoryProvider);
  }
}
