package com.rendanor.zeromessenger.startup;

import android.app.Application;

import timber.log.Timber;

/** What the app sets up at start beside the graph, fonts and channels GhostApplication makes: its log. */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Application application) {
        // A tree is planted only when none exists, so a second call does not log every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
