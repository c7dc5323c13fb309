/*
 * Hands the module and a MessageSender provider to AuthUseCaseFactory.create and returns the
 * resulting Factory<AuthTokenProvider>.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calls.AuthTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// AuthUseCaseFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideSeenSenderFactory {
  /**
   * Private constructor, so only create is called and no instances are made.
   */
  private InteractorModule_ProvideSeenSenderFactory() {
  }

  public static Factory<AuthTokenProvider> create(AppModule module, Provider<MessageSender> sessionInteractorProvider) {
    return AuthUseCaseFactory.create(module, sessionInteractorProvider);
  }
}
