/*
 * Returns the MessageDeleter factory, whose sole input besides the module is a ConversationManager
 * provider, by forwarding both to GroupObserverFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageDeleter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupObserverFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideMessageDeleterFactory {
  private InteractorModule_ProvideMessageDeleterFactory() {
  }

  /**
   * groupRosterProvider is the ConversationManager provider.
   */
  public static Factory<MessageDeleter> create(AppModule module, Provider<ConversationManager> groupRosterProvider) {
    return GroupObserverFactory.create(module, groupRosterProvider);
  }
}
