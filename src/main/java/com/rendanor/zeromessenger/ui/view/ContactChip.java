package com.rendanor.zeromessenger.ui.view;

import android.content.Context;

import java.util.UUID;

/** A chosen contact shown as a chip with its name; tapping the chip takes the contact out again. */
public class ContactChip extends ContactNameTextView {

    public interface ContactChipListener {
        void onContactChipRemoved(UUID contactUuid);
    }

    private ContactChipListener listener;

    public ContactChip(Context context) {
        super(context, null);
        // The uuid is null if no contact was set.
        setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (listener != null) {
                listener.onContactChipRemoved(getContactUuid());
            }
        });
    }

    public void setListener(ContactChipListener listener) {
        this.listener = listener;
    }
}
