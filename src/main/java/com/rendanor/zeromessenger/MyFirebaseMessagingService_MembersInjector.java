/*
 * Supplies a MembersInjector for MyFirebaseMessagingService through
 * MyFirebaseMessagingServiceInjector.create. This lets a UserStore be set on a service instance
 * that Android itself constructs.
 */
package com.rendanor.zeromessenger;

import com.rendanor.zeromessenger.data.UserStore;
import dagger.MembersInjector;
import javax.inject.Provider;

// MyFirebaseMessagingServiceInjector under the name DaggerAppComponent calls
public final class MyFirebaseMessagingService_MembersInjector {
  private MyFirebaseMessagingService_MembersInjector() {
  }

  /**
   * sessionManagerProvider carries the UserStore.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(Provider<UserStore> sessionManagerProvider) {
    return MyFirebaseMessagingServiceInjector.create(sessionManagerProvider);
  }
}
