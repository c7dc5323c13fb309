/*
 * Supplies the ConversationManager factory by forwarding an AppModule plus ConversationRepository,
 * UserStore and ControlMessageQueue providers to ProvideMessageInteractorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

// ProvideMessageInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideConversationManagerFactory {
  private InteractorModule_ProvideConversationManagerFactory() {
  }

  /**
   * settingsRepositoryProvider yields UserStore and syncInteractorProvider yields
   * ControlMessageQueue, whose own factory is InteractorModule_ProvideControlMessageQueueFactory.
   */
  public static Factory<ConversationManager> create(AppModule module, Provider<ConversationRepository> conversationRepositoryProvider, Provider<UserStore> settingsRepositoryProvider, Provider<ControlMessageQueue> syncInteractorProvider) {
    return ProvideMessageInteractorFactory.create(module, conversationRepositoryProvider, settingsRepositoryProvider, syncInteractorProvider);
  }
}
