/*
 * Forwards an ActivityModule and providers for UserStore, PasscodeSettings,
 * ConnectionStateProvider and NetworkStateMonitor, in that order, to ChatPresenterFactory.create
 * and returns its Factory<StartupPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.startup.StartupPresenter;

// ChatPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideLoginPresenterFactory {
  /**
   * Private, so the class serves only through create.
   */
  private PresenterModule_ProvideLoginPresenterFactory() {
  }

  /**
   * Factory and Provider are fully qualified because they are not imported. The PasscodeSettings
   * provider arrives as messageRepository and is passed second, ahead of the two connection
   * providers.
   */
  public static dagger.internal.Factory<StartupPresenter> create(ActivityModule module, javax.inject.Provider<UserStore> userRepository, javax.inject.Provider<PasscodeSettings> messageRepository, javax.inject.Provider<ConnectionStateProvider> sendMessageInteractor, javax.inject.Provider<NetworkStateMonitor> receiveMessageInteractor) {
    return ChatPresenterFactory.create(module, userRepository, messageRepository, sendMessageInteractor, receiveMessageInteractor);
  }
}
