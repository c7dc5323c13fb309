/*
 * Passes an ActivityModule and a GroupStore provider to ProfilePresenterFactory2.create and
 * returns the Factory<TypingPresenter> it produces.
 */
package app.di;

import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.presentation.typing.TypingPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ProfilePresenterFactory2 under the name DaggerAppComponent calls
public final class PresenterModule_ProvideGroupOnlineStatusPresenterFactory {
  /**
   * Private, so no instance is ever built.
   */
  private PresenterModule_ProvideGroupOnlineStatusPresenterFactory() {
  }

  public static Factory<TypingPresenter> create(ActivityModule module, Provider<GroupStore> groupStore) {
    return ProfilePresenterFactory2.create(module, groupStore);
  }
}
