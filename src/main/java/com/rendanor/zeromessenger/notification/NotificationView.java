/*
 * Implemented by the screen hosting banners. The presenter skips messages from
 * getCurrentConversationUuid, offers each banner to consumeNotification first, and calls
 * openConversation with the tapped banner's key.
 */
package com.rendanor.zeromessenger.notification;

import com.rendanor.zeromessenger.ui.view.InAppNotificationView.NotificationKey;

import d.c.c_2;

import java.util.UUID;

public interface NotificationView extends c_2 {
  void openConversation(NotificationKey key);

  boolean consumeNotification(String payload, NotificationKey target);

  UUID getCurrentConversationUuid();
}
