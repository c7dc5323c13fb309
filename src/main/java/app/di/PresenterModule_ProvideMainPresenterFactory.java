/*
 * Returns a dagger Factory for MainPresenter by passing an ActivityModule and fifteen providers
 * straight to MainPresenterFactory.create. The class keeps no state and builds no presenter or
 * dependency of its own; its only job is to route arguments to that delegate.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.group.GroupOnlineStatusSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.ui.main.MainPresenter;

// MainPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideMainPresenterFactory {
  /**
   * Private, so this holder of a static method can never be instantiated.
   */
  private PresenterModule_ProvideMainPresenterFactory() {
  }

  /**
   * Many parameter names do not match their types: settingsRepository supplies a
   * ConnectionManager, userRepository a ContactStore and messageStore a PasscodeSettings. Wire by
   * type and position, because the call below forwards every provider in exactly this order.
   */
  public static dagger.internal.Factory<MainPresenter> create(ActivityModule module, javax.inject.Provider<ConnectionManager> settingsRepository, javax.inject.Provider<ContactStore> userRepository, javax.inject.Provider<ContactRemover> pushInteractor, javax.inject.Provider<MessageReceiver> messageReceiver, javax.inject.Provider<ControlNotificationHandler> controlNotificationHandler, javax.inject.Provider<ContactStatusInteractor> sendInteractor, javax.inject.Provider<ContactPinger> receiveInteractor, javax.inject.Provider<NetworkStateMonitor> syncInteractor, javax.inject.Provider<PushTokenSender> pushTokenSender, javax.inject.Provider<ControlMessageQueue> sessionInteractor, javax.inject.Provider<GroupTypingStatusSender> groupInteractor, javax.inject.Provider<GroupOnlineStatusSender> groupSyncInteractor, javax.inject.Provider<UserStore> contactStore, javax.inject.Provider<ConversationRepository> accountStore, javax.inject.Provider<PasscodeSettings> messageStore) {
    // No provider's get is called here, so this call creates none of the fifteen dependencies.
    return MainPresenterFactory.create(module, settingsRepository, userRepository, pushInteractor, messageReceiver, controlNotificationHandler, sendInteractor, receiveInteractor, syncInteractor, pushTokenSender, sessionInteractor, groupInteractor, groupSyncInteractor, contactStore, accountStore, messageStore);
  }
}
