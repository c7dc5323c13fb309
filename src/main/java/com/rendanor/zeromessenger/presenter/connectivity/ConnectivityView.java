/*
 * Receives each locked flag from ConnectivityPresenter's observeLocked subscription.
 */
package com.rendanor.zeromessenger.presenter.connectivity;

import d.c.c_2;

public interface ConnectivityView extends c_2 {
    void showConnectivity(boolean locked);
}
