/*
 * Shows the no-connection screen and turns each state pushed by its presenter into label text,
 * action-button behaviour and snackbars. It tracks two snackbars, a persistent connecting bar and
 * a timed retry bar, and each show call first dismisses the previous bar of its kind. When the
 * presenter reports a connection, the fragment calls back to its host activity.
 */
package com.rendanor.zeromessenger.ui.noconnection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseFragment;

import app.di.InjectorHolder;
import app.fragmentfactory.IntentFactory;
import fragmentfactory.mvp.Weaver;
import weaving.runtime.android.api.WeavedObject;

public class NoConnectionFragment extends BaseFragment implements NoConnectionView,WeavedObject {
	View mNoConnectionLayout;
	TextView mNoConnectionLabel;
	View mNoConnectionSuggestions;
	TextView mActionButton;
	TextView mWipeAll;

	int mGhostBlue;

	NoConnectionPresenter presenter;

	Callback callback;

	private Snackbar retrySnackbar, connectingSnackbar;
	/**
	 * Set only by showAppUpdateRequired and never cleared here, this flag switches the action
	 * button from Wi-Fi settings to the store listing.
	 */
	private boolean appUpdateRequired;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_no_connection;
	}

	@Override
	public void showConnecting() {
		mNoConnectionLabel.setText(R.string.no_internet_title);
		mNoConnectionSuggestions.setVisibility(View.VISIBLE);
		if (connectingSnackbar != null) {
			connectingSnackbar.dismiss();
			connectingSnackbar = null;
		}
		// A duration of Integer.MAX_VALUE milliseconds keeps the bar up until dismissConnecting or
		// the next showConnecting removes it.
		connectingSnackbar = Snackbar.make(mNoConnectionLayout,
				Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.connecting_title) + "</font>"),
				Integer.MAX_VALUE);
		connectingSnackbar.show();
	}

	@Override
	public void dismissConnecting() {
		if (connectingSnackbar != null) {
			connectingSnackbar.dismiss();
			connectingSnackbar = null;
		}
	}

	@Override
	public void showNoInternet() {
		mNoConnectionLabel.setText(R.string.no_internet_title);
		mNoConnectionSuggestions.setVisibility(View.VISIBLE);
	}

	@Override
	public void showRetryServer() {
		mWipeAll.setVisibility(View.GONE);
		mNoConnectionLabel.setText(R.string.no_internet_title);
		mNoConnectionSuggestions.setVisibility(View.VISIBLE);
		// Dismissing the old bar here raises a manual dismiss event, which its callback ignores,
		// so replacing the bar does not trigger a reconnect.
		if (retrySnackbar != null) {
			retrySnackbar.dismiss();
			retrySnackbar = null;
		}
		retrySnackbar = Snackbar.make(mNoConnectionLayout,
				Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.retry_server_connection_message) + "</font>")
				, 5000);
		retrySnackbar.setAction(R.string.retry, (v) -> presenter.monitorConnection());
		retrySnackbar.setActionTextColor(mGhostBlue);
		retrySnackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
			@Override
			public void onDismissed(Snackbar transientBottomBar, int event) {
				super.onDismissed(transientBottomBar, event);
				// Only a tap on Retry or the 5000 ms timeout restarts monitoring; swipes and
				// dismissals from dismissRetry or a replacement bar do nothing.
				switch (event) {
					case DISMISS_EVENT_ACTION:
					case DISMISS_EVENT_TIMEOUT:
						presenter.monitorConnection();
				}
			}
		});
		retrySnackbar.show();
	}

	@Override
	public void showAppUpdateRequired() {
		appUpdateRequired = true;
		mWipeAll.setVisibility(View.VISIBLE);
		mNoConnectionLabel.setText(R.string.app_update_required_message);
		mActionButton.setText(R.string.update);
		mNoConnectionSuggestions.setVisibility(View.GONE);
		// A retry offer no longer applies once an update is required, so any retry bar is removed.
		if (retrySnackbar != null) {
			retrySnackbar.dismiss();
			retrySnackbar = null;
		}
	}

	@Override
	public void dismissRetry() {
		if (retrySnackbar != null) {
			retrySnackbar.dismiss();
			retrySnackbar = null;
		}
	}

	void onOpenSettingsClicked() {
		if (appUpdateRequired) {
			openPlayStore();
		} else {
			startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
		}
	}

	void onClickWipeApp() {
		new AlertDialog.Builder(getContext())
				.setTitle(R.string.reset_app_title)
				.setMessage(R.string.reset_app_message)
				.setPositiveButton(R.string.reset,
						(DialogInterface dialog, int which) -> {
							Activity activity = getActivity();
							Intent intent = IntentFactory.newResetAppIntent(activity);
							// NEW_TASK with CLEAR_TASK starts the reset screen in a fresh task and
							// removes the activities of the current one; the host is then
							// finished.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							activity.startActivity(intent);
							activity.overridePendingTransition(R.anim.slide_up, R.anim.none);
							activity.finish();
						})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	private void openPlayStore() {
		final String appPackageName = "com.rendanor.zeromessenger";
		// If no app handles the market URI, the same listing opens as a web page instead.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onFirstViewReady() {
		// Injection assigns presenter, which the retry action and its snackbar callback depend on.
		InjectorHolder.getInjector().inject(this);
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onConnected() {
		// The host implements Callback and closes this screen when onExit is called.
		callback.onExit();
	}

	public interface Callback {
		void onExit();
	}

	//region: WeavedObject
	private String weavedId;
	private boolean stateSaved;
	private Bundle weavedState;

	/**
	 * Set just before the Weaver id and presenter are written in onSaveInstanceState, and reported
	 * through isWeavedStateSaved.
	 */
	public void markStateSaved() {
		stateSaved = true;
	}

	public void setWeavedState(Bundle state) {
		weavedState = state;
	}

	@Override
	public boolean isWeavedStateSaved() {
		return stateSaved;
	}

	public void setWeavedId(String id) {
		weavedId = id;
	}

	@Override
	public String getWeavedId() {
		return weavedId;
	}

	@Override
	public Bundle getWeavedState() {
		return weavedState;
	}
	//endregion

	//region: Lifecycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The restored bundle and the Weaver id are recorded before the base onCreate runs.
		setWeavedState(savedInstanceState);
		setWeavedId(Weaver.getInstance().register(this, getActivity()));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ListenerBinder.attach(this, activity);
	}

	@Override
	public void onDestroyView() {
		// Detaches the presenter when the view goes away; the presenter is destroyed only in
		// onDestroy, and each call uses the key 'mPresenter'.
		Weaver.getInstance().detachPresenter(this, "mPresenter", presenter);
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		// Clears the callback so the detached fragment no longer refers to its activity.
		ListenerBinder.detach(this);
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		Weaver.getInstance().destroyPresenter(this, "mPresenter", presenter);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		markStateSaved();
		Weaver.getInstance().saveId(outState, getWeavedId());
		Weaver.getInstance().savePresenter(outState, "mPresenter", presenter);
		super.onSaveInstanceState(outState);
	}
	//endregion
}
