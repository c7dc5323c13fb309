/*
 * Supplies a CacheHolder on demand: get() pulls a Context, a DatabaseHelper and a ContactCache
 * from their providers, hands them to DataModule.provideStorageManager, and rejects a null result.
 * The module and providers are fixed at construction, so every get() call goes through the same
 * module instance.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheHolderFactory implements Factory<com.rendanor.zeromessenger.data.CacheHolder> {
  private final DataModule module;

  private final Provider<Context> context;

  private final Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder;

  private final Provider<com.rendanor.zeromessenger.data.ContactCache> preferenceStore;

  public CacheHolderFactory(DataModule module, Provider<Context> context,
      Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder,
      Provider<com.rendanor.zeromessenger.data.ContactCache> preferenceStore) {
    this.module = module;
    this.context = context;
    this.databaseHolder = databaseHolder;
    this.preferenceStore = preferenceStore;
  }

  /**
   * Each call asks all three providers again, left to right in argument order; a null from the
   * module throws NullPointerException with the message below instead of being returned.
   */
  @Override
  public com.rendanor.zeromessenger.data.CacheHolder get() {
    com.rendanor.zeromessenger.data.CacheHolder provided = module.provideStorageManager(context.get(), databaseHolder.get(), preferenceStore.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.data.CacheHolder> create(DataModule module,
      Provider<Context> context,
      Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder,
      Provider<com.rendanor.zeromessenger.data.ContactCache> preferenceStore) {
    return new CacheHolderFactory(module, context, databaseHolder, preferenceStore);
  }
}
