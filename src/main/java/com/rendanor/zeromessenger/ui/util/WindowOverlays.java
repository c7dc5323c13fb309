package com.rendanor.zeromessenger.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.CallOverlayBar;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView;

import java.util.UUID;

/**
 * Views laid over a window's content: the in-app notification banner and the bar of a call that
 * goes on behind the app. Each lives once per window: the banner on top of android.R.id.content, the bar above it.
 */
public final class WindowOverlays {

    private WindowOverlays() {
    }

    public static void showInAppNotification(Context context, String message, InAppNotificationView.NotificationKey key, View.OnClickListener listener) {
        // Other contexts have no window, so nothing is shown for them.
        if (context instanceof Activity) {
            showInAppNotification(((Activity) context).getWindow(), message, key, listener);
        }
    }

    public static void showInAppNotification(Window window, String message, InAppNotificationView.NotificationKey key, View.OnClickListener listener) {
        FrameLayout content = contentOf(window);
        // Found by id, so an existing banner is reused rather than stacked.
        InAppNotificationView view = (InAppNotificationView) content.findViewById(R.id.in_app_notification);
        if (view == null) {
            view = new InAppNotificationView(window.getContext());
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        // Keeps the banner above content views added after it.
        view.bringToFront();
        // The tag holds the key that dismissInAppNotification compares against.
        view.setTag(key);
        view.setOnClickListener(listener);
        view.setMessage(message);
    }

    /** Hides the banner if it shows the given conversation (the user just opened it). */
    public static void dismissInAppNotification(Activity activity, InAppNotificationView.NotificationKey key) {
        InAppNotificationView view = (InAppNotificationView) contentOf(activity.getWindow()).findViewById(R.id.in_app_notification);
        // key must not be null. A banner showing another conversation stays.
        if (view != null && key.equals(view.getTag())) {
            view.hideNotification();
        }
    }

    /** Shows (or replaces) the bar of a minimised call; a connected call counts its time from connectTime. */
    public static void showCallOverlay(Activity activity, UUID contactUuid, String contactName, boolean incoming, boolean connected, long connectTime, View.OnClickListener listener) {
        // Removes any earlier bar first, so a window has at most one.
        hideCallOverlay(activity);
        CallOverlayBar bar = new CallOverlayBar(activity, contactUuid, contactName, incoming, connectTime);
        if (connected) {
            bar.startTimer(connectTime);
        }
        bar.label.setOnClickListener(listener);
        // above the content, in its vertical parent: the content moves down by the bar's height and back when it goes
        FrameLayout content = contentOf(activity.getWindow());
        ViewGroup parent = (ViewGroup) content.getParent();
        // Placed at the content's index, which puts it just before the content in the parent.
        parent.addView(bar, parent.indexOfChild(content), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void hideCallOverlay(Activity activity) {
        // Searched from the decor view because the bar sits outside the content frame.
        CallOverlayBar bar = (CallOverlayBar) activity.getWindow().getDecorView().findViewById(R.id.call_overlay);
        if (bar != null) {
            // The timer is stopped before the view leaves the hierarchy.
            bar.cancelTimer();
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }

    /** After a call ended: its bar goes, a notification banner stays on top. */
    public static void refresh(Activity activity) {
        hideCallOverlay(activity);
        ViewGroup content = contentOf(activity.getWindow());
        // Walks from the top child down and raises only the first marker it finds.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof OverlayMarker) {
                child.bringToFront();
                break;
            }
        }
    }

    private static FrameLayout contentOf(Window window) {
        // Assumes the window's content view is a FrameLayout.
        return (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
    }
}
