/*
 * Returns a MembersInjector for GhostApplication.LifecycleCallbacks from
 * GhostApplicationInjector.create and five providers. Such an injector fills the members of an
 * object that already exists, rather than building the object.
 */
package com.rendanor.zeromessenger;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

// GhostApplicationInjector under the name DaggerAppComponent calls
public final class GhostApplication_ApplicationHelper_MembersInjector {
  private GhostApplication_ApplicationHelper_MembersInjector() {
  }

  /**
   * sessionManagerProvider is a UserStore, syncInteractorProvider a ContactStatusInteractor and
   * activityTrackerProvider a NetworkStateMonitor. Position, not name, decides where each lands.
   */
  public static MembersInjector<GhostApplication.LifecycleCallbacks> create(Provider<UserStore> sessionManagerProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<ContactStatusInteractor> syncInteractorProvider, Provider<NetworkStateMonitor> activityTrackerProvider, Provider<GroupStarter> groupStarterProvider) {
    return GhostApplicationInjector.create(sessionManagerProvider, connectionManagerProvider, syncInteractorProvider, activityTrackerProvider, groupStarterProvider);
  }
}
