/*
 * Returns the GroupInviteSender factory by forwarding an AppModule and four providers to
 * GroupSyncInteractorFactory.create: a server clock, a message sender, a push token sender and
 * contact status storage.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;

// GroupSyncInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupInviteSenderFactory {
  private InteractorModule_ProvideGroupInviteSenderFactory() {
  }

  /**
   * groupStore supplies ServerClock, contactInteractor MessageSender and sessionStore
   * ContactStatusStore, and all are forwarded unresolved.
   */
  public static dagger.internal.Factory<GroupInviteSender> create(AppModule module, javax.inject.Provider<ServerClock> groupStore, javax.inject.Provider<MessageSender> contactInteractor, javax.inject.Provider<PushTokenSender> pushTokenSender, javax.inject.Provider<ContactStatusStore> sessionStore) {
    return GroupSyncInteractorFactory.create(module, groupStore, contactInteractor, pushTokenSender, sessionStore);
  }
}
