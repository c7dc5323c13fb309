/*
 * Shows the contacts picked so far as chips in a flow layout, plus an invite button whose label
 * carries the count. The button is enabled only when more than one contact is picked. Each bind
 * makes the chips match the given list: chips no longer listed are removed, listed ones already
 * shown stay, and the rest are taken from a per-contact cache or created. The view fields are
 * assigned by the binding class and must be set before bindInvites runs. A button click goes to
 * whichever listener the latest bind stored.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.view.ContactChip;
import com.velterio.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InviteCellViewHolder extends ClickableViewHolder {

    FlowLayout mChipsLayout;
    TextView mInviteButton;

    private InviteListener listener;
    /**
     * Keeps every chip this holder has created, keyed by contact. Entries are never removed, so a
     * contact who is dropped and later picked again gets the same chip instance back.
     */
    private Map<UUID, ContactChip> chipsByUuid = new HashMap<>();

    public InviteCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_invite_cell);
    }

    public void bindInvites(InviteListener listener, ContactChip.ContactChipListener chipListener, List<UUID> contactUuids) {
        this.listener = listener;

        updateChips(chipListener, contactUuids);

        mInviteButton.setText(getStringRes(R.string.invite_x_people_format, contactUuids.size()));
        // With one contact the label shows 1 but the button stays disabled; with two or more it is
        // enabled.
        mInviteButton.setEnabled(contactUuids.size() > 1);
    }

    void onClickInviteButton() {
        if (listener != null) {
            listener.onInvite();
        }
    }

    private void updateChips(ContactChip.ContactChipListener chipListener, List<UUID> contactUuids) {
        // remove any contacts who are no longer selected
        List<ContactChip> chipsToRemove = new ArrayList<>();
        // Contacts whose chips are already in the layout; the second loop skips them so no contact
        // ever gets two chips.
        List<UUID> chipsToLeave = new ArrayList<>();
        for (int i = 0; i < mChipsLayout.getChildCount(); i++) {
            // The cast assumes every child of the layout is a ContactChip.
            ContactChip contactChip = (ContactChip) mChipsLayout.getChildAt(i);
            if (!contactUuids.contains(contactChip.getContactUuid())) {
                chipsToRemove.add(contactChip);
            } else {
                chipsToLeave.add(contactChip.getContactUuid());
            }
        }
        // Removal waits until the scan ends because removing inside the index loop would shift
        // later children down and skip one.
        for (ContactChip chipToRemove : chipsToRemove) {
            mChipsLayout.removeView(chipToRemove);
        }

        // add new contacts
        for (UUID uuid : contactUuids) {
            // Example: the layout holds A and B and the list is [B, C]. A is removed, B stays, and
            // C is appended after B. New chips always go at the end, so the order of kept chips
            // does not follow the list.
            if (!chipsToLeave.contains(uuid)) {
                ContactChip chip = chipsByUuid.get(uuid);
                if (chip == null) {
                    chip = new ContactChip(itemView.getContext());
                    // The listener is set only when the chip is created, so a cached chip keeps
                    // the chip listener from its first bind.
                    chip.setListener(chipListener);
                    chip.setContactUuid(uuid);
                    chipsByUuid.put(uuid, chip);
                }
                mChipsLayout.addView(chip);
            }
        }
    }

    public interface InviteListener {
        void onInvite();
    }
}
