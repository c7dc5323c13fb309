/*
 * Wraps the Application and hands out its application context, which ContextFactory supplies to
 * the dependency graph.
 */
package com.rendanor.zeromessenger;

import android.app.Application;
import android.content.Context;

public class AppContextModule {
  private final Application application;

  public AppContextModule(Application application) {
    this.application = application;
  }

  public Context getContext() {
    return application.getApplicationContext();
  }
}
