/*
 * Supplies the DatabaseHelper from DataModule.provideDatabaseHelper, which takes no arguments, so
 * the factory needs only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseHolderFactory implements Factory<com.rendanor.zeromessenger.data.DatabaseHelper> {
  private final DataModule module;

  public DatabaseHolderFactory(DataModule module) {
    this.module = module;
  }

  /**
   * A null helper from the module is turned into a NullPointerException rather than returned.
   */
  @Override
  public com.rendanor.zeromessenger.data.DatabaseHelper get() {
    com.rendanor.zeromessenger.data.DatabaseHelper provided = module.provideDatabaseHelper();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.data.DatabaseHelper> create(DataModule module) {
    return new DatabaseHolderFactory(module);
  }
}
