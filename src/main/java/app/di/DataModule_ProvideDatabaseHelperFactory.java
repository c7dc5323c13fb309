/*
 * Returns the CacheHolder factory from the module and providers for the Android Context, the
 * DatabaseHelper and the ContactCache, in that order. The DatabaseHelper provider arrives as
 * databaseHolder and the ContactCache provider as preferenceStore.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// CacheHolderFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideDatabaseHelperFactory {
  private DataModule_ProvideDatabaseHelperFactory() {
  }

  public static Factory<com.rendanor.zeromessenger.data.CacheHolder> create(DataModule module, Provider<Context> context, Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder, Provider<com.rendanor.zeromessenger.data.ContactCache> preferenceStore) {
    return CacheHolderFactory.create(module, context, databaseHolder, preferenceStore);
  }
}
