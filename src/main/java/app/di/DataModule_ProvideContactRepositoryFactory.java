/*
 * Returns the ContactStore factory. Creating it only wires the module to a ContactRepository
 * provider, without calling that provider's get.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ContactDataSourceFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideContactRepositoryFactory {
  /**
   * Private, so the class is used only through its static create.
   */
  private DataModule_ProvideContactRepositoryFactory() {
  }

  public static Factory<ContactStore> create(DataModule module, Provider<ContactRepository> contactStoreProvider) {
    return ContactDataSourceFactory.create(module, contactStoreProvider);
  }
}
