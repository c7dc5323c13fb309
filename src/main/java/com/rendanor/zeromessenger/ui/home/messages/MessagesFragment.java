/*
 * Hosts the home message list: it owns a ConversationAdapter, receives conversation lists and
 * banner state from its presenters, splits the lists into pending groups and the rest, and turns
 * clicks into navigator calls. A long press enters a selection mode that changes the toolbar,
 * shows the delete menu item and switches the adapter; back or a confirmed delete leaves it.
 * Navigators are set on attach and cleared on detach, presenters are injected and passed to d_2 on
 * save, view destruction and destruction, and onCreate records saved state and an id before
 * reading its arguments.
 */
package com.rendanor.zeromessenger.ui.home.messages;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListView;
import com.rendanor.zeromessenger.ui.BaseCallActivity;
import com.rendanor.zeromessenger.ui.home.BaseFabFragment;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupView;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.SetupInfoViewHolder;
import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import d.c.d_2;
import g.a.a.b.b_2;
import app.di.InjectorHolder;

public class MessagesFragment extends BaseFabFragment implements SetupView, ConversationListView, ConversationAdapter.ConversationListener, SetupInfoViewHolder.ActionListener, b_2 {
	public interface ConversationNavigator {
		void openAddContact();

		void startNewGroupConversation();

		void startGroupInfo(UUID conversationUuid);

		void openGroupConversationById(UUID conversationUuid);

		void openConversation(UUID otherUserId);
	}

	/**
	 * Maps each FAB label string id to its icon; the string id also becomes the button's view id,
	 * which handleClick switches on.
	 */
	private static SparseIntArray labelIcons = new SparseIntArray(4);

	static {
		labelIcons.put(com.rendanor.zeromessenger.R.string.new_conversation, R.drawable.messages_filled);
		labelIcons.put(R.string.new_group_conversation, R.drawable.ic_contact);
	}

	SetupPresenter setupPresenter;

	ConversationListPresenter conversationsPresenter;

	ConversationNavigator navigator;

	SettingsFragment.SettingsPresenter settingsNavigator;
	
	private ConversationAdapter adapter;

	private boolean selectionMode;

	RecyclerView mRecyclerView;

	/**
	 * Set from the fragment arguments in onCreate and consumed once in onViewCreated.
	 */
	UUID directConversationUuid;

	private String weavedId;

	private Bundle weavedState;

	/**
	 * Set by onSaveInstanceState and returned from a().
	 */
	private boolean stateSaved;

	/**
	 * Reverses enterSelectionMode: restores the title and title-only action bar, re-runs
	 * onPrepareOptionsMenu to hide delete, and makes the adapter clear its selection.
	 */
	private void exitSelectionMode() {
		selectionMode = false;
		setToolbarTitle("Messages");

		ActionBar actionBar = ((BaseCallActivity) getActivity()).getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
		getHostActivity().invalidateOptionsMenu();
		adapter.setSelectionMode(false);
	}

	@Override
	public void enterSelectionMode() {
		// Called by the adapter after a long press has already added the first selected row;
		// home-as-up replaces the title display.
		selectionMode = true;

		setToolbarTitle(getString(com.rendanor.zeromessenger.R.string.burn_chats));

		ActionBar actionBar = ((BaseCallActivity) getActivity()).getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
		getHostActivity().invalidateOptionsMenu();
		adapter.setSelectionMode(true);
	}

	@Override
	public boolean onBackPressed() {
		// While selecting, back only leaves selection mode and reports the press as handled.
		if (selectionMode) {
			exitSelectionMode();
			return true;
		}
		return super.onBackPressed();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_messages;
	}

	@Override
	protected void injectDependencies() {
		InjectorHolder.getInjector().injectMessagesFragment(this);
	}

	@Override
	protected String getTitle() {
		return "Messages";
	}

	@Override
	protected boolean shouldShowFabMenu() {
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Disable 'Change' animations
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		// The adapter survives view recreation, keeping its view models and selection, and is
		// attached to the new RecyclerView.
		if (adapter == null) {
			adapter = new ConversationAdapter(getHostActivity(), this, this);
		}
		mRecyclerView.setAdapter(adapter);

		// Opens a conversation requested through the arguments, then clears it so a later view
		// creation does not open it again.
		if (directConversationUuid != null) {
			navigator.openConversation(directConversationUuid);
			directConversationUuid = null;
		}
	}

	@Override
	public void onGroupConversationClicked(GroupConversation conversation) {
		conversationsPresenter.onConversationClicked(conversation);
	}

	public void updateConversationStatus(UUID conversationUuid) {
		adapter.notifyConversationStatusChanged(conversationUuid);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.messages, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.delete:
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setTitle(R.string.delete_selected_conversations_title);
				// The message is formatted with the number of selected rows.
				builder.setMessage(getString(R.string.delete_selected_conversations_message, adapter.getSelectedConversations().size()));
				builder.setPositiveButton(R.string.delete, (dialog, which) -> {
					// Deletion reads the adapter's selection list; exitSelectionMode runs after
					// because it clears that same list.
					conversationsPresenter.deleteConversations(adapter.getSelectedConversations());
					exitSelectionMode();
				});
				builder.setNegativeButton(R.string.cancel, null);
				builder.show();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem deleteItem = menu.findItem(R.id.delete);
		// Delete appears only in selection mode; the invalidateOptionsMenu calls on entering and
		// leaving re-run this.
		deleteItem.setVisible(selectionMode);
	}

	@Override
	public void openPendingConversation(GroupConversation conversation) {
		navigator.startGroupInfo(conversation.getConversationUuid());
	}

	@Override
	protected void setupFabMenu(FloatingActionMenu fabMenu) {
		fabMenu.setIconAnimated(false);
		fabMenu.getMenuIconView().setImageResource(R.drawable.ic_compose);
		fabMenu.setOnMenuButtonClickListener(view -> fabMenu.toggle(true));
		// One child button per labelIcons entry, in ascending key order.
		for (int i = 0; i < labelIcons.size(); i++) {
			FloatingActionButton item = (FloatingActionButton) LayoutInflater.from(getContext())
					.inflate(R.layout.layout_home_fab_child_item, fabMenu, false);
			item.setLabelText(getString(labelIcons.keyAt(i)));
			item.setImageResource(labelIcons.valueAt(i));
			item.setId(labelIcons.keyAt(i));
			item.setOnClickListener(this);
			fabMenu.addMenuButton(item);
		}
	}

	@Override
	protected void handleClick(View v) {
		switch (v.getId()) {
			case R.string.new_conversation:
				navigator.openAddContact();
				break;
			case R.string.new_group_conversation:
				navigator.startNewGroupConversation();
				break;
		}

	}

	@Override
	public void showCard(HomeBannerState info) {
		adapter.setSetupInfo(info);
	}

	@Override
	public void showConversations(List<Conversation> conversations) {
		List<GroupConversation> pendingConversations = new ArrayList<>();
		List<Conversation> normalConversations = new ArrayList<>();
		for (Conversation conversation : conversations) {
			if (conversation instanceof GroupConversation) {
				GroupConversation groupConversation = (GroupConversation) conversation;
				// A group counts as pending when it has a nonzero group contact id but an empty
				// own nickname; those go to the pending rows, every other conversation to the main
				// list.
				if (!(groupConversation.getMyGroupContactId() == 0) && TextUtils.isEmpty(groupConversation.getMyNickname()))
					pendingConversations.add(groupConversation);
				else
					normalConversations.add(conversation);
			} else {
				normalConversations.add(conversation);
			}
		}

		adapter.setConversations(pendingConversations, normalConversations);
	}

	@Override
	public void onAction(HomeBannerState.HomeBannerType type) {
		// The two passcode banners go to the settings navigator, SWIPE_TO_BURN to the setup
		// presenter and ADD_CONTACT to the conversation navigator.
		switch (type) {
			case SETUP_PASSCODE:
				settingsNavigator.setPasscode();
				break;
			case SETUP_DESTRUCTIVE_PASSCODE:
				settingsNavigator.setBurnCode();
				break;
			case SWIPE_TO_BURN:
				setupPresenter.openSetup();
				break;
			case ADD_CONTACT:
				navigator.openAddContact();
				break;
		}

	}

	@Override
	public void openConversation(GroupConversation conversation) {
		navigator.openGroupConversationById(conversation.getConversationUuid());
	}

	@Override
	public void onConversationClicked(Conversation conversation) {
		// Direct conversations open by their conversation UUID through openConversation; any other
		// kind from the main list opens as a group.
		if (conversation instanceof DirectConversation) {
			navigator.openConversation(conversation.getConversationUuid());
		} else {
			navigator.openGroupConversationById(conversation.getConversationUuid());
		}
	}

	public void markStateSaved() {
		stateSaved = true;
	}

	public void setWeavedState(Bundle weavedState) {
		this.weavedState = weavedState;
	}

	/**
	 * Reports whether onSaveInstanceState has run.
	 */
	@Override
	public boolean a() {
		return stateSaved;
	}

	public void setWeavedId(String weavedId) {
		this.weavedId = weavedId;
	}

	@Override
	public String getWeavedId() {
		return weavedId;
	}

	@Override
	public Bundle getWeavedState() {
		return weavedState;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Navigators are taken from the activity here, before onCreate, so they are set when
		// onViewCreated may open a direct conversation.
		FragmentInjector.injectNavigators(this, activity);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Weaved state and id are recorded, and the arguments read, before super.onCreate runs.
		setWeavedState(bundle);
		setWeavedId(d_2.a().a(this, getActivity()));
		ArgumentsReader.readDirectConversationArg(this);
		super.onCreate(bundle);
	}

	@Override
	public void onDestroy() {
		// Presenters are passed to d_2 under the same keys used when injecting and saving them.
		d_2.a().a(this, "mSetupPresenter", setupPresenter);
		d_2.a().a(this, "mConversationsPresenter", conversationsPresenter);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		d_2.a().b(this, "mSetupPresenter", setupPresenter);
		d_2.a().b(this, "mConversationsPresenter", conversationsPresenter);
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		FragmentInjector.clearNavigators(this);
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		// Marks the state saved before writing the id and both presenters into the bundle under
		// their keys.
		markStateSaved();
		d_2.a().a(bundle, getWeavedId());
		d_2.a().a(bundle, "mSetupPresenter", setupPresenter);
		d_2.a().a(bundle, "mConversationsPresenter", conversationsPresenter);
		super.onSaveInstanceState(bundle);
	}
}
