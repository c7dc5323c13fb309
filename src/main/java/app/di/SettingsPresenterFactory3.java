/*
 * Assembles a ResetPresenter by passing eleven collaborators to
 * ActivityModule.provideSettingsPresenter: the passcode settings, the contact store, the
 * conversation and invitation repositories, the user, contact status and chat stores, the
 * connection manager, the contact remover, the conversation manager and the network state monitor.
 * Every collaborator is held as a Provider, so none is created when the factory is built. The
 * presenter itself is never stored, so repeated injections yield whatever the module method
 * returns on each call.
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

public final class  SettingsPresenterFactory3 implements Factory<ResetPresenter> {
  /**
   * The module whose provideSettingsPresenter method builds the presenter. The same instance
   * serves every get() call.
   */
  private final ActivityModule module;

  private final Provider<PasscodeSettings> passcodeSettingsProvider;

  private final Provider<ContactStore> contactStoreProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<InvitationRepository> invitationRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<ContactStatusStore> contactStatusStoreProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ContactRemover> contactRemoverProvider;

  private final Provider<ConversationManager> conversationManagerProvider;

  private final Provider<NetworkStateMonitor> networkStateMonitorProvider;

  /**
   * Stores the module and providers only. No dependency is requested yet, so a failing provider
   * surfaces on the first get(), not here.
   */
  public  SettingsPresenterFactory3(ActivityModule module, Provider<PasscodeSettings> passcodeSettingsProvider, Provider<ContactStore> contactStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<InvitationRepository> invitationRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<ChatStore> chatStoreProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<ContactRemover> contactRemoverProvider, Provider<ConversationManager> conversationManagerProvider, Provider<NetworkStateMonitor> networkStateMonitorProvider) {
    this.module = module;
    this.passcodeSettingsProvider = passcodeSettingsProvider;
    this.contactStoreProvider = contactStoreProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.contactStatusStoreProvider = contactStatusStoreProvider;
    this.chatStoreProvider = chatStoreProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.contactRemoverProvider = contactRemoverProvider;
    this.conversationManagerProvider = conversationManagerProvider;
    this.networkStateMonitorProvider = networkStateMonitorProvider;
  }

  /**
   * All eleven providers are resolved again on every call, left to right in the module method's
   * parameter order, starting with the passcode settings and ending with the network state
   * monitor. If any provider throws, later ones are not called and the module method never runs. A
   * null from provideSettingsPresenter becomes a NullPointerException with the message below.
   */
  @Override
  public ResetPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(passcodeSettingsProvider.get(), contactStoreProvider.get(), conversationRepositoryProvider.get(), invitationRepositoryProvider.get(), userStoreProvider.get(), contactStatusStoreProvider.get(), chatStoreProvider.get(), connectionManagerProvider.get(), contactRemoverProvider.get(), conversationManagerProvider.get(), networkStateMonitorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the module and all eleven providers in the same
   * order.
   */
  public static Factory<ResetPresenter> create(ActivityModule module, Provider<PasscodeSettings> passcodeSettingsProvider, Provider<ContactStore> contactStoreProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<InvitationRepository> invitationRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<ChatStore> chatStoreProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<ContactRemover> contactRemoverProvider, Provider<ConversationManager> conversationManagerProvider, Provider<NetworkStateMonitor> networkStateMonitorProvider) {
    return new SettingsPresenterFactory3(module, passcodeSettingsProvider, contactStoreProvider, conversationRepositoryProvider, invitationRepositoryProvider, userStoreProvider, contactStatusStoreProvider, chatStoreProvider, connectionManagerProvider, contactRemoverProvider, conversationManagerProvider, networkStateMonitorProvider);
  }
}
