/*
 * Dagger members injector that fills the five package-private dependency fields of
 * GhostApplication.LifecycleCallbacks from their providers. create only wraps the constructor.
 * injectMembers rejects a null target and then calls each provider once per injection, in field
 * order. Whether the same instances are shared between injections depends on how the providers are
 * scoped.
 */
package com.rendanor.zeromessenger;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GhostApplicationInjector implements MembersInjector<GhostApplication.LifecycleCallbacks> {
  // Stored only; get() is never called at construction, only inside injectMembers.
  private final Provider<UserStore> sessionManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ContactStatusInteractor> syncInteractorProvider;

  private final Provider<NetworkStateMonitor> activityTrackerProvider;

  private final Provider<GroupStarter> groupStarterProvider;

  public GhostApplicationInjector(Provider<UserStore> sessionManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ContactStatusInteractor> syncInteractorProvider,
      Provider<NetworkStateMonitor> activityTrackerProvider,
      Provider<GroupStarter> groupStarterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.groupStarterProvider = groupStarterProvider;
  }

  public static MembersInjector<GhostApplication.LifecycleCallbacks> create(
      Provider<UserStore> sessionManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ContactStatusInteractor> syncInteractorProvider,
      Provider<NetworkStateMonitor> activityTrackerProvider,
      Provider<GroupStarter> groupStarterProvider) {
    return new GhostApplicationInjector(sessionManagerProvider, connectionManagerProvider, syncInteractorProvider, activityTrackerProvider, groupStarterProvider);
  }

  @Override
  public void injectMembers(GhostApplication.LifecycleCallbacks instance) {
    // Fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns straight to package-private fields, which is why this class sits in the same package
    // as GhostApplication.
    instance.sessionManager = sessionManagerProvider.get();
    instance.connectionManager = connectionManagerProvider.get();
    instance.syncInteractor = syncInteractorProvider.get();
    instance.activityTracker = activityTrackerProvider.get();
    instance.groupStarter = groupStarterProvider.get();
  }
}
