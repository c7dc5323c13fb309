/*
 * Returns a Factory for Context by passing the AppContextModule to ContextFactory.create.
 */
package com.rendanor.zeromessenger;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

// ContextFactory under the name DaggerAppComponent calls
public final class ContextFactory_ProvideContextFactory {
  private ContextFactory_ProvideContextFactory() {
  }

  public static Factory<Context> create(AppContextModule module) {
    return ContextFactory.create(module);
  }
}
