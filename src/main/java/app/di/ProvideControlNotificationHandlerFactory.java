/*
 * Supplies a ControlNotificationHandler by taking six dependencies from providers and handing them
 * to AppModule.provideControlNotificationHandler: a ConnectionManager, ContactStore,
 * ContactRemover, ConversationManager, GroupLeaveHandler and Advertiser. The module call does the
 * building. This class only wires the providers in a fixed order and refuses a null result.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideControlNotificationHandlerFactory implements Factory<ControlNotificationHandler> {
  private final AppModule module;

  /**
   * Each field supplies the type in its Provider declaration, not the one its name suggests. For
   * example, networkClientProvider yields a ConnectionManager.
   */
  private final Provider<ConnectionManager> networkClientProvider;

  private final Provider<ContactStore> accountRepositoryProvider;

  /**
   * inviteInteractorProvider yields a ContactRemover, contactInteractorProvider a
   * ConversationManager and groupMemberInteractorProvider a GroupLeaveHandler.
   */
  private final Provider<ContactRemover> inviteInteractorProvider;

  private final Provider<ConversationManager> contactInteractorProvider;

  private final Provider<GroupLeaveHandler> groupMemberInteractorProvider;

  private final Provider<Advertiser> advertiserProvider;

  /**
   * The six providers are stored in the same order that get passes them to the module, from
   * ConnectionManager first to Advertiser last. None is called yet.
   */
  public ProvideControlNotificationHandlerFactory(AppModule module,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ContactRemover> inviteInteractorProvider,
      Provider<ConversationManager> contactInteractorProvider,
      Provider<GroupLeaveHandler> groupMemberInteractorProvider,
      Provider<Advertiser> advertiserProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.inviteInteractorProvider = inviteInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.groupMemberInteractorProvider = groupMemberInteractorProvider;
    this.advertiserProvider = advertiserProvider;
  }

  @Override
  public ControlNotificationHandler get() {
    // Every get asks all six providers in argument order and calls the module again. If an earlier
    // provider throws, the later ones and the module are never reached.
    ControlNotificationHandler provided = module.provideControlNotificationHandler(networkClientProvider.get(), accountRepositoryProvider.get(), inviteInteractorProvider.get(), contactInteractorProvider.get(), groupMemberInteractorProvider.get(), advertiserProvider.get());
    // A null returned by the module stops here with a NullPointerException and never reaches the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor, typed as Factory<ControlNotificationHandler>.
   */
  public static Factory<ControlNotificationHandler> create(AppModule module,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ContactRemover> inviteInteractorProvider,
      Provider<ConversationManager> contactInteractorProvider,
      Provider<GroupLeaveHandler> groupMemberInteractorProvider,
      Provider<Advertiser> advertiserProvider) {
    return new ProvideControlNotificationHandlerFactory(module, networkClientProvider, accountRepositoryProvider, inviteInteractorProvider, contactInteractorProvider, groupMemberInteractorProvider, advertiserProvider);
  }
}
