/*
 * Callback for a changed search query or a change to one contact, identified by its UUID.
 */
package com.rendanor.zeromessenger.ui.startnew;

import java.util.UUID;

public interface ContactChangeListener {

  void onQueryChanged(String query);

  void onContactChanged(UUID contactUuid, boolean changeKey);

}
