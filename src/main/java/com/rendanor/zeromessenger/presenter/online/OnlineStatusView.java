/*
 * Receives the online flag computed by OnlineStatusPresenter.
 */
package com.rendanor.zeromessenger.presenter.online;

import d.c.c_2;

public interface OnlineStatusView extends c_2 {
  void showOnlineStatus(boolean online);
}
