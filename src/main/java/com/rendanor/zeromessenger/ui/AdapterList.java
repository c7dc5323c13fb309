/*
 * A list that mirrors a RecyclerView adapter's data. Each insert, change, remove or move edits the
 * backing ArrayList and can send the matching notify call to the adapter, with the position
 * shifted past getHeaderCount() header rows. updateItems reconciles the list with a new list by
 * equals: it first removes missing items, then inserts or moves items into their new order, so the
 * adapter is told about each step.
 */
package com.rendanor.zeromessenger.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterList<T> extends ArrayList<T> {

  private RecyclerView.Adapter adapter;

  public AdapterList(RecyclerView.Adapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Number of rows the adapter shows before the first list item; list index i is adapter position
   * i + getHeaderCount().
   */
  public abstract int getHeaderCount();

  public void insertItem(int position, T item, boolean notifyAdapter) {
    add(position, item);
    if (notifyAdapter) {
      adapter.notifyItemInserted(position + getHeaderCount());
    }
  }

  public void changeItem(int position, T item, boolean notifyAdapter) {
    set(position, item);
    if (notifyAdapter) {
      adapter.notifyItemChanged(position + getHeaderCount());
    }
  }

  /**
   * Takes an adapter position, not a list index, and subtracts the header rows before reading the
   * list.
   */
  public T getItem(int position) {
    return get(position - getHeaderCount());
  }

  public void removeItem(int position, boolean notifyAdapter) {
    remove(position);
    if (notifyAdapter) {
      adapter.notifyItemRemoved(position + getHeaderCount());
    }
  }

  public void moveItem(int from, int to, boolean notifyAdapter) {
    add(to, remove(from));
    if (notifyAdapter) {
      adapter.notifyItemMoved(
          from + getHeaderCount(),
          to + getHeaderCount()
      );
    }
  }

  /**
   * Always notifies the adapter.
   */
  public void changeItem(int position, T item) {
    changeItem(position, item, true);
  }

  public void setItems(List<T> items) {
    updateItems(items, true, true);
  }

  public void setItems(List<T> items, boolean notifyAdapter) {
    updateItems(items, notifyAdapter, false);
  }

  /**
   * Example: list [A,B,C], items [C,A]. The backward pass removes B at index 1, leaving [A,C];
   * walking backward keeps the lower indices valid while items are removed. The forward pass finds
   * C at 1 for i=0 and moves it to 0, giving [C,A]. A is then already at 1, so it is only changed
   * when updateExistingItems is true.
   */
  public void updateItems(List<T> items, boolean notifyAdapter, boolean updateExistingItems) {
    for (int i=size()-1; i>=0; i--) {
      if (indexOfItem(items, get(i)) < 0) {
        removeItem(i, notifyAdapter);
      }
    }

    // Positions before i already match items, so an item that is found sits at i or later and is
    // moved up to i.
    for (int i=0; i<items.size(); i++) {
      T item = items.get(i);
      int currentPosition = indexOfItem(this, item);

      if (currentPosition < 0) {
        insertItem(i, item, notifyAdapter);
      } else if (currentPosition != i) {
        moveItem(currentPosition, i, notifyAdapter);

        if (updateExistingItems) {
          changeItem(i, item); // Rebind view holders
        }
      } else if (updateExistingItems) {
        changeItem(currentPosition, item); // Rebind view holders
      }
    }
  }

  /**
   * Linear search by equals on the given item, returning the first match or -1; a null item throws
   * NullPointerException.
   */
  private int indexOfItem(List<T> list, T item) {
    for (int i=0; i<list.size(); i++) {
      if (item.equals(list.get(i))) {
        return i;
      }
    }
    return -1;
  }
}
