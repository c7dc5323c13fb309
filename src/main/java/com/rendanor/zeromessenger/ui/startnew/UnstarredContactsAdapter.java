/*
 * Shows contacts in a RecyclerView with online contacts sorted ahead of offline ones. Each contact
 * gets a ContactCellPresenter, cached by UUID, that is created on first bind and rebound
 * afterwards. Presenters report status changes through onOnlineStatusChanged, which refreshes the
 * row and may re-sort. Short clicks go to the supplied listener, and unbindContacts releases every
 * cached presenter.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.ui.AdapterList;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.home.contacts.ContactCellPresenter;
import com.rendanor.zeromessenger.ui.startnew.viewholders.UnstarredCellViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UnstarredContactsAdapter extends RecyclerView.Adapter<ClickableViewHolder> implements ClickableViewHolder.ItemClickListener, ContactCellPresenter.OnlineStatusListener {

  private AdapterList<Contact> contacts;

  private Map<UUID, ContactCellPresenter> contactPresenters = new HashMap<>();

  private ContactClickListener clickListener;

  public UnstarredContactsAdapter(ContactClickListener clickListener) {
    this.clickListener = clickListener;
    // A header count of zero means adapter positions map directly to list indices.
    contacts = new AdapterList<Contact>(this) {
      @Override
      public int getHeaderCount() {
        return 0;
      }
    };
    setHasStableIds(true);
  }

  // online contacts first
  private void sortStarredFirst(List<? extends Contact> contacts) {
    // The comparator compares c2's status against c1's, so online sorts first. For example, c1
    // offline and c2 online gives compare(true, false) = 1, which places c1 after c2. Contacts
    // without a presenter count as offline, and the stable sort keeps ties in their incoming
    // order.
    Collections.sort(contacts, (c1, c2) -> {
      ContactCellPresenter p1 = contactPresenters.get(c2.getContactUuid());
      ContactCellPresenter p2 = contactPresenters.get(c1.getContactUuid());
      return Boolean.compare(p1 != null && p1.online, p2 != null && p2.online);
    });
  }

  @Override
  public void onBindViewHolder(ClickableViewHolder holder, int position) {
    holder.setItemClickListener(this);
    Contact contact = contacts.get(position);
    ContactCellPresenter presenter = contactPresenters.get(contact.getContactUuid());
    if (presenter == null) {
      presenter = new ContactCellPresenter(contact, false, this);
      contactPresenters.put(contact.getContactUuid(), presenter);
    } else {
      presenter.bind(contact, false, this);
    }
    ((UnstarredCellViewHolder) holder).bindContact(contact);
  }

  public void unbindContacts() {
    for (ContactCellPresenter presenter : contactPresenters.values()) {
      presenter.unbind();
    }
  }

  @Override
  public int getItemCount() {
    return contacts.size();
  }

  @Override
  public long getItemId(int position) {
    Contact contact = contacts.getItem(position);
    // The id derives from the UUID, so it follows the contact across re-sorts, as setHasStableIds
    // requires.
    return contact.getContactUuid().hashCode();
  }

  @Override
  public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new UnstarredCellViewHolder(parent);
  }

  public void submitContacts(List<Contact> starredContacts) {
    // This sorts the caller's list in place. Presenters exist only for contacts already bound, so
    // on a first submit every contact counts as offline.
    sortStarredFirst(starredContacts);
    contacts.updateItems(starredContacts, true, true);
  }

  @Override
  public void onItemClick(View view, int position, boolean longClick) {
    if (longClick) return;
    clickListener.onContactClick(contacts.get(position));
  }

  @Override
  public void onOnlineStatusChanged(UUID contactUuid, boolean changeKey) {
    int position = -1;
    // If the contact is not in the list, no row is refreshed.
    for (int i=0; i< contacts.size(); i++) {
      if (contacts.get(i).getContactUuid().equals(contactUuid)) {
        position = i;
        break;
      }
    }
    if (position != -1) {
      notifyItemChanged(0 + position); // offset by header
    }
    if (changeKey) { // key changed, so position might change
      // The copy is sorted so that the adapter's list is replaced only through updateItems.
      List<Contact> contacts = new ArrayList<>(this.contacts);
      sortStarredFirst(contacts);
      this.contacts.updateItems(contacts, true, true);
    }
  }

  public interface ContactClickListener {
    void onContactClick(Contact contact);
  }

}
