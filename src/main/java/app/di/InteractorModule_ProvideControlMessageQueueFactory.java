/*
 * Returns the ControlMessageQueue factory, built from an AppModule plus ContactRepository,
 * ConnectionManager and ServerClock providers, by delegating to
 * ProvideSyncInteractorFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

// ProvideSyncInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideControlMessageQueueFactory {
  private InteractorModule_ProvideControlMessageQueueFactory() {
  }

  /**
   * accountRepositoryProvider yields ContactRepository, networkClientProvider ConnectionManager
   * and messageRepositoryProvider ServerClock, all forwarded unresolved.
   */
  public static Factory<ControlMessageQueue> create(AppModule module, Provider<ContactRepository> accountRepositoryProvider, Provider<ConnectionManager> networkClientProvider, Provider<ServerClock> messageRepositoryProvider) {
    return ProvideSyncInteractorFactory.create(module, accountRepositoryProvider, networkClientProvider, messageRepositoryProvider);
  }
}
