/*
 * Hands a ProvidersModule and a GroupStarter provider to GroupPresenterFactory.create and returns
 * its Factory<GroupStarterPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideGroupStarterPresenterFactory {
  /**
   * Private, so callers use only the static create.
   */
  private PresenterModule_ProvideGroupStarterPresenterFactory() {
  }

  public static Factory<GroupStarterPresenter> create(ProvidersModule module, Provider<GroupStarter> groupStarterProvider) {
    return GroupPresenterFactory.create(module, groupStarterProvider);
  }
}
