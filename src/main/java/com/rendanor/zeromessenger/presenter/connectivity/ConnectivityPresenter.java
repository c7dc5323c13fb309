/*
 * Pushes each UserStore.observeLocked value to the view on the Android main thread, from the call
 * of a(view) until b() disposes that subscription.
 */
package com.rendanor.zeromessenger.presenter.connectivity;

import com.rendanor.zeromessenger.data.UserStore;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ConnectivityPresenter extends a_2<ConnectivityView> {
    private final UserStore networkStatus;
    private Disposable disposable;

    public ConnectivityPresenter(UserStore networkStatus) {
        this.networkStatus = networkStatus;
    }

    @Override
    public void b() {
        // disposable is set only in a(view), so b() must follow a call to a(view).
        disposable.dispose();
        disposable = null;
        super.b();
    }

    @Override
    public void a(ConnectivityView view) {
        super.a(view);

        this.disposable = networkStatus.observeLocked()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    if (c() != null) {
                        c().showConnectivity(connected);
                    }
                });
    }
}
