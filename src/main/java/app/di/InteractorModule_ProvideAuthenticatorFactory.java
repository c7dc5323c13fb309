/*
 * Returns the Authenticator factory by handing the module, a UserStore provider and a ServerClock
 * provider to AuthenticationInteractorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// AuthenticationInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideAuthenticatorFactory {
  private InteractorModule_ProvideAuthenticatorFactory() {
  }

  /**
   * preferencesStore supplies the UserStore and messageStore the ServerClock; neither is resolved
   * here.
   */
  public static Factory<Authenticator> create(AppModule module, Provider<UserStore> preferencesStore, Provider<ServerClock> messageStore) {
    return AuthenticationInteractorFactory.create(module, preferencesStore, messageStore);
  }
}
