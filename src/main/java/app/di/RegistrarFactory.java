/*
 * Supplies a Registrar by fetching a UserStore from its provider on each get and passing it to
 * AppModule.provideRegistrar; create is a static shorthand for the constructor.
 */
package app.di;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrarFactory implements Factory<Registrar> {
  private final AppModule module;

  private final Provider<UserStore> conversationRepositoryProvider;

  public RegistrarFactory(AppModule module,
      Provider<UserStore> conversationRepositoryProvider) {
    this.module = module;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  public static Factory<Registrar> create(AppModule module,
      Provider<UserStore> conversationRepositoryProvider) {
    return new RegistrarFactory(module, conversationRepositoryProvider);
  }

  @Override
  public Registrar get() {
    // In DataModule, both provideUserStore and provideConversationRepository build a UserStore as
    // a PreferencesUserStore; this factory sees only the provider and not which method filled it.
    Registrar result = module.provideRegistrar(conversationRepositoryProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
