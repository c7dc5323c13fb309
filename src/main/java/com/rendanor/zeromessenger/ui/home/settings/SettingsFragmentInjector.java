package com.rendanor.zeromessenger.ui.home.settings;

import android.app.Activity;

import e.d.a.a_2;

class SettingsFragmentInjector {
    public static void injectPresenter(SettingsFragment fragment, Activity targetActivity) {
        fragment.presenter = a_2.a(fragment, SettingsFragment.SettingsPresenter.class, targetActivity);
    }

    public static void clearPresenter(SettingsFragment fragment) {
        fragment.presenter = null;
    }
}
