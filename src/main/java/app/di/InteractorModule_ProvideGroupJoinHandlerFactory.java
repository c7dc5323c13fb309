/*
 * Supplies the GroupJoinHandler factory from an AppModule, a ConversationRepository provider and a
 * MessageSender provider, via GroupInteractorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;

// GroupInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupJoinHandlerFactory {
  private InteractorModule_ProvideGroupJoinHandlerFactory() {
  }

  /**
   * accountStore supplies ConversationRepository and memberInteractor MessageSender.
   */
  public static dagger.internal.Factory<GroupJoinHandler> create(AppModule module, javax.inject.Provider<ConversationRepository> accountStore, javax.inject.Provider<MessageSender> memberInteractor) {
    return GroupInteractorFactory.create(module, accountStore, memberInteractor);
  }
}
