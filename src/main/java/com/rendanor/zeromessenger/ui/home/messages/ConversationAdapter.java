/*
 * Drives the home conversation list: an optional setup banner at position 0, then pending group
 * conversations, then the remaining conversations, or in selection mode just groups followed by
 * conversations as selectable rows. Each method that maps an adapter position repeats the same
 * walk, subtracting the banner and group counts in turn, so the banner flag, the two AdapterLists
 * and the selection flag must agree across getItemCount, getItemViewType, onBindViewHolder and
 * onItemClick. Per-conversation ConversationItem view models are created on first bind, cached by
 * UUID, used to sort by activity timestamp, and disposed once their conversation is absent from a
 * setConversations call.
 */
package com.rendanor.zeromessenger.ui.home.messages;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.ui.AdapterList;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.ConversationCellViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.GroupConversationViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.PendingCellViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.SetupInfoViewHolder;
import com.rendanor.zeromessenger.ui.view.conversationstatus.ConversationStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ConversationAdapter extends RecyclerView.Adapter<ClickableViewHolder> implements ClickableViewHolder.ItemClickListener, ConversationItem.ConversationUpdateListener {
	/**
	 * Callbacks to the host: a long press asks it to enter selection mode, and a plain click on a
	 * group row or other row is forwarded through the matching method.
	 */
	public interface ConversationListener {
		void enterSelectionMode();
		void onGroupConversationClicked(GroupConversation conversation);
		void onConversationClicked(Conversation conversation);
	}

	private final Context context;
	private SetupInfoViewHolder.ActionListener setupListener;

	/**
	 * Created with the constructing thread's Looper, so refreshTask runs on that thread.
	 */
	private Handler handler;
	/**
	 * Banner contents; hasSetupInfo mirrors whether this is non-null and decides whether position
	 * 0 is the banner row.
	 */
	private HomeBannerState setupInfo;
	private boolean hasSetupInfo;

	private AdapterList<GroupConversation> groupConversations;
	private AdapterList<Conversation> conversations;

	private boolean selectionMode;
	/**
	 * Holds both group and normal conversations; entries are matched by equals when toggled, and
	 * the list is cleared when selection mode is switched off.
	 */
	private List<Conversation> selectedConversations;

	/**
	 * One view model per conversation UUID, filled on first bind and pruned by
	 * removeStaleViewModels; sortByActivity reads timestamps from it.
	 */
	private Map<UUID, ConversationItem> conversationViewModels = new HashMap<>();

	private ConversationListener listener;

	public ConversationAdapter(Context context, SetupInfoViewHolder.ActionListener actionListener, ConversationListener listener) {
		this.context = context;
		this.handler = new Handler();
		this.setupListener = actionListener;

		this.listener = listener;
		this.groupConversations = new AdapterList<GroupConversation>(this) {
			@Override
			public int getHeaderCount() {
				// Group rows are preceded only by the banner, so their offset is 0 or 1.
				int count = 0;
				if (hasSetupInfo)
					count++;

				return count;
			}
		};

		this.conversations = new AdapterList<Conversation>(this) {
			@Override
			public int getHeaderCount() {
				// Normal rows follow the banner and every group row; for example a banner plus 2
				// groups gives an offset of 3.
				return groupConversations.getHeaderCount() + groupConversations.size();
			}
		};

		this.selectedConversations = new ArrayList<>();
	}

	public void notifyConversationStatusChanged(UUID conversationUuid) {
		// The row is the index in conversations plus the rows above it; with the banner and 2
		// group rows, the conversation at index 4 is refreshed at position 7.
		int offset = 0;

		if (selectionMode) {
			offset += groupConversations.size();
		}

		if (hasSetupInfo) {
			offset++;
		}

		if (!groupConversations.isEmpty()) {
			offset += groupConversations.size();
		}

		int id = -1;
		for (int i = 0; i < conversations.size(); i++) {
			Conversation conversation = conversations.get(i);
			if (conversation.getConversationUuid().equals(conversationUuid)) {
				id = i;
				break;
			}
		}

		// Hides the item's indicator before the row is redrawn; nothing is notified when either
		// the conversation or its view model is missing.
		ConversationItem viewModel = conversationViewModels.get(conversationUuid);
		if (viewModel != null)
			viewModel.setIndicatorVisible(false);

		if (id != -1 && viewModel != null)
			notifyItemChanged(id + offset);
	}

	@Override
	public int getItemCount() {
		// Selection mode hides the banner, so only the two lists are counted.
		if (selectionMode) {
			return groupConversations.size() + conversations.size();
		}
		int count = 0;

		if (!groupConversations.isEmpty()) {
			count += groupConversations.size();
		}
		if (this.hasSetupInfo)
			count++;

		count += conversations.size();
		return count;
	}

	// View types: 1 pending group, 3 conversation, 5 selectable item, 6 setup info
	@Override
	public int getItemViewType(int position) {

		// In selection mode group and normal rows share view type 5, whose
		// GroupConversationViewHolder binds either kind.
		if (selectionMode) {
			if (position - 1 < (groupConversations.size() + conversations.size()))
				return 5;
			return -1;
		}

		if (this.hasSetupInfo) {
			if (position == 0)
				return 6;
			position--;
		}

		if (!groupConversations.isEmpty()) {
			if (position < groupConversations.size())
				return 1;
			position -= groupConversations.size();
		}

		if (position < conversations.size())
			return 3;

		return -1;
	}

	public List<Conversation> getSelectedConversations() {
		return selectedConversations;
	}

	@Override
	public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 1:
				return new PendingCellViewHolder(parent);
			case 5:
				return new GroupConversationViewHolder(parent);
			case 6:
				return new SetupInfoViewHolder(parent);
			case 3:
				return new ConversationCellViewHolder(parent);
			default:
				// Any type outside 1, 3, 5 and 6, such as the -1 returned past the end, is
				// rejected here.
				throw new RuntimeException("Invalid viewType for BaseConversationAdapter");
		}
	}

	private void sortByActivity(List<? extends Conversation> items) {
		// The comparator swaps its arguments, so the list ends newest first: timestamps 100 for o1
		// and 200 for o2 give compare(200, 100) = 1 and o2 sorts ahead. A conversation without a
		// view model or status counts as Long.MAX_VALUE and so lands before all dated ones.
		Collections.sort(items, (o1, o2) -> {
			ConversationItem info1 = conversationViewModels.get(o1.getConversationUuid());
			ConversationItem info2 = conversationViewModels.get(o2.getConversationUuid());
			ConversationStatusInfo status1 = info2 == null ? null : info2.status;
			ConversationStatusInfo status2 = info1 == null ? null : info1.status;
			return Long.compare(status1 == null ? Long.MAX_VALUE : status1.timestampMillis, status2 == null ? Long.MAX_VALUE : status2.timestampMillis);
		});
	}

    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Sorts a copy and hands it to updateItems instead of sorting the live list in place.
            List<Conversation> sortedList = new ArrayList<>(conversations);
            sortByActivity(sortedList);
            conversations.updateItems(sortedList, true, true);
        }
    };

	@Override
	public void onBindViewHolder(ClickableViewHolder holder, int position) {
		// Selection rows start at position 0 with the groups because the banner is not shown.
		if (selectionMode) {
			if (position < groupConversations.size()) {
				holder.setItemClickListener(this);
				GroupConversation groupItem = groupConversations.get(position);
				((GroupConversationViewHolder) holder).bindGroup(groupItem, selectedConversations.contains(groupItem));
				return;
			}
			position -= groupConversations.size();
			if (position < conversations.size()) {
				holder.setItemClickListener(this);
				Conversation conversation = conversations.get(position);
				ConversationItem item = conversationViewModels.get(conversation.getConversationUuid());
				((GroupConversationViewHolder) holder).bindSelected(item, selectedConversations.contains(conversation));
			}
			return;
		}
		if (this.hasSetupInfo) {
			if (position == 0) {
				((SetupInfoViewHolder) holder).bind(setupInfo, setupListener);
				return;
			}
			position--;
		}

		if (!groupConversations.isEmpty()) {
			if (position < groupConversations.size()) {
				holder.setItemClickListener(this);
				((PendingCellViewHolder) holder).bind(groupConversations.get(position));
				return;
			}
			position -= groupConversations.size();
		}
		if (position < conversations.size()) {
			holder.setItemClickListener(this);
			Conversation conversation = conversations.get(position);
			ConversationItem item = conversationViewModels.get(conversation.getConversationUuid());
			// The adapter passes itself as listener so the new item's updates reach
			// onConversationUpdated.
			if (item == null) {
				item = new ConversationItem((GhostApplication) context.getApplicationContext(), conversation, this);
				conversationViewModels.put(conversation.getConversationUuid(), item);
			}

			((ConversationCellViewHolder) holder).bind(item);
		}
	}

	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
		if (!this.selectionMode) {
			// Leaving selection mode drops the selection; entering keeps whatever a long press
			// already added.
			selectedConversations.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public void onItemClick(View view, int position, boolean longPress) {
		if (selectionMode) {
			if (position < groupConversations.size()) {
				Conversation groupConversation = groupConversations.get(position);
				// remove returns false when the item was not selected, so this pair toggles the
				// selection.
				if (!selectedConversations.remove(groupConversation))
					selectedConversations.add(groupConversation);
				notifyItemChanged(position);
				return;
			}
			position -= groupConversations.size();
            Conversation normalConversation = conversations.get(position);
			if (!selectedConversations.remove(normalConversation))
				selectedConversations.add(normalConversation);
			// Position was reduced to an index in conversations, so the group count is added back
			// to get the row.
			notifyItemChanged(groupConversations.size() + position);
			return;
		}
		// A long press seeds the selection with the pressed row before the host switches into
		// selection mode; a long press on the banner is ignored.
		if (longPress) {
			if (hasSetupInfo) {
				if (position == 0)
					return;
				position--;
			}
			if (!groupConversations.isEmpty()) {
				if (position < groupConversations.size()) {
					selectedConversations.add(groupConversations.get(position));
					listener.enterSelectionMode();
					return;
				}
				position -= groupConversations.size();
			}
			if (position < conversations.size()) {
				selectedConversations.add(conversations.get(position));
				listener.enterSelectionMode();
			}
		} else {
			// Same position walk as onBindViewHolder: banner clicks are ignored, and group rows
			// and other rows go to separate callbacks.
			if (hasSetupInfo) {
				if (position == 0)
					return;
				position--;
			}
			if (!groupConversations.isEmpty()) {
				if (position < groupConversations.size()) {
					listener.onGroupConversationClicked(groupConversations.get(position));
					return;
				}
				position -= groupConversations.size();
			}
			if (position < conversations.size()) {
				listener.onConversationClicked(conversations.get(position));
			}
		}
	}

	public void setSetupInfo(HomeBannerState setupInfo) {
		// null hides the banner; the transition picks insert, change or remove at position 0, and
		// nothing is sent when it was hidden and stays hidden.
		boolean hadSetupInfo = this.hasSetupInfo;
		this.hasSetupInfo = setupInfo != null;
		this.setupInfo = setupInfo;
		if (!hadSetupInfo && this.hasSetupInfo)
			notifyItemInserted(0);
		else if (hadSetupInfo) {
			if (this.hasSetupInfo)
				notifyItemChanged(0);
			else
				notifyItemRemoved(0);
		}
	}

	public void setConversations(List<GroupConversation> grouped, List<Conversation> conversations) {
		int previousGroupedCount = groupConversations.size();

		// Groups are sorted by activity before being handed over, like the main list.
		sortByActivity(grouped);
		groupConversations.updateItems(grouped, true, true);
		// Group rows start right after the banner, at 1 or 0.
		int groupHeaderId = hasSetupInfo ? 1 : 0;
		// Notifies only when groups are present now or were before; while groups stay present only
		// the first group row is reported changed here.
		if (!groupConversations.isEmpty() || previousGroupedCount != 0) {

			if (groupConversations.isEmpty())
				notifyItemRangeRemoved(groupHeaderId, groupConversations.size());
			else if (previousGroupedCount == 0)
				notifyItemRangeInserted(groupHeaderId, groupConversations.size());
			else
				notifyItemChanged(groupHeaderId);
		}

		// Pruning runs before sorting, so the map holds only conversations still listed when
		// sortByActivity reads it.
		removeStaleViewModels(conversations);

		sortByActivity(conversations);
		this.conversations.updateItems(conversations, true, true);
	}

	private void removeStaleViewModels(List<Conversation> conversations) {
		// Walks the entry set with an explicit iterator so iterator.remove can drop entries
		// without a ConcurrentModificationException.
		Set<Map.Entry<UUID, ConversationItem>> viewModelSet = conversationViewModels.entrySet();
		Iterator<Map.Entry<UUID, ConversationItem>> iterator = viewModelSet.iterator();

		while (iterator.hasNext()) {
			Map.Entry<UUID, ConversationItem> item = iterator.next();
			boolean found = false;
			for (int i = 0; i < conversations.size(); i++) {
				if (conversations.get(i).getConversationUuid().equals(item.getKey()))
					found = true;
			}
			if (!found) {
				// Disposes the view model's subscriptions before removing it, so a dropped
				// conversation stops delivering updates.
				item.getValue().subscriptions.dispose();
				iterator.remove();
			}
		}
	}

	/**
	 * Each update posts refreshTask 200 ms later as its own run; itemOrderChanged is not
	 * consulted.
	 */
	@Override
	public void onConversationUpdated(UUID conversationUuid, boolean itemOrderChanged) {
		// May be time to reorder the conversations
		handler.postDelayed(refreshTask, 200);
	}
}
