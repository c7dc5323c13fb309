/*
 * Passes the module and five providers unchanged to ProvidePushTokenSenderFactory.create and
 * returns its Factory<PushTokenSender>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

// ProvidePushTokenSenderFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvidePushTokenSenderFactory {
  /**
   * Private, because the class only exists for its static create.
   */
  private InteractorModule_ProvidePushTokenSenderFactory() {
  }

  /**
   * Position decides the mapping, whatever the parameter names say. The UserStore,
   * ConnectionManager, ContactStore, MessageSender and ChatStore providers are passed on in
   * exactly this order after the module.
   */
  public static Factory<PushTokenSender> create(AppModule module, Provider<UserStore> settingsRepositoryProvider, Provider<ConnectionManager> networkClientProvider, Provider<ContactStore> accountRepositoryProvider, Provider<MessageSender> contactInteractorProvider, Provider<ChatStore> pushRepositoryProvider) {
    return ProvidePushTokenSenderFactory.create(module, settingsRepositoryProvider, networkClientProvider, accountRepositoryProvider, contactInteractorProvider, pushRepositoryProvider);
  }
}
