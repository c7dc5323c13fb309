/*
 * Firebase messaging service that turns incoming messages into local notifications and forwards
 * new tokens to UserStore. onMessageReceived logs the message and, when d() is non-null, passes it
 * to showNotification, which builds a notification on the buzz channel with a custom sound, a tap
 * action opening MainActivity and the fixed id 1. The overridden b(String) passes its argument to
 * sendTokenToServer, which injects a UserStore just for that call and drops it afterwards.
 */
package com.rendanor.zeromessenger;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import app.di.InjectorHolder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.main.MainActivity;

public class MyFirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

  /**
   * Null between token calls; sendTokenToServer fills it, uses it and clears it again.
   */
  UserStore sessionManager;

  private void sendTokenToServer(String s) {
    if (sessionManager == null) {
      // Injection happens only here, so the field is still null while onMessageReceived runs.
      InjectorHolder.getInjector().injectMyFirebaseMessagingService(this);
      sessionManager.updatePushToken(s);
      // Clearing the field means the next call injects again instead of holding the store for the
      // service's lifetime.
      sessionManager = null;
    }
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    p.a.a_2.a("From: " + remoteMessage.c());

    remoteMessage.b().size();

    // Check if message contains a notification payload.
    if (remoteMessage.d() != null) {
      p.a.a_2.a("Message Notification Body: " + remoteMessage.d().a());
      // Only messages whose d() is non-null produce a notification; others are just logged.
      showNotification(this, remoteMessage);
    }
  }

  @Override
  public void b(String s) {
    // The superclass handling runs before the value is forwarded.
    super.b(s);

    p.a.a_2.a("Refreshed token");

    sendTokenToServer(s);
  }

  private void showNotification(Context context, RemoteMessage message) {
    if (message != null) {
      // The value of e() becomes the notification's displayed time through setWhen.
      long when = message.e();
      // No large icon and the fixed id 1 are passed, so each new message replaces the previous
      // notification instead of adding one.
      buildAndShowNotification(context, message.d(), when, null, 1);
    }
  }

  private void buildAndShowNotification(Context context,
                                        RemoteMessage.Notification fcmNotification,
                                        long when,
                                        Integer imageResId,
                                        int notificationId) {
    Intent notificationIntent = new Intent(context, MainActivity.class);
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Request code 1 with FLAG_ONE_SHOT lets the PendingIntent be sent once; CLEAR_TOP finishes
    // activities above an existing MainActivity so it comes to the top.
    PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, 1,
        notificationIntent, PendingIntent.FLAG_ONE_SHOT);

    String channelId = context.getString(R.string.buzz_channel_id);
    // The sound is an android.resource URI under this package with b() of the notification as the
    // resource part.
    Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + fcmNotification.b());

    NotificationCompat.Builder extendableNotificationBuilder = new NotificationCompat.Builder(context, channelId);
    extendableNotificationBuilder.setSmallIcon(R.drawable.ic_stat_zero_bubble_logo);
    extendableNotificationBuilder.setColor(ContextCompat.getColor(context, R.color.ghost_green));
    extendableNotificationBuilder.setContentTitle((CharSequence) fcmNotification.c());
    extendableNotificationBuilder.setContentText((CharSequence) fcmNotification.a());
    extendableNotificationBuilder.setAutoCancel(true);
    // DEFAULT_ALL is -1 and DEFAULT_SOUND is 1, so the mask is -2: default vibration and lights
    // stay while the default sound gives way to soundUri.
    extendableNotificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND);
    // Takes effect before Android O; from O on, the buzz channel's sound set in GhostApplication
    // is used.
    extendableNotificationBuilder.setSound(soundUri);
    extendableNotificationBuilder.setContentIntent(notificationPendingIntent);
    // All notifications share the app name as group key so the system can bundle them.
    extendableNotificationBuilder.setGroup(context.getString(R.string.app_name));
    extendableNotificationBuilder.setWhen(when);

    extendableNotificationBuilder.setShowWhen(true);
    // With the fixed id, reposting while one is still shown updates it without alerting again.
    extendableNotificationBuilder.setOnlyAlertOnce(true);

    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      extendableNotificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
    }

    // Not taken on the showNotification path, which passes null.
    if (imageResId != null) {
      Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imageResId);
      extendableNotificationBuilder.setLargeIcon(bm);
    }

    p.a.a_2.c("FCM  $title // $body");
    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    notificationManager.notify(notificationId, extendableNotificationBuilder.build());
  }
}
