/*
 * Gives a ChatStore factory for a DataModule whose only other input is an Android Context
 * provider.
 */
package app.di;

import android.content.Context;
import com.rendanor.zeromessenger.data.ChatStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// PreferenceStoreFactory under the name DaggerAppComponent calls
public final class DataModule_ProvideLocalStorageFactory {
  private DataModule_ProvideLocalStorageFactory() {
  }

  /**
   * Unlike most of its siblings, this builds PreferenceStoreFactory with its constructor, so each
   * call yields a separate factory object.
   */
  public static Factory<ChatStore> create(DataModule module, Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }
}
