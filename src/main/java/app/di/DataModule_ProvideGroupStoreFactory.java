/*
 * Returns the GroupStore factory, which SettingsStoreFactory builds from the module alone. The
 * class has no instances.
 */
package app.di;

import com.rendanor.zeromessenger.data.GroupStore;

// SettingsStoreFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideGroupStoreFactory {
  private DataModule_ProvideGroupStoreFactory() {
  }

  public static dagger.internal.Factory<GroupStore> create(DataModule module) {
    return SettingsStoreFactory.create(module);
  }
}
