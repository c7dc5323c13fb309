/*
 * Supplies a ContactStore by taking a ContactRepository from its provider on each get and passing
 * it to DataModule.provideContactDataSource, which wraps it in a new ContactDataSourceImpl.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactDataSourceFactory implements Factory<ContactStore> {
  private final DataModule module;

  private final Provider<ContactRepository> contactStoreProvider;

  public ContactDataSourceFactory(DataModule module,
      Provider<ContactRepository> contactStoreProvider) {
    this.module = module;
    this.contactStoreProvider = contactStoreProvider;
  }

  public static Factory<ContactStore> create(DataModule module,
      Provider<ContactRepository> contactStoreProvider) {
    return new ContactDataSourceFactory(module, contactStoreProvider);
  }

  @Override
  public ContactStore get() {
    // The shown module method constructs a fresh object on each call, so every get yields a
    // distinct ContactStore even when the provider keeps returning the same repository.
    ContactStore result = module.provideContactDataSource(contactStoreProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
