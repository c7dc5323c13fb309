/*
 * Hosts the no-connection fragment in a single frame layout and closes itself when that fragment
 * reports a connection. It registers with Weaver on create and saves its id and overlay presenter
 * with the instance state, each step placed before the matching base-class call.
 */
package com.rendanor.zeromessenger.ui.noconnection;

import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;

import app.fragmentfactory.FragmentFactory;
import fragmentfactory.mvp.Weaver;

public class NoConnectionActivity extends FragmentActivity implements  NoConnectionFragment.Callback {
	@Override
	protected boolean handleBackPress() {
		// Back finishes this activity together with the activities below it in the same affinity,
		// and returning true marks the press as handled.
		super.finishAffinity();
		return true;
	}

	@Override
	protected BaseFragment createFragment() {
		return FragmentFactory.newNoConnectionFragment();
	}

	@Override
	public void onExit() {
		finish();
		// The screen leaves with a fade-out, and no enter animation is played for whatever appears
		// next.
		overridePendingTransition(R.anim.none, R.anim.fade_out);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_frame;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setWeavedState(savedInstanceState);
		setWeavedId(Weaver.getInstance().register(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		Weaver.getInstance().destroyPresenter(this, "mWindowOverlayPresenter", windowOverlayPresenter);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		markStateSaved();
		Weaver.getInstance().saveId(outState, getWeavedId());
		Weaver.getInstance().savePresenter(outState, "mWindowOverlayPresenter", windowOverlayPresenter);
		super.onSaveInstanceState(outState);
	}

}
