/*
 * Yields a ConversationListPresenter by calling ActivityModule.provideProfileStore with a
 * conversation repository, a conversation manager and a contact store, each fetched from its
 * Provider. The factory keeps no presenter instance, so every get() resolves all three providers
 * again and invokes the module afresh.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  PresenterFactory implements Factory<ConversationListPresenter> {
  private final ActivityModule module;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<ConversationManager> conversationManagerProvider;

  private final Provider<ContactStore> contactStoreProvider;

  public  PresenterFactory(ActivityModule module, Provider<ConversationRepository> conversationRepositoryProvider, Provider<ConversationManager> conversationManagerProvider, Provider<ContactStore> contactStoreProvider) {
    this.module = module;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.conversationManagerProvider = conversationManagerProvider;
    this.contactStoreProvider = contactStoreProvider;
  }

  /**
   * Providers are queried in the order repository, manager, contact store, matching the module
   * method's parameters. If provideProfileStore returns null, the call throws NullPointerException
   * with the message below.
   */
  @Override
  public ConversationListPresenter get() {
    return Preconditions.checkNotNull(
        module.provideProfileStore(conversationRepositoryProvider.get(), conversationManagerProvider.get(), contactStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and three providers in a new factory without validating them.
   */
  public static Factory<ConversationListPresenter> create(ActivityModule module, Provider<ConversationRepository> conversationRepositoryProvider, Provider<ConversationManager> conversationManagerProvider, Provider<ContactStore> contactStoreProvider) {
    return new PresenterFactory(module, conversationRepositoryProvider, conversationManagerProvider, contactStoreProvider);
  }
}
