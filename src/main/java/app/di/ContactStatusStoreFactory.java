/*
 * Exposes DataModule.provideSettingsStore as a ContactStatusStore factory. Each get() calls that
 * method again and fails with NullPointerException if it returns null.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class  ContactStatusStoreFactory implements Factory<ContactStatusStore> {
  private final DataModule module;

  public  ContactStatusStoreFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ContactStatusStore get() {
    return Preconditions.checkNotNull(
        module.provideSettingsStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes only the module, since the provider method needs no dependencies.
   */
  public static Factory<ContactStatusStore> create(DataModule module) {
    return new ContactStatusStoreFactory(module);
  }
}
