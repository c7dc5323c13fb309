/*
 * Supplies GroupStarterPresenter instances. Each get() draws a GroupStarter from its provider,
 * hands it to ProvidersModule.provideChatRouter and throws NullPointerException if the module
 * returns null.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupPresenterFactory
    implements Factory<GroupStarterPresenter> {
  private final ProvidersModule module;

  private final Provider<GroupStarter> groupStarterProvider;

  public GroupPresenterFactory(
      ProvidersModule module,
      Provider<GroupStarter> groupStarterProvider) {
    this.module = module;
    this.groupStarterProvider = groupStarterProvider;
  }

  @Override
  public GroupStarterPresenter get() {
    // The module method is named provideChatRouter, but its result is a GroupStarterPresenter; the
    // GroupStarter is requested from the provider on every call.
    GroupStarterPresenter provided =
        module.provideChatRouter(groupStarterProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GroupStarterPresenter> create(
      ProvidersModule module,
      Provider<GroupStarter> groupStarterProvider) {
    return new GroupPresenterFactory(module, groupStarterProvider);
  }
}
