/*
 * Backs a RecyclerView for picking contacts, laid out in one of two ways. In the sectioned layout,
 * row 0 is an invite cell. A starred header and the starred contacts follow if there are any, then
 * an unstarred header and the unstarred contacts if there are any. getItemCount, getItemViewType,
 * onBindViewHolder, onItemClick and onContactChipRemoved all walk these same offsets, so they must
 * change together. In group mode each row is one contact from groupContacts. Clicks and chip
 * removals toggle a contact in selectedContacts and redraw every row.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.ui.AdapterList;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.startnew.viewholders.InviteCellViewHolder;
import com.rendanor.zeromessenger.ui.startnew.viewholders.SelectGroupContactViewHolder;
import com.rendanor.zeromessenger.ui.startnew.viewholders.StarredHeaderViewHolder;
import com.rendanor.zeromessenger.ui.startnew.viewholders.UnstarredHeaderViewHolder;
import com.rendanor.zeromessenger.ui.view.ContactChip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class SelectContactsAdapter extends RecyclerView.Adapter<ClickableViewHolder> implements ClickableViewHolder.ItemClickListener, ContactChip.ContactChipListener {

  private List<Contact> starredContacts;
  private List<Contact> unstarredContacts;
  /**
   * Its header count is 0, so adapter positions index it directly.
   */
  private AdapterList<Contact> groupContacts;
  /**
   * The one invite holder is created once and then handed back for every view type 5 request.
   */
  private InviteCellViewHolder inviteCell;
  private InviteCellViewHolder.InviteListener inviteListener;
  private List<Contact> selectedContacts;
  private List<Contact> allContacts;
  private boolean groupMode;
  /**
   * Rows are bound as not selectable once this many contacts are selected; with 3 and 3 selected,
   * selectable is false.
   */
  private final int maxSelectable;

  public SelectContactsAdapter(InviteCellViewHolder.InviteListener inviteListener, int max) {
    this.inviteListener = inviteListener;
    starredContacts = new ArrayList<>();
    unstarredContacts = new ArrayList<>();
    selectedContacts = new ArrayList<>();
    groupContacts = new AdapterList<Contact>(this) {
      @Override
      public int getHeaderCount() {
        return 0;
      }
    };
    maxSelectable = max;
  }

  @Override
  public void onBindViewHolder(ClickableViewHolder holder, int position) {
    // Worked out once per bind from the current selection size.
    boolean selectable = selectedContacts.size() < maxSelectable;
    if (groupMode) {
      holder.setItemClickListener(this);
      Contact contact = groupContacts.get(position);
      ((SelectGroupContactViewHolder) holder).bindContact(
        contact,
        selectedContacts.contains(contact),
        selectable
      );
      return;
    }
    // The invite cell gets the UUIDs of the selected contacts and this adapter as its chip
    // listener.
    if (position == 0) {
      List<UUID> uuids = new ArrayList<>(selectedContacts.size());
      for (Contact selectedContact : selectedContacts) {
        uuids.add(selectedContact.getContactUuid());
      }
      inviteCell.bindInvites(inviteListener, this, uuids);
      return;
    }
    // With 2 starred and 3 unstarred contacts, rows are: 0 invite, 1 starred header, 2-3 starred,
    // 4 unstarred header, 5-7 unstarred. Position 5 becomes 4, then 3 after the header, then 1
    // after the two starred, then unstarred index 0.
    position = position - 1;
    if (!starredContacts.isEmpty()) {
      if (position == 0) {
        // Header rows need no binding.
        return;
      } else {
        position = position - 1;
      }
      if (position < starredContacts.size()) {
        holder.setItemClickListener(this);
        Contact contact = starredContacts.get(position);
        ((SelectGroupContactViewHolder) holder).bindContact(
          contact,
          selectedContacts.contains(contact),
          selectable
        );
        return;
      } else {
        position = position - starredContacts.size();
      }
    }
    if (!unstarredContacts.isEmpty()) {
      if (position == 0) {
        return;
      } else {
        position = position - 1;
      }
      if (position < unstarredContacts.size()) {
        holder.setItemClickListener(this);
        Contact contact = unstarredContacts.get(position);
        ((SelectGroupContactViewHolder) holder).bindContact(
          contact,
          selectedContacts.contains(contact),
          selectable
        );
      }
    }
  }

  /**
   * Returns the live list, so callers see later toggles, and changes they make affect the adapter.
   */
  public List<Contact> getSelectedContacts() {
    return selectedContacts;
  }

  @Override
  public void onContactChipRemoved(UUID uuid) {
    for (Contact contact : selectedContacts) {
      if (contact.getContactUuid().equals(uuid)) {
        if (groupMode) {
          int index = groupContacts.indexOf(contact);
          toggleSelection(contact, index);
        } else if (starredContacts.contains(contact)) {
          // The first starred contact, index 0, maps to row 2.
          int index = starredContacts.indexOf(contact) + 1 + 1; // offset for invite and header
          toggleSelection(contact, index);
        } else if (unstarredContacts.contains(contact)) {
          // With 2 starred contacts, unstarred index 0 gives 2 + 1 + 2 + 0 = 5, which is the row
          // of the first unstarred contact.
          int index = 2 + (starredContacts.isEmpty() ? 0 : 1) + starredContacts.size() + unstarredContacts.indexOf(contact);
          toggleSelection(contact, index);
        }
        // Stops after the first match; continuing the for-each after toggleSelection removed an
        // element would throw ConcurrentModificationException.
        return;
      }
    }
  }

  @Override
  public int getItemCount() {
    if (!groupMode) {
      return 1 // the invite cell
          + (starredContacts.isEmpty() ? 0 : starredContacts.size() + 1)
          + (unstarredContacts.isEmpty() ? 0 : unstarredContacts.size() + 1);
    }
    return groupContacts.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (groupMode) {
      return 0;
    }
    if (position == 0) {
      return 5;
    }
    position = position - 1;
    if (!starredContacts.isEmpty()) {
      if (position == 0) {
        return 1;
      } else {
        position = position - 1;
      }
      if (position < starredContacts.size()) {
        return 2;
      } else {
        position = position - starredContacts.size();
      }
    }
    if (!unstarredContacts.isEmpty()) {
      if (position == 0) {
        return 3;
      } else if (position - 1 < unstarredContacts.size()) {
        return 4;
      }
    }
    return -1;
  }

  @Override
  public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
      // All three contact types share one holder class.
      case 2:
      case 4:
        return new SelectGroupContactViewHolder(parent);
      case 1:
        return new StarredHeaderViewHolder(parent);
      case 3:
        return new UnstarredHeaderViewHolder(parent);
      case 5:
        if (inviteCell == null) {
          inviteCell = new InviteCellViewHolder(parent);
        }
        return inviteCell;
    }
    // Reached for -1 or any other unknown type.
    throw new RuntimeException("Invalid viewType for SelectContactAdapter");
  }

  /**
   * Sorts the caller's own list in place by name with String.compareTo, which is case-sensitive; a
   * null name throws NullPointerException.
   */
  public void setContacts(List<Contact> contacts) {
    allContacts = contacts;
    Collections.sort(allContacts, (c1, c2) -> c1.getName().compareTo(c2.getName()));
    // Splitting the sorted list keeps name order within each section.
    if (!groupMode) {
      starredContacts.clear();
      unstarredContacts.clear();
      for (Contact contact : allContacts) {
        if (contact.isStarred()) {
          starredContacts.add(contact);
        } else {
          unstarredContacts.add(contact);
        }
      }
      notifyDataSetChanged();
    } else {
      groupContacts.setItems(new ArrayList(contacts), false);
      notifyDataSetChanged();
    }
  }

  @Override
  public void onItemClick(View view, int position, boolean longClick) {
    if (longClick) return;
    if (groupMode) {
      Contact contact = groupContacts.get(position);
      toggleSelection(contact, position);
      return;
    }
    position = position - 1; // offset for invite cell
    if (!starredContacts.isEmpty()) {
      position = position - 1; // offset for "starred" header
      // The bounds check skips the header (-1) and rows past the starred section.
      if (position >= 0 && position < starredContacts.size()) {
        Contact contact = starredContacts.get(position);
        // The row index is rebuilt by adding back the invite and header offsets; starred index 1
        // gives row 3.
        toggleSelection(contact, position + 1 + 1);
      }
      // This runs even after a match; the result is then negative, so the unstarred branch cannot
      // match too.
      position = position - starredContacts.size();
    }
    if (!unstarredContacts.isEmpty()) {
      position = position - 1; // offset for unstarred header
      if (position >= 0 && position < unstarredContacts.size()) {
        Contact contact = unstarredContacts.get(position);
        toggleSelection(contact, position + 1 + 1 + (starredContacts.isEmpty() ? 0 : 1) + starredContacts.size());
      }
    }
  }

  /**
   * Membership uses Contact equality through contains and remove. A full redraw is needed because
   * every row's selectable flag depends on the selection count.
   */
  private void toggleSelection(Contact contact, int position) {
    if (!selectedContacts.contains(contact)) {
      selectedContacts.add(contact);
    } else {
      selectedContacts.remove(contact);
    }
    notifyDataSetChanged();
  }
}
