/*
 * Passes an ActivityModule and a CallHandler provider to CallStateFactory.create and returns the
 * Factory<CallStatePresenter> it produces.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// CallStateFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideCallStatePresenterFactory {
  /**
   * Private, so no instance is made and callers use create.
   */
  private PresenterModule_ProvideCallStatePresenterFactory() {
  }

  public static Factory<CallStatePresenter> create(ActivityModule module, Provider<CallHandler> callHandlerProvider) {
    return CallStateFactory.create(module, callHandlerProvider);
  }
}
