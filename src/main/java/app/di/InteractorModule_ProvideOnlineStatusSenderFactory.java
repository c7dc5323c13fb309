/*
 * Builds a new SettingsFeedProviderFactory from an InteractorModule and a MessageSender provider
 * and returns it as the Factory<CallHistory>.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calls.CallHistory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// SettingsFeedProviderFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideOnlineStatusSenderFactory {
  /**
   * Private, so only the static create is called.
   */
  private InteractorModule_ProvideOnlineStatusSenderFactory() {
  }

  /**
   * Takes an InteractorModule rather than an AppModule, and uses new, so each call returns a
   * distinct factory object.
   */
  public static Factory<CallHistory> create(InteractorModule module, Provider<MessageSender> messageSenderProvider) {
    return new SettingsFeedProviderFactory(module, messageSenderProvider);
  }
}
