package com.rendanor.zeromessenger.presenter.connectivity;

import com.rendanor.zeromessenger.data.UserStore;

import d.c.a_2;

import i.a.w.b_2;

public class ConnectivityPresenter extends a_2<ConnectivityView> {
    private final UserStore networkStatus;
    private b_2 disposable;

    public ConnectivityPresenter(UserStore networkStatus) {
        this.networkStatus = networkStatus;
    }

    @Override
    public void b() {
        disposable.dispose();
        disposable = null;
        super.b();
    }

    @Override
    public void a(ConnectivityView view) {
        super.a(view);

        this.disposable = networkStatus.observeLocked()
                .a(i.a.v.b.a_2.a())
                .d(connected -> {
                    if (c() != null) {
                        c().showConnectivity(connected);
                    }
                });
    }
}
