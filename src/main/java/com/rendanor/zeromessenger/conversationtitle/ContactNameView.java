/*
 * Receives the host's name, or null with isHost true when the current user is the host.
 */
package com.rendanor.zeromessenger.conversationtitle;

import d.c.c_2;

public interface ContactNameView extends c_2 {
  void showContactName(String contactName, boolean isHost);
}
