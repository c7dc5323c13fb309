/*
 * Passes the module and a UserStore provider to RegistrarFactory.create and returns the
 * Factory<Registrar> it yields.
 */
package app.di;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// RegistrarFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideRegistrarFactory {
  /**
   * Private, so only the static create is ever used.
   */
  private InteractorModule_ProvideRegistrarFactory() {
  }

  public static Factory<Registrar> create(AppModule module, Provider<UserStore> conversationRepositoryProvider) {
    return RegistrarFactory.create(module, conversationRepositoryProvider);
  }
}
