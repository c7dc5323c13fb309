package app.di;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionPresenter;

public final class NoConnectionPresenterFactory implements f.c.b_2<NoConnectionPresenter> {

    private final ActivityModule module;

    private final j.a.a_2<ConnectionStateProvider> noConnectionInteractor;

    public NoConnectionPresenterFactory(ActivityModule module,
                                        j.a.a_2<ConnectionStateProvider> noConnectionInteractor) {
        this.module = module;
        this.noConnectionInteractor = noConnectionInteractor;
    }

    public static f.c.b_2<NoConnectionPresenter> create(ActivityModule module,
                                                                     j.a.a_2<ConnectionStateProvider> noConnectionInteractor) {
        return new NoConnectionPresenterFactory(module, noConnectionInteractor);
    }

    @Override
    public NoConnectionPresenter get() {
        NoConnectionPresenter presenter =
                this.module.provideNoConnectionPresenter(noConnectionInteractor.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
