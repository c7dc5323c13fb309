/*
 * Watches the connection-state stream and drives the view from it on the main thread. Monitoring
 * starts whenever a view attaches and again on each retry. Any earlier subscription is cleared
 * first, so only one is active, and onDestroy clears it.
 */
package com.rendanor.zeromessenger.ui.noconnection;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;

import fragmentfactory.mvp.Presenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import tools.log.Logger;

public class NoConnectionPresenter extends Presenter<NoConnectionView> {

	private final ConnectionStateProvider connectionStateProvider;
	private final CompositeDisposable disposables;

	public NoConnectionPresenter(ConnectionStateProvider connectionStateProvider) {
		this.connectionStateProvider = connectionStateProvider;
		disposables = new CompositeDisposable();
	}

	@Override
	public void onDestroy() {
		disposables.clear();
		super.onDestroy();
	}

	public void monitorConnection() {
		final NoConnectionView view = getView();
		// With no attached view there is nothing to update, so no subscription is made.
		if (view == null) return;
		disposables.clear();
		view.showConnecting();
		disposables.add(
				connectionStateProvider.getConnectionState()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(state -> {
							// For example, CONNECTING followed by CONNECTED shows the connecting
							// bar, then dismisses it and calls onConnected, which closes the host
							// screen.
							switch (state) {
								case CONNECTING:
									view.hideLoading();
									view.dismissRetry();
									view.showConnecting();
									break;
								case NO_INTERNET_CONNECTION:
									view.dismissConnecting();
									view.dismissRetry();
									view.showNoInternet();
									break;
								case CONNECTED:
									view.dismissConnecting();
									view.hideLoading();
									view.dismissRetry();
									view.onConnected();
									break;
								case APP_UPDATE_REQUIRED:
									view.dismissConnecting();
									view.hideLoading();
									view.showAppUpdateRequired();
									break;
								// Every other state is treated as a server problem and offers a
								// timed retry.
								default:
									view.dismissConnecting();
									view.hideLoading();
									view.showRetryServer();
									break;
							}
						}, error -> {
							String message = "Failed to monitor connection state";
							Logger.error(error, message);
							// After an error the stream has ended, so monitoring restarts only
							// when a view attaches again or monitorConnection is called.
							view.showNoInternet();
						}));
	}

	@Override
	public void attachView(NoConnectionView mvpView) {
		super.attachView(mvpView);
		monitorConnection();
	}

}
