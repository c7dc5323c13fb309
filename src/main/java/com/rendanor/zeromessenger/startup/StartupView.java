/*
 * Screens the startup presenter chooses between from the lock state, first launch and stored
 * settings.
 */
package com.rendanor.zeromessenger.startup;

import d.c.c_2;

public interface StartupView extends c_2 {

  void showHousekeeping();

  void onHousekeepingSkipped();

  boolean isLocked();

  void showLocked();

  void showPasscodePrompt();

  void showLogin();
}
