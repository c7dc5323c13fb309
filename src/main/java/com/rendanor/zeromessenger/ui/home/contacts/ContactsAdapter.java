/*
 * Shows the contacts list as three sections in order: an optional subscription info row at
 * position 0, then the invitations, then the contacts. getItemViewType, onBindViewHolder and
 * onItemClick all walk this layout the same way: skip row 0 if the header is shown, subtract the
 * invitation count, then index into contacts. Each contact row gets a ContactCellPresenter kept
 * per contact UUID. Status changes come back through onOnlineStatusChanged, which refreshes the
 * row and re-sorts so online contacts come first. setContacts and setInvitations replace a section
 * and refresh the header, whose counts depend on both.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.ui.AdapterList;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.home.contacts.viewholders.ContactCellViewHolder;
import com.rendanor.zeromessenger.ui.home.contacts.viewholders.InvitationCellViewHolder;
import com.rendanor.zeromessenger.ui.home.contacts.viewholders.SubscriptionInfoViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ContactsAdapter extends RecyclerView.Adapter<ClickableViewHolder> implements ClickableViewHolder.ItemClickListener, InvitationCellViewHolder.Listener, ContactCellPresenter.OnlineStatusListener {

    /**
     * Starts hidden, so row 0 is an invitation or contact until setSubscriptionInfoHidden(false)
     * is called.
     */
    private boolean subscriptionInfoHidden = true;
    private AdapterList<Contact> contacts;
    private AdapterList<Invitation> invitations;
    /**
     * One presenter per contact UUID, so a contact keeps its subscription and online flag while
     * its view holder is recycled.
     */
    private Map<UUID, ContactCellPresenter> contactPresenters = new HashMap<>();

    public interface ContactsAdapterListener {

        void onInvitationSelected(Invitation invitation);

        void showContactSheet(Contact contact);
    }

    private ContactsAdapterListener listener;
    private View.OnClickListener clickListener;
    private int subscriptionSlots;

    public ContactsAdapter(ContactsAdapterListener listener, View.OnClickListener clickListener, int subscriptionSlots) {
        this.listener = listener;
        this.clickListener = clickListener;
        this.subscriptionSlots = subscriptionSlots;

        // Gives the number of rows above the invitations section: only the header row, if it is
        // shown.
        invitations = new AdapterList<Invitation>(this) {
            @Override
            public int getHeaderCount() {
                return getSubscriptionInfoOffset();
            }
        };

        // Contacts sit below the header and all invitations; with the header shown and 3
        // invitations this returns 4.
        contacts = new AdapterList<Contact>(this) {
            @Override
            public int getHeaderCount() {
                return getSubscriptionInfoOffset() + getInvitationCount();
            }
        };
    }

    private int getInvitationCount() {
        if (invitations.isEmpty()) {
            return 0;
        }

        return invitations.size();
    }

    public int getSentInvitationCount() {
        return countSentInvitations(invitations);
    }

    /**
     * Returns invitation for a invitationUuid OR null if it cannot be found
     *
     * @return Invitation
     */
    public Invitation findInvitation(UUID invitationUuid) {
        for (Invitation full : invitations) {
            if (full.getInvitationUuid().equals(invitationUuid)) {
                return full;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // With the header shown, 2 invitations and 5 contacts, this gives 1 + 2 + 5 = 8 rows.
        int size = !subscriptionInfoHidden ? 1 : 0;

        if (!invitations.isEmpty()) {
            size += invitations.size();
        }

        return size + contacts.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (!subscriptionInfoHidden) {
            if (position == 0) {
                return R.id.contactsFreeSubscriptionViewType;
            }

            position--;
        }

        if (!invitations.isEmpty()) {
            // With the header shown and 2 invitations, positions 1 and 2 are invitations and
            // position 3 maps to contact index 0.
            if (position < invitations.size()) {
                return R.id.contactInvitationViewType;
            }
            position -= invitations.size();
        }

        if (position < contacts.size()) {
            return R.id.contactCellViewType;
        }

        // Positions past the end yield -1, which onCreateViewHolder rejects with an exception.
        return -1;
    }

    private static int countSentInvitations(List<Invitation> invites) {
        int count = 0;
        for (Invitation invite : invites) {
            // Only SentInvitation instances count; other invitation types add nothing.
            count += (invite instanceof SentInvitation) ? 1 : 0;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {

        if (!subscriptionInfoHidden) {
            if (position == 0) {
                ((SubscriptionInfoViewHolder) holder).bind(contacts.size() + countSentInvitations(invitations), subscriptionSlots, clickListener);
                return;
            }
            position--;
        }

        if (!invitations.isEmpty()) {
            if (position < invitations.size()) {
                holder.setItemClickListener(this);
                ((InvitationCellViewHolder) holder).bind(invitations.get(position));
                return;
            }

            position -= invitations.size();
        }

        if (position < contacts.size()) {
            holder.setItemClickListener(this);

            Contact contact = contacts.get(position);
            ContactCellPresenter presenter = contactPresenters.get(contact.getContactUuid());

            // A new presenter subscribes at once because cachedOnline is false. Rebinding an
            // existing presenter with an equal contact keeps its subscription and only refreshes
            // the name.
            if (presenter == null) {
                presenter = new ContactCellPresenter(contact, false, this);
                contactPresenters.put(contact.getContactUuid(), presenter);
            } else {
                presenter.bind(contact, false, this);
            }

            ((ContactCellViewHolder) holder).bind(presenter);
        }
    }

    public void unbindContacts() {
        // Stops each presenter's status stream; the presenters stay in the map.
        for (ContactCellPresenter presenter : contactPresenters.values()) {
            presenter.unbind();
        }
    }

    public int getContactCount() {
        return contacts.size();
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case R.id.contactCellViewType:
                return new ContactCellViewHolder(parent);
            case R.id.contactsFreeSubscriptionViewType:
                return new SubscriptionInfoViewHolder(parent);
            case R.id.contactInvitationViewType:
                return new InvitationCellViewHolder(parent, this);
        }

        throw new RuntimeException("Invalid viewType for ContactsAdapter");
    }

    private void sortContacts(List<? extends Contact> result) {

        // The comparator reads the presenters in swapped order to sort descending by online flag.
        // If c1 is online and c2 is not, Boolean.compare(false, true) is negative, so c1 comes
        // first. A contact with no presenter counts as offline. Collections.sort is stable, so
        // contacts with equal status keep their relative order.
        Collections.sort(result, (c1, c2) -> {
            ContactCellPresenter p1 = contactPresenters.get(c2.getContactUuid());
            ContactCellPresenter p2 = contactPresenters.get(c1.getContactUuid());
            return Boolean.compare(p1 != null && p1.online, p2 != null && p2.online);
        });
    }

    private int getSubscriptionInfoOffset() {
        return !subscriptionInfoHidden ? 1 : 0;
    }

    public void setInvitations(List<Invitation> freshInvitations) {

        // Sorts the caller's list in place with the latest expiry first: expiries 100 and 200
        // become 200, 100.
        Collections.sort(freshInvitations, (o1, o2) -> Long.compare(o2.getExpiry(), o1.getExpiry()));

        invitations.updateItems(freshInvitations, true, true);

        if (!subscriptionInfoHidden) {
            // The header's sent-invitation count may have changed, so row 0 is redrawn.
            notifyItemChanged(0);
        }
    }

    @Override
    public void onItemClick(int position) {
        // A plain click is handled as a short click with no view.
        onItemClick(null, position, false);
    }

    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {

        if (!subscriptionInfoHidden) {
            if (position == 0) {
                // Subscription info
                return;
            }
            position--;
        }

        if (!invitations.isEmpty()) {
            if (position < invitations.size()) {
                listener.onInvitationSelected(invitations.get(position));
                return;
            }

            position -= invitations.size();
        }

        // Ignores positions outside the contacts section, such as a click that arrives after the
        // list shrank.
        if (position < 0 || position >= contacts.size()) {
            return;
        }

        listener.showContactSheet(contacts.get(position));
    }

    public void setSubscriptionInfoHidden(boolean hidden) {

        // Returning when nothing changes avoids a spurious insert or remove notification for row
        // 0.
        if (hidden == subscriptionInfoHidden) {
            return;
        }

        if (hidden) {
            // The header only ever occupies row 0, so toggling it inserts or removes just that
            // row.
            notifyItemRemoved(0);
        } else {
            notifyItemInserted(0);
        }

        this.subscriptionInfoHidden = hidden;
    }

    public void setContacts(List<Contact> result) {
        sortContacts(result);

        contacts.updateItems(result, true, true);

        if (!subscriptionInfoHidden) {
            notifyItemChanged(0);
        }
    }

    @Override
    public void onOnlineStatusChanged(UUID contactUuid, boolean wasCached) {
        // Computes the adapter position of contact index 0 by skipping the header and the
        // invitations.
        int position = !subscriptionInfoHidden ? 1 : 0;
        position += invitations.isEmpty() ? 0 : invitations.size();

        int index = -1;
        for (int i = 0; i < contacts.size(); i++) {
            Contact contact = contacts.get(i);
            if (contact.getContactUuid().equals(contactUuid)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            // A UUID not in the current contacts list leaves every row untouched.
            notifyItemChanged(position + index);
        }

        // showOnlineStatus always passes true, so every status update re-sorts. The sort runs on a
        // copy, and contacts changes only through updateItems.
        if (wasCached) {
            // Re-sort so that online contacts come first
            ArrayList<Contact> result = new ArrayList<>(contacts);
            sortContacts(result);
            contacts.updateItems(result, true, true);
        }
    }
}
