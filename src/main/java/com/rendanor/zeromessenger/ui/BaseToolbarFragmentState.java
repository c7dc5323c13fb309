/*
 * Saves and restores a toolbar fragment's mTitleString in a Bundle under the
 * "<Stateful-mTitleString>" key. Saving rejects a null bundle, while restoring treats a null
 * bundle as having no saved state.
 */
package com.rendanor.zeromessenger.ui;

import android.os.Bundle;

import g.a.a.a.a_2;

abstract class BaseToolbarFragmentState {

  /**
   * The key must match the one restoreTitle reads.
   */
  public static void saveTitle(BaseToolbarFragment baseToolbarFragment, Bundle outState) {
    if (outState == null) {
      throw new IllegalArgumentException("State cannot be null!");
    }
    a_2.a(outState).b("<Stateful-mTitleString>", baseToolbarFragment.mTitleString);
  }

  public static void restoreTitle(BaseToolbarFragment baseToolbarFragment, Bundle outState) {
    // A null bundle means there is no saved state, so the current title is kept.
    if (outState == null) {
      return;
    }
    // The current title is passed along with the key.
    baseToolbarFragment.mTitleString = a_2.a(outState).a("<Stateful-mTitleString>", baseToolbarFragment.mTitleString);
  }
}
