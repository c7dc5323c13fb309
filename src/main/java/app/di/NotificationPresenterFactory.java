/*
 * Produces a ConversationTitlePresenter by calling ProvidersModule.provideGroupsStore with a
 * ContactStore and a ConversationRepository. The two providers are kept from construction and
 * consulted only inside get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter> {
  private final ProvidersModule module;

  private final Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore;

  private final Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore;

  public NotificationPresenterFactory(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    this.module = module;
    this.contactStore = contactStore;
    this.sessionStore = sessionStore;
  }

  /**
   * ContactStore is fetched before the ConversationRepository, matching the module method's
   * parameter order; an exception from either provider propagates unchanged, and a null result
   * becomes a NullPointerException.
   */
  @Override
  public com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter get() {
    com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter provided = module.provideGroupsStore(contactStore.get(), sessionStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static wrapper for the constructor; a separate factory comes back from each call.
   */
  public static Factory<com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter> create(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore,
      Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore) {
    return new NotificationPresenterFactory(module, contactStore, sessionStore);
  }
}
