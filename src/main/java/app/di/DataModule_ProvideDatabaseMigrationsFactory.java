/*
 * Returns the ContactCache factory, which MessageStoreFactory builds from the module alone. The
 * class cannot be instantiated.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactCache;

// MessageStoreFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideDatabaseMigrationsFactory {
  private DataModule_ProvideDatabaseMigrationsFactory() {
  }

  public static dagger.internal.Factory<ContactCache> create(DataModule module) {
    return MessageStoreFactory.create(module);
  }
}
