/*
 * Forwards a ProvidersModule and providers for ConversationRepository, GroupStore,
 * ConversationManager, ContactStore and GroupInfoSender, in that order, to
 * ProvideGroupInfoPresenterFactory.create and returns its Factory<GroupInfoPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

// ProvideGroupInfoPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideGroupInfoPresenterFactory {
  /**
   * Private, so only the static create is called.
   */
  private PresenterModule_ProvideGroupInfoPresenterFactory() {
  }

  /**
   * Position decides the mapping, so the GroupStore provider, named groupRepositoryProvider, goes
   * second. The ContactStore provider, named accountRepositoryProvider, goes fourth.
   */
  public static Factory<GroupInfoPresenter> create(ProvidersModule module, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupRepositoryProvider, Provider<ConversationManager> groupInteractorProvider, Provider<ContactStore> accountRepositoryProvider, Provider<GroupInfoSender> groupInfoInteractorProvider) {
    return ProvideGroupInfoPresenterFactory.create(module, conversationRepositoryProvider, groupRepositoryProvider, groupInteractorProvider, accountRepositoryProvider, groupInfoInteractorProvider);
  }
}
