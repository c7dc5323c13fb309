/*
 * Despite the class name, this returns a Factory for ConnectivityPresenter. It delegates to
 * UserBindingFactory.create with an ActivityModule and a UserStore provider.
 */
package app.di;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// UserBindingFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideScreenSecurityPresenterFactory {
  private PresenterModule_ProvideScreenSecurityPresenterFactory() {
  }

  /**
   * The UserStore provider is the only dependency required.
   */
  public static Factory<ConnectivityPresenter> create(ActivityModule module, Provider<UserStore> userStoreProvider) {
    return UserBindingFactory.create(module, userStoreProvider);
  }
}
