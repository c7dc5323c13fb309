/*
 * Hands out the ControlNotificationHandler factory by forwarding an AppModule and six providers to
 * ProvideControlNotificationHandlerFactory.create. ContactRemover, ConversationManager,
 * GroupLeaveHandler and Advertiser are among its inputs, and each of them has its own factory in
 * this package, so the handler sits above them in the dependency graph.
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

// ProvideControlNotificationHandlerFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideControlNotificationHandlerFactory {
  private InteractorModule_ProvideControlNotificationHandlerFactory() {
  }

  /**
   * networkClientProvider yields ConnectionManager, accountRepositoryProvider ContactStore,
   * inviteInteractorProvider ContactRemover, contactInteractorProvider ConversationManager and
   * groupMemberInteractorProvider GroupLeaveHandler.
   */
  public static Factory<ControlNotificationHandler> create(AppModule module, Provider<ConnectionManager> networkClientProvider, Provider<ContactStore> accountRepositoryProvider, Provider<ContactRemover> inviteInteractorProvider, Provider<ConversationManager> contactInteractorProvider, Provider<GroupLeaveHandler> groupMemberInteractorProvider, Provider<Advertiser> advertiserProvider) {
    return ProvideControlNotificationHandlerFactory.create(module, networkClientProvider, accountRepositoryProvider, inviteInteractorProvider, contactInteractorProvider, groupMemberInteractorProvider, advertiserProvider);
  }
}
