// Stand-in of Firebase's com.google.firebase.messaging.RemoteMessage (no registry serves
// Firebase): one push as it reaches FirebaseMessagingService. With no push network here, a push is
// only made by a test's own call. Obfuscated getters the app calls: `b()` = getData(),
// `c()` = getFrom(), `d()` = getNotification(), `e()` = getSentTime(); on Notification
// `a()` = getBody(), `b()` = getSound(), `c()` = getTitle().
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;
    private final long sentTime;

    public RemoteMessage(String from, Map<String, String> data, Notification notification, long sentTime) {
        this.from = from;
        this.data = data;
        this.notification = notification;
        this.sentTime = sentTime;
    }

    public Map<String, String> b() {
        // Null if the message was built with null, unlike Firebase's getData(), which gives an
        // empty map.
        return data;
    }

    public String c() {
        return from;
    }

    public Notification d() {
        return notification;
    }

    public long e() {
        return sentTime;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String sound;

        public Notification(String title, String body, String sound) {
            this.title = title;
            this.body = body;
            this.sound = sound;
        }

        public String a() {
            return body;
        }

        public String b() {
            return sound;
        }

        public String c() {
            return title;
        }
    }
}
