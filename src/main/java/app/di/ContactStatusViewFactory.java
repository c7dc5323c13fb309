/*
 * Creates a ContactNameAndOnlineStatusPresenter from a ContactStore and a ContactStatusStore via
 * ProvidersModule.provideContactStatusView. Both dependencies stay behind providers until get(),
 * so building this factory resolves nothing.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactStatusViewFactory implements Factory<com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter> {
  private final ProvidersModule module;

  private final Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore;

  private final Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore;

  public ContactStatusViewFactory(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore,
      Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore) {
    this.module = module;
    this.contactStore = contactStore;
    this.conversationStore = conversationStore;
  }

  /**
   * Each invocation fetches the ContactStore, then the ContactStatusStore, passes them in that
   * order, and throws NullPointerException with the fixed message if the module returns null.
   */
  @Override
  public com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter get() {
    com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter provided = module.provideContactStatusView(contactStore.get(), conversationStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns a new factory per call around the given module and providers; no argument is checked
   * for null here, so a null provider fails only when get() runs.
   */
  public static Factory<com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter> create(ProvidersModule module,
      Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore,
      Provider<com.rendanor.zeromessenger.data.ContactStatusStore> conversationStore) {
    return new ContactStatusViewFactory(module, contactStore, conversationStore);
  }
}
