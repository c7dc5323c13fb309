/*
 * Feeds a RecyclerView with one header row followed by the accepted members of a group.
 * updateContacts rebuilds the list: it adds the host as a synthetic entry with id 0, removes
 * members who have not accepted, and moves the current user to the top. setSelectionMask supplies
 * an int whose bit i marks the contact at list index i as online. Clicks go to
 * ContactClickListener only when the list is editable, and never for the host entry.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.ui.AdapterList;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.startnew.viewholders.UnstarredHeaderViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class GroupInfoAdapter extends RecyclerView.Adapter<ClickableViewHolder>
    implements ClickableViewHolder.ItemClickListener {

  /**
   * Receives member clicks forwarded from onItemClick.
   */
  private ContactClickListener listener;
  private AdapterList<GroupContact> contacts;
  /**
   * Online flags indexed by contact position after the header, one bit per contact.
   */
  private int selectionMask;
  /**
   * Set by updateContacts; only an editable list gets click listeners.
   */
  private boolean editable;
  /**
   * Id of the current user's entry; that row is drawn as online and marked as the user's own.
   */
  private int myGroupContactId;

  public GroupInfoAdapter(ContactClickListener listener) {
    this.listener = listener;
    contacts = new AdapterList<GroupContact>(this) {
      // Declares one header row to AdapterList, matching the single row that getItemCount adds.
      @Override public int getHeaderCount() {
        return 1;
      }
    };
  }

  @Override public int getItemViewType(int position) {
    // Position 0 is always the header type 0; every other row is a contact of type 1.
    if (position == 0) {
      return 0;
    }
    return 1;
  }

  @Override public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        return new UnstarredHeaderViewHolder(parent);
      case 1:
        return new GroupInfoContactViewHolder(parent);
    }
    // Reached only for a view type other than 0 or 1.
    throw new RuntimeException("Invalid viewType for GroupInfoAdapter");
  }

  @Override public void onBindViewHolder(ClickableViewHolder holder, int position) {
    // Position 0 is the header; contacts start at 1.
    if (position == 0) {
      return;
    }
    // Converts the adapter position to a contact index, so that adapter position 3 reads
    // contacts.get(2).
    position--;
    if (position < contacts.size()) {
      // Passing null when the list is not editable leaves contact rows unclickable.
      holder.setItemClickListener(editable ? this : null);
      // Example: with a mask of 0b101, contact indexes 0 and 2 are online and index 1 is not.
      boolean isOnline = (selectionMask & (1 << position)) != 0;
      GroupContact contact = contacts.get(position);
      // The user's own row is shown online regardless of the mask bit.
      boolean myContact = contact.getGroupContactId() == myGroupContactId;
      ((GroupInfoContactViewHolder) holder).bind(contact, myContact || isOnline, myContact);
    }
  }

  @Override public int getItemCount() {
    // One header row plus each contact.
    return contacts.size() + 1;
  }

  public void setSelectionMask(int selectionMask) {
    this.selectionMask = selectionMask;
    notifyDataSetChanged();
  }

  /**
   * Works on a copy, so the caller's list is not changed by the insert, filter or reorder below.
   */
  public void updateContacts(boolean editable, List<GroupContact> groupContacts, Contact hostContact, int myGroupContactId) {
    this.editable = editable;
    this.myGroupContactId = myGroupContactId;
    List<GroupContact> contactList = new ArrayList<>(groupContacts);
    if (hostContact != null) {
      // The synthetic host entry has id 0 and always reports itself as accepted, so the filter
      // below keeps it. Its setters throw because it is only a view over hostContact.
      contactList.add(0, new GroupContact() {
        @Override public int getGroupContactId() {
          return 0;
        }

        @Override public UUID getContactUuid() {
          return hostContact.getContactUuid();
        }

        @Override public String getNickname() {
          return hostContact.getName();
        }

        @Override public void setHasAccepted(boolean hasAccepted) {
          throw new IllegalStateException("Can't set accepted on host");
        }

        @Override public boolean hasAccepted() {
          return true;
        }

        @Override public void setNickname(String nickname) {
          throw new IllegalStateException("Can't set nickname on host");
        }
      });
    }

    Iterator<GroupContact> iterator = contactList.iterator();
    while (iterator.hasNext()) {
      // Drops members who have not accepted yet.
      if (!iterator.next().hasAccepted()) {
        iterator.remove();
      }
    }

    // Move the current user's entry to the top of the list.
    Iterator<GroupContact> iterator2 = contactList.iterator();
    // Only the first match is moved. Example: ids [0, 3, 5] with myGroupContactId 5 become [5, 0,
    // 3].
    while (iterator2.hasNext()) {
      GroupContact contact = iterator2.next();
      if (contact.getGroupContactId() == myGroupContactId) {
        iterator2.remove();
        contactList.add(0, contact);
        break;
      }
    }

    contacts.setItems(contactList);
  }

  @Override public void onItemClick(View view, int position, boolean longPress) {
    // Shifts the adapter position past the header, in the same way as onBindViewHolder.
    position--;
    // Entries with id 0, such as the synthetic host, never open the contact dialog.
    if (position < contacts.size() && contacts.get(position).getGroupContactId() != 0) {
      listener.onContactClick(contacts.get(position));
    }
  }

  public interface ContactClickListener {
    void onContactClick(GroupContact contact);
  }
}
