/*
 * Returns the CacheStore factory for a DataModule by forwarding the module, the Android Context
 * provider and the DatabaseHelper provider to CacheStoreFactory.create.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// CacheStoreFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideKeyValueDatabaseFactory {
  private DataModule_ProvideKeyValueDatabaseFactory() {
  }

  /**
   * This method itself resolves neither provider; databaseHolder is the DatabaseHelper provider.
   */
  public static Factory<com.rendanor.zeromessenger.data.CacheStore> create(DataModule module, Provider<Context> context, Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder) {
    return CacheStoreFactory.create(module, context, databaseHolder);
  }
}
