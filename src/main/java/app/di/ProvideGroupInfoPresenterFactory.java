/*
 * Supplies a GroupInfoPresenter by asking five providers, in order ConversationRepository,
 * GroupStore, ConversationManager, ContactStore and GroupInfoSender, and passing the results to
 * ProvidersModule.provideGroupInfoPresenter. The factory keeps no result between calls and rejects
 * a null one.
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

public final class ProvideGroupInfoPresenterFactory implements Factory<GroupInfoPresenter> {
  private final ProvidersModule module;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<GroupStore> groupRepositoryProvider;

  /**
   * groupInteractorProvider yields a ConversationManager, accountRepositoryProvider a ContactStore
   * and groupInfoInteractorProvider a GroupInfoSender.
   */
  private final Provider<ConversationManager> groupInteractorProvider;

  private final Provider<ContactStore> accountRepositoryProvider;

  private final Provider<GroupInfoSender> groupInfoInteractorProvider;

  /**
   * Keeps the module and providers for later use; it does not fetch anything at construction.
   */
  public ProvideGroupInfoPresenterFactory(ProvidersModule module,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<GroupStore> groupRepositoryProvider,
      Provider<ConversationManager> groupInteractorProvider,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<GroupInfoSender> groupInfoInteractorProvider) {
    this.module = module;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupInteractorProvider = groupInteractorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.groupInfoInteractorProvider = groupInfoInteractorProvider;
  }

  @Override
  public GroupInfoPresenter get() {
    // Each call fetches all five dependencies anew in argument order, so whether two presenters
    // share a repository depends only on the providers given here.
    GroupInfoPresenter provided = module.provideGroupInfoPresenter(conversationRepositoryProvider.get(), groupRepositoryProvider.get(), groupInteractorProvider.get(), accountRepositoryProvider.get(), groupInfoInteractorProvider.get());
    // A null presenter from the module is rejected at once with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same argument order.
   */
  public static Factory<GroupInfoPresenter> create(ProvidersModule module,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<GroupStore> groupRepositoryProvider,
      Provider<ConversationManager> groupInteractorProvider,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<GroupInfoSender> groupInfoInteractorProvider) {
    return new ProvideGroupInfoPresenterFactory(module, conversationRepositoryProvider, groupRepositoryProvider, groupInteractorProvider, accountRepositoryProvider, groupInfoInteractorProvider);
  }
}
