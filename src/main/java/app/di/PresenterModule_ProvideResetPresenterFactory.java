/*
 * Returns a Factory for ResetPresenter, made by SettingsPresenterFactory3.create from an
 * ActivityModule and eleven providers. Those providers cover the passcode settings, the contact,
 * conversation, invitation, user, status and chat stores, the connection manager, the contact
 * remover, the conversation manager and the network monitor. Nothing is instantiated here; the
 * class only routes arguments.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// SettingsPresenterFactory3 under the name DaggerAppComponent calls
public final class PresenterModule_ProvideResetPresenterFactory {
  /**
   * Private, so no instance of this static holder can be made.
   */
  private PresenterModule_ProvideResetPresenterFactory() {
  }

  /**
   * Here each parameter name matches its type. The eleven providers reach the delegate in this
   * same order, so a dependency added or removed must take the same position in both this
   * signature and the call.
   */
  public static Factory<ResetPresenter> create(ActivityModule module, Provider<PasscodeSettings> passcodeSettingsProvider, Provider<ContactStore> contactStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<InvitationRepository> invitationRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<ChatStore> chatStoreProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<ContactRemover> contactRemoverProvider, Provider<ConversationManager> conversationManagerProvider, Provider<NetworkStateMonitor> networkStateMonitorProvider) {
    // Every provider is passed as given, and none has get called on it.
    return SettingsPresenterFactory3.create(module, passcodeSettingsProvider, contactStoreProvider, conversationRepositoryProvider, invitationRepositoryProvider, userStoreProvider, contactStatusStoreProvider, chatStoreProvider, connectionManagerProvider, contactRemoverProvider, conversationManagerProvider, networkStateMonitorProvider);
  }
}
