/*
 * Returns the ContactStatusStore factory, which needs only the module. The private constructor
 * leaves create as the sole entry point.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

// ContactStatusStoreFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideContactStatusStoreFactory {
  private DataModule_ProvideContactStatusStoreFactory() {
  }

  public static Factory<ContactStatusStore> create(DataModule module) {
    return ContactStatusStoreFactory.create(module);
  }
}
