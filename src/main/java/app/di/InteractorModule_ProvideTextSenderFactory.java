/*
 * Forwards the module, a ConversationRepository provider and a MessageSender provider, in that
 * order, to SyncUseCaseFactory.create and returns its Factory<CallInitiator>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calls.CallInitiator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// SyncUseCaseFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideTextSenderFactory {
  /**
   * Private, so the class serves only through its static create.
   */
  private InteractorModule_ProvideTextSenderFactory() {
  }

  /**
   * The ConversationRepository provider must come before the MessageSender provider, because both
   * sides of the call match by position.
   */
  public static Factory<CallInitiator> create(AppModule module, Provider<ConversationRepository> groupRepositoryProvider, Provider<MessageSender> sessionInteractorProvider) {
    return SyncUseCaseFactory.create(module, groupRepositoryProvider, sessionInteractorProvider);
  }
}
