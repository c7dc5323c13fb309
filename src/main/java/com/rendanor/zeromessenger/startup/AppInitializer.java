package com.rendanor.zeromessenger.startup;

import android.app.Application;

import timber.log.Timber;

// What the app sets up once at start, after Firebase: the log tree its Timber calls write to
public final class AppInitializer {

  private AppInitializer() {
  }

  public static void initialize(Application application) {
    if (Timber.treeCount() == 0) {
      Timber.plant(new Timber.DebugTree());
    }
  }
}
