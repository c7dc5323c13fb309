/*
 * Screen operations that the presenter calls for each connection state, from showing connecting to
 * reporting success.
 */
package com.rendanor.zeromessenger.ui.noconnection;

import fragmentfactory.mvp.MvpView;

public interface NoConnectionView extends MvpView {
	void showRetryServer();

	void showNoInternet();

	void hideLoading();

	void dismissRetry();

	void onConnected();

	void showAppUpdateRequired();

	void showConnecting();

	void dismissConnecting();
}
