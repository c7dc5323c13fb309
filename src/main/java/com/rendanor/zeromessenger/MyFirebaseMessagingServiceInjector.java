/*
 * Dagger members injector that sets the package-private sessionManager field of
 * MyFirebaseMessagingService from a UserStore provider, calling the provider once per injection. A
 * null target is rejected with NullPointerException before the provider is used.
 */
package com.rendanor.zeromessenger;

import com.rendanor.zeromessenger.data.UserStore;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingServiceInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<UserStore> sessionManagerProvider;

  public MyFirebaseMessagingServiceInjector(Provider<UserStore> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<UserStore> sessionManagerProvider) {
    return new MyFirebaseMessagingServiceInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionManagerProvider.get();
  }
}
