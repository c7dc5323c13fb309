/*
 * Builds a ContactNamePresenter on each request by pulling a ContactStore, a
 * ConversationRepository and a UserStore from their providers and passing them to
 * ProvidersModule.provideContactPresenter. A null result is refused.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.conversationtitle.ContactNamePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds only the module and three providers; nothing is built until get runs.
 */
public final class ProvideChatSessionControllerFactory implements Factory<ContactNamePresenter> {
  private final ProvidersModule module;

  private final Provider<ContactStore> accountRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<UserStore> messageRepositoryProvider;

  /**
   * Stores the providers without calling them, so constructing the factory never builds a
   * dependency.
   */
  public ProvideChatSessionControllerFactory(ProvidersModule module,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserStore> messageRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ContactNamePresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in the order
    // ContactStore, ConversationRepository, UserStore. Each get asks again, and this class keeps
    // no instance.
    ContactNamePresenter provided = module.provideContactPresenter(accountRepositoryProvider.get(), conversationRepositoryProvider.get(), messageRepositoryProvider.get());
    // A null from the module becomes an immediate NullPointerException here instead of failing
    // later at the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as the constructor, but returns the object typed as
   * Factory<ContactNamePresenter>.
   */
  public static Factory<ContactNamePresenter> create(ProvidersModule module,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserStore> messageRepositoryProvider) {
    return new ProvideChatSessionControllerFactory(module, accountRepositoryProvider, conversationRepositoryProvider, messageRepositoryProvider);
  }
}
