/*
 * The constructor finds the two labels, wires taps on the expiry label to the listener, and asks
 * InjectorHolder's injector for the clock. bind then fills the labels from an Invitation.
 */
package com.rendanor.zeromessenger.ui.home.contacts.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;

import app.di.InjectorHolder;

import java.util.concurrent.TimeUnit;

/**
 * A pending invitation in the contacts list: whom it was sent to (or that one waits to be accepted)
 * and how long it stays valid; an expired one says so and taps on it go to the listener.
 */
public class InvitationCellViewHolder extends ClickableViewHolder {

    public interface Listener {
        void onItemClick(int position);
    }

    ServerClock clock;

    TextView mLabel;
    TextView mExpiresLabel;

    private final Listener listener;

    public InvitationCellViewHolder(ViewGroup parent, Listener listener) {
        super(parent, R.layout.view_holder_contact_invitation);
        this.listener = listener;
        mLabel = (TextView) itemView.findViewById(R.id.label);
        mExpiresLabel = (TextView) itemView.findViewById(R.id.expires_label);
        // Only the expiry label gets a click listener here, and the tap reports the adapter
        // position at click time.
        mExpiresLabel.setOnClickListener(v -> this.listener.onItemClick(getAdapterPosition()));
        InjectorHolder.getInjector().injectInvitationCellViewHolder(this);
    }

    public void bind(Invitation invitation) {
        if (invitation instanceof SentInvitationImpl) {
            mLabel.setText(((SentInvitationImpl) invitation).getNickname());
        } else {
            mLabel.setText(R.string.accept_invitation);
        }
        // clock must be injected before bind, which the constructor's last line does.
        long timeLeft = invitation.getExpiry() - clock.currentTime();
        if (timeLeft <= 0) {
            mExpiresLabel.setText(R.string.expired);
        } else {
            long hours = TimeUnit.MILLISECONDS.toHours(timeLeft);
            // Example: 5,400,000 ms left gives 1 hour and 90 % 60 = 30 minutes; seconds are
            // dropped, so 30,000 ms gives 0 hours and 0 minutes rather than the expired text.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60;
            mExpiresLabel.setText(itemView.getResources().getString(R.string.time_h_m, (int) hours, (int) minutes));
        }
    }
}
