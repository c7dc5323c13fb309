/*
 * Supplies a ChatStore by passing the Android Context from its provider to
 * DataModule.providePreferencesSource on each get(). A null result from the module becomes a
 * NullPointerException with the given message. The static method wraps its arguments in a new
 * factory.
 */
package app.di;

import android.content.Context;
import com.rendanor.zeromessenger.data.ChatStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<ChatStore> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatStore get() {
    return Preconditions.checkNotNull(
        module.providePreferencesSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatStore> createPreferenceStoreProvider(
      DataModule module, Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }
}
