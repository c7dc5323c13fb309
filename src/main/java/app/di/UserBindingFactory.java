/*
 * Supplies a ConnectivityPresenter by passing the UserStore from its Provider to
 * ActivityModule.provideHubPresenter.
 */
package app.di;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  UserBindingFactory implements Factory<ConnectivityPresenter> {
  private final ActivityModule module;

  private final Provider<UserStore> userStoreProvider;

  public  UserBindingFactory(ActivityModule module, Provider<UserStore> userStoreProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Looks up the user store and calls the module on each invocation, never reusing an earlier
   * presenter. A null return throws NullPointerException with the message below.
   */
  @Override
  public ConnectivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHubPresenter(userStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<ConnectivityPresenter> create(ActivityModule module, Provider<UserStore> userStoreProvider) {
    return new UserBindingFactory(module, userStoreProvider);
  }
}
