/*
 * Creates a NoConnectionPresenter by passing the single ConnectionStateProvider taken from its
 * provider to ActivityModule.provideNoConnectionPresenter. ChatPresenterFactory takes a provider
 * of the same ConnectionStateProvider type for its StartupPresenter. This factory stores
 * references only and builds a new result on each get().
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionPresenter;

public final class NoConnectionPresenterFactory implements dagger.internal.Factory<NoConnectionPresenter> {

    private final ActivityModule module;

    private final javax.inject.Provider<ConnectionStateProvider> noConnectionInteractor;

    public NoConnectionPresenterFactory(ActivityModule module,
                                        javax.inject.Provider<ConnectionStateProvider> noConnectionInteractor) {
        this.module = module;
        this.noConnectionInteractor = noConnectionInteractor;
    }

    public static dagger.internal.Factory<NoConnectionPresenter> create(ActivityModule module,
                                                                     javax.inject.Provider<ConnectionStateProvider> noConnectionInteractor) {
        return new NoConnectionPresenterFactory(module, noConnectionInteractor);
    }

    @Override
    public NoConnectionPresenter get() {
        // The provider is asked once per get(), just before the module call.
        NoConnectionPresenter presenter =
                this.module.provideNoConnectionPresenter(noConnectionInteractor.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
