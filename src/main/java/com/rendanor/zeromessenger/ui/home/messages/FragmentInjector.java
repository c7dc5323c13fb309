/*
 * Fills the fragment's two navigator fields from the host activity on attach and nulls both on
 * detach, so navigation is only available in between.
 */
package com.rendanor.zeromessenger.ui.home.messages;

import android.app.Activity;

import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment;

import e.d.a.a_2;

class FragmentInjector {
	public static void injectNavigators(MessagesFragment _fragment, Activity _activity) {
		_fragment.navigator = a_2.a(_fragment, MessagesFragment.ConversationNavigator.class, _activity);
		_fragment.settingsNavigator = a_2.a(_fragment, SettingsFragment.SettingsPresenter.class, _activity);
	}

	public static void clearNavigators(MessagesFragment _fragment) {
		_fragment.navigator = null;
		_fragment.settingsNavigator = null;
	}
}
