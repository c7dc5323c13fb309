/*
 * Callback that ConnectionPresenter invokes 1500 ms after startMonitoring.
 */
package com.rendanor.zeromessenger.connection;

import d.c.c_2;

public interface ConnectionView extends c_2 {
  void showReconnecting();
}
