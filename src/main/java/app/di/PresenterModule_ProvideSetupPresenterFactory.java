/*
 * Returns a Factory for SetupPresenter by handing a ProvidersModule and three providers to
 * MessagesPresenterFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// MessagesPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideSetupPresenterFactory {
  private PresenterModule_ProvideSetupPresenterFactory() {
  }

  /**
   * The names do not fit the types: preferencesRepositoryProvider is a UserStore,
   * threadRepositoryProvider a PasscodeSettings and messageRepositoryProvider a
   * ConversationRepository. All three are forwarded in this order without being read.
   */
  public static Factory<SetupPresenter> create(ProvidersModule module, Provider<UserStore> preferencesRepositoryProvider, Provider<PasscodeSettings> threadRepositoryProvider, Provider<ConversationRepository> messageRepositoryProvider) {
    return MessagesPresenterFactory.create(module, preferencesRepositoryProvider, threadRepositoryProvider, messageRepositoryProvider);
  }
}
