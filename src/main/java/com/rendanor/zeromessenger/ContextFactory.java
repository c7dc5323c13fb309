/*
 * Dagger factory that provides a Context by asking AppContextModule afresh on each get() call and
 * rejecting a null result.
 */
package com.rendanor.zeromessenger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public ContextFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null Context.
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppContextModule module) {
    return new ContextFactory(module);
  }
}
