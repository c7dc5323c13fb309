/*
 * Shows a banner whose message container slides down into view, hides itself after 2500 ms and
 * slides back up. setMessage sets the text and starts animateIn. animateOut runs either from the
 * timer or from hideNotification. Taps on the container are passed to one listener set through the
 * overridden setOnClickListener. The view's tag is redirected to the container, so callers can
 * label the banner with a NotificationKey and read it back.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.util.OverlayMarker;

import java.util.Objects;
import java.util.UUID;

public class InAppNotificationView extends LinearLayout implements OverlayMarker, View.OnClickListener {
    View mMessageContainer;
    TextView mMessageView;
    private View.OnClickListener clickListener;
    /**
     * One stored Runnable lets removeCallbacks cancel exactly the pending auto-hide.
     */
    Runnable hideRunnable = () -> this.animateOut(this.mMessageContainer);

    public enum NotificationType {
        DIRECT,
        GROUP
    }

    /**
     * Identifies a notification by contact and type. Two keys are equal only when both fields
     * match, and hashCode uses the same two fields, so keys work in hash-based collections.
     */
    public static class NotificationKey {
        public UUID contactUuid;
        public NotificationType type;

        public NotificationKey(UUID uuid, NotificationType type) {
            this.contactUuid = uuid;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NotificationKey)) {
                return false;
            }
            NotificationKey key = (NotificationKey) o;
            if (!Objects.equals(this.contactUuid, key.contactUuid) || this.type != key.type) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hash(contactUuid, type);
        }
    }

    public InAppNotificationView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.in_app_notification_view, this);
        // A fixed id lets a parent find this banner by id.
        setId(R.id.in_app_notification);
        ButterKnife.bind(this);
        // Container taps reach onClick, which forwards them to the stored clickListener.
        mMessageContainer.setOnClickListener(this);
    }

    public void animateIn(View view) {
        view.setOnClickListener(this);
        // run after layout so the view has a height
        view.post(() -> {
            mMessageContainer.setVisibility(View.VISIBLE);

            // slide in animation
            TranslateAnimation slideIn = new TranslateAnimation(0, 0, -view.getHeight(), 0);
            // The slide starts one height above and ends at 0; for example, a height of 120 px
            // moves from -120 to 0 over 200 ms. fillAfter keeps the end position.
            slideIn.setDuration(200);
            slideIn.setFillAfter(true);
            view.startAnimation(slideIn);

            // restart the auto-hide timer
            view.removeCallbacks(hideRunnable);
            // Because the old callback is removed first, a new message during display restarts the
            // full 2500 ms instead of hiding early.
            view.postDelayed(hideRunnable, 2500);
        });
    }

    public void animateOut(View view) {
        // Taps are cut off during the slide-out; animateIn sets the listener again.
        view.setOnClickListener(null);
        // cancel any pending auto-hide
        view.removeCallbacks(hideRunnable);
        // The pending hide has already been cancelled, so repeated hide calls on an already gone
        // container stop here without animating.
        if (mMessageContainer.getVisibility() == GONE) {
            return;
        }

        // slide out animation
        TranslateAnimation slideUp = new TranslateAnimation(0, 0, 0, -view.getHeight());
        // Moves up by the view's own height over the same 200 ms as the slide-in.
        slideUp.setDuration(200);
        slideUp.setFillAfter(true);
        view.startAnimation(slideUp);

        // let animation finish before hiding view
        view.postDelayed(() -> mMessageContainer.setVisibility(View.GONE), 200);
    }

    @Override
    public Object getTag() {
        // Returns the container's tag, so a key stored through setTag(NotificationKey) reads back
        // here.
        return mMessageContainer.getTag();
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
        animateIn(mMessageContainer);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stores the listener instead of attaching it to the layout; a new call replaces the
        // previous one.
        clickListener = listener;
    }

    public void setTag(NotificationKey contactUuid) {
        // This is an overload, not an override of setTag(Object), so only NotificationKey
        // arguments are sent to the container.
        mMessageContainer.setTag(contactUuid);
    }

    public void hideNotification() {
        animateOut(mMessageContainer);
    }
}
