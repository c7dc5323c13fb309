/*
 * Passes the module and a ConversationRepository provider to ContactInteractorFactory.create and
 * returns the Factory<MessageStatusUpdater> it yields.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageStatusUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ContactInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideMessageStatusUpdaterFactory {
  /**
   * Private, so callers reach this class only through create.
   */
  private InteractorModule_ProvideMessageStatusUpdaterFactory() {
  }

  public static Factory<MessageStatusUpdater> create(AppModule module, Provider<ConversationRepository> userStore) {
    return ContactInteractorFactory.create(module, userStore);
  }
}
