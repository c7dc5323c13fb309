/*
 * Gives the module and a MessageSender provider to ContactUseCaseFactory.create and returns the
 * Factory<CallEvents> it produces.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calls.CallEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ContactUseCaseFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideTypingStatusSenderFactory {
  /**
   * Private, so only the static create is used.
   */
  private InteractorModule_ProvideTypingStatusSenderFactory() {
  }

  public static Factory<CallEvents> create(AppModule module, Provider<MessageSender> sessionInteractorProvider) {
    return ContactUseCaseFactory.create(module, sessionInteractorProvider);
  }
}
