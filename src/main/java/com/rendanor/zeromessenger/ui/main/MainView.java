/*
 * View contract through which the main presenter shows an accepted group's name.
 */
package com.rendanor.zeromessenger.ui.main;

import core.mvp.MvpView;

public interface MainView extends MvpView {
  void showGroupAccepted(String group);
}
