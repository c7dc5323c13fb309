/*
 * Supplies a CacheStore by passing a Context and a DatabaseHelper from their providers to
 * DataModule.provideLocalStore, refusing a null result.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheStoreFactory implements Factory<com.rendanor.zeromessenger.data.CacheStore> {
  private final DataModule module;

  private final Provider<Context> context;

  private final Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder;

  public CacheStoreFactory(DataModule module, Provider<Context> context,
      Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder) {
    this.module = module;
    this.context = context;
    this.databaseHolder = databaseHolder;
  }

  /**
   * Providers are queried afresh on every call, Context first and then DatabaseHelper; whether the
   * same instances come back depends on how those providers are bound.
   */
  @Override
  public com.rendanor.zeromessenger.data.CacheStore get() {
    com.rendanor.zeromessenger.data.CacheStore provided = module.provideLocalStore(context.get(), databaseHolder.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point that only wraps the constructor; it keeps no instance, so each call yields
   * a separate factory.
   */
  public static Factory<com.rendanor.zeromessenger.data.CacheStore> create(DataModule module,
      Provider<Context> context,
      Provider<com.rendanor.zeromessenger.data.DatabaseHelper> databaseHolder) {
    return new CacheStoreFactory(module, context, databaseHolder);
  }
}
