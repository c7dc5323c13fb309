/*
 * Supplies the factory for the interactor.call CallSignallingTransport, whose inputs are a
 * MessageSender and a ConnectionManager, by delegating to CallInteractorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// CallInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideCallSignallingTransportFactory {
  private InteractorModule_ProvideCallSignallingTransportFactory() {
  }

  /**
   * syncInteractor carries the MessageSender, and both providers are passed on in the order
   * received.
   */
  public static Factory<CallSignallingTransport> create(AppModule module, Provider<MessageSender> syncInteractor, Provider<ConnectionManager> connectionManager) {
    return CallInteractorFactory.create(module, syncInteractor, connectionManager);
  }
}
