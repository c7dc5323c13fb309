/*
 * Builds the CallHandler factory by forwarding an AppModule to CallHandlerFactory.create, together
 * with providers for the call signalling transport, the conversation repository, the user store
 * and the server clock.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// CallHandlerFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideCallHandlerFactory {
  private InteractorModule_ProvideCallHandlerFactory() {
  }

  /**
   * The CallSignallingTransport here is the one in the interactor.call package. callInteractor
   * supplies it, userStore supplies ConversationRepository, preferencesStore supplies UserStore
   * and messageStore supplies ServerClock.
   */
  public static Factory<CallHandler> create(AppModule module, Provider<CallSignallingTransport> callInteractor, Provider<ConversationRepository> userStore, Provider<UserStore> preferencesStore, Provider<ServerClock> messageStore) {
    return CallHandlerFactory.create(module, callInteractor, userStore, preferencesStore, messageStore);
  }
}
