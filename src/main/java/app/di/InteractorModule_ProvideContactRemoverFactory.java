/*
 * Creates the ContactRemover factory as a lambda over an InteractorModule. Each get resolves eight
 * providers and passes the results to provideMessageHub, which is inherited because
 * InteractorModule declares no members. The dependencies cover contacts, message sending,
 * conversations, conversation management, chat storage, leaving groups, control messages and push
 * tokens.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// The contact remover from AppModule.provideMessageHub, as DaggerAppComponent calls for it
public final class InteractorModule_ProvideContactRemoverFactory {
  private InteractorModule_ProvideContactRemoverFactory() {
  }

  /**
   * The lambda only captures the eight providers, so create touches none of them; any failure from
   * a provider or from the module appears on get.
   */
  public static Factory<ContactRemover> create(InteractorModule module, Provider<ContactStore> contactStoreProvider, Provider<MessageSender> messageSenderProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<ConversationManager> conversationManagerProvider, Provider<ChatStore> chatStoreProvider, Provider<GroupLeaveHandler> groupLeaveHandlerProvider, Provider<ControlMessageQueue> controlMessageQueueProvider, Provider<PushTokenSender> pushTokenSenderProvider) {
    // Java evaluates the arguments left to right, so on every get the providers are resolved in
    // the order of provideMessageHub's parameters. If the module returns null, checkNotNull throws
    // a NullPointerException with the message shown.
    return () -> Preconditions.checkNotNull(module.provideMessageHub(contactStoreProvider.get(), messageSenderProvider.get(), conversationRepositoryProvider.get(), conversationManagerProvider.get(), chatStoreProvider.get(), groupLeaveHandlerProvider.get(), controlMessageQueueProvider.get(), pushTokenSenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
