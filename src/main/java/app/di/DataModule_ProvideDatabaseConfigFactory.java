/*
 * Returns the DatabaseHelper factory, which DatabaseHolderFactory builds from the module alone.
 * The class itself cannot be instantiated.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// DatabaseHolderFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideDatabaseConfigFactory {
  private DataModule_ProvideDatabaseConfigFactory() {
  }

  public static Factory<com.rendanor.zeromessenger.data.DatabaseHelper> create(DataModule module) {
    return DatabaseHolderFactory.create(module);
  }
}
