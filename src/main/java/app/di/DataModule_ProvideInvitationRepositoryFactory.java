/*
 * Supplies the InvitationRepository factory by delegating to GroupRepositoryFactory.create, and
 * passes the module and both providers through unchanged and in the order received.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;

// GroupRepositoryFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideInvitationRepositoryFactory {
  private DataModule_ProvideInvitationRepositoryFactory() {
  }

  /**
   * settingsStore supplies a ContactRepository and userStore a ContactStore; this method resolves
   * neither provider.
   */
  public static dagger.internal.Factory<InvitationRepository> create(DataModule module, javax.inject.Provider<ContactRepository> settingsStore, javax.inject.Provider<ContactStore> userStore) {
    return GroupRepositoryFactory.create(module, settingsStore, userStore);
  }
}
