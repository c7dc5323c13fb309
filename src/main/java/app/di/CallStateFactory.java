/*
 * Supplies a CallStatePresenter by fetching a CallHandler from its provider on each get and
 * passing it to ActivityModule.provideCallPresenter, with create as a static shorthand for the
 * constructor.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallStateFactory implements Factory<CallStatePresenter> {
  private final ActivityModule module;

  private final Provider<CallHandler> callHandlerProvider;

  public CallStateFactory(ActivityModule module,
      Provider<CallHandler> callHandlerProvider) {
    this.module = module;
    this.callHandlerProvider = callHandlerProvider;
  }

  public static Factory<CallStatePresenter> create(ActivityModule module,
      Provider<CallHandler> callHandlerProvider) {
    return new CallStateFactory(module, callHandlerProvider);
  }

  @Override
  public CallStatePresenter get() {
    CallStatePresenter result = module.provideCallPresenter(callHandlerProvider.get());
    // A null from the module method fails here with a NullPointerException carrying this message
    // instead of reaching the injection site.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
