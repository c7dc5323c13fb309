/*
 * Obtains a ContactPresenter from ProvidersModule.provideChatCache, giving it the ContactStore
 * supplied by its single provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogPresenterFactory implements Factory<com.rendanor.zeromessenger.presenter.contact.ContactPresenter> {
  private final ProvidersModule module;

  private final Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore;

  public DialogPresenterFactory(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore) {
    this.module = module;
    this.contactStore = contactStore;
  }

  /**
   * The ContactStore provider is consulted on every call; a null presenter from the module ends in
   * NullPointerException with the message below.
   */
  @Override
  public com.rendanor.zeromessenger.presenter.contact.ContactPresenter get() {
    com.rendanor.zeromessenger.presenter.contact.ContactPresenter provided = module.provideChatCache(contactStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Only wraps the constructor; the module and provider are stored as given, without being
   * resolved.
   */
  public static Factory<com.rendanor.zeromessenger.presenter.contact.ContactPresenter> create(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore) {
    return new DialogPresenterFactory(module, contactStore);
  }
}
