/*
 * Shows the waiting room of a group conversation that has not started yet: one row per other
 * member with their accept state, a host row when the user is a guest, and, for the host, a start
 * control whose text and enabled state follow how many members are pending or have accepted.
 * bindConversation builds the rows from the model, startEarlyClicked hands the conversation id to
 * the injected presenter, and the presenter answers through navigateToConversation, showProgress
 * and showError. The presenter is injected on each attach and handed back to Weaver by field name
 * on detach and when state is saved, while the weaved id and restored bundle are kept here for
 * Weaver to read.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.di.InjectorHolder;
import weaver.core.Weaver;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterView;

import stateweave.android.support.view.WeavedView;

import java.util.UUID;

public class PendingConversationView extends LinearLayout implements GroupStarterView, WeavedView {
	LinearLayout mGroupContactsLayout;
	View        mStartEarlyContainer;
	TextView   mStartEarlyMessageLabel;
	TextView   mStartEarlyButton;

	/**
	 * Set by bindConversation and read when the start button is clicked; it is null until a
	 * conversation has been bound.
	 */
	private UUID conversationUuid;
	GroupStarterPresenter mStartGroupConversationPresenter;

	private String weavedId;
	private Bundle weavedState;
	private boolean stateSaved;

	public PendingConversationView(Context context) {
		super(context);
		initView();
	}

	public PendingConversationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PendingConversationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.view_pending_conversation, this);
		// Stays hidden until bindConversation either shows the pending state or hides the view
		// because the conversation has started.
		setVisibility(INVISIBLE);
		ButterKnife.bind(this, this);
	}

	@Override public void navigateToConversation() {
		// The button is disabled as well as hidden, so no further tap reaches the presenter.
		mStartEarlyButton.setEnabled(false);
		setVisibility(GONE);
	}

	public void bindConversation(GroupConversation groupConversation, GroupContactPendingView.NudgeListener nudgeListener, boolean alreadyNudged) {
		conversationUuid = groupConversation.getConversationUuid();
		if (groupConversation.hasStarted()) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			// Rows are rebuilt from scratch on every bind, so binding again does not stack
			// duplicate rows.
			mGroupContactsLayout.removeAllViews();
			// A non-zero id means the user is a guest, so the host gets its own row ahead of the
			// members.
			if (groupConversation.getMyGroupContactId() != 0) {
				GroupHostPendingView groupHostView = new GroupHostPendingView(getContext());
				groupHostView.setContactUuid(groupConversation.getHostContactUuid());

				mGroupContactsLayout.addView(groupHostView);
			}
			int pendingContacts = 0;
			int acceptedContacts = 0;
			for (GroupContact groupContact : groupConversation.getContacts()) {
				// The user's own entry is skipped; for the host, whose id is 0, this skips any
				// contact with id 0.
				if (groupContact.getGroupContactId() == groupConversation.getMyGroupContactId()) {
					continue;
				}
				GroupContactPendingView pendingView = new GroupContactPendingView(getContext());
				final boolean accepted = groupContact.hasAccepted();
				pendingView.bind(groupContact, nudgeListener, alreadyNudged);
				mGroupContactsLayout.addView(pendingView);

				if (!accepted) {
					pendingContacts++;
				} else {
					acceptedContacts++;
				}
			}

			// Example: five other members with two accepted and three pending show the plural
			// early-start message for 3 and the start-early label, and the button is enabled
			// because two have accepted; with only one accepted it stays disabled whatever the
			// pending count.
			if (groupConversation.getMyGroupContactId() == 0) {//I am the host
				mStartEarlyContainer.setVisibility(VISIBLE);
				if (pendingContacts == 0) {
					mStartEarlyMessageLabel.setText(R.string.start_message);
					mStartEarlyButton.setText(R.string.start);
				} else {
					String message = getResources().getQuantityString(R.plurals.start_early_message, pendingContacts, pendingContacts);
					mStartEarlyMessageLabel.setText(message);
					mStartEarlyButton.setText(R.string.start_early);
				}
				mStartEarlyButton.setEnabled(acceptedContacts >= 2);
			} else {
				mStartEarlyContainer.setVisibility(GONE);
			}
		}
	}

	@Override public void showProgress() {
		mStartEarlyButton.setEnabled(false);
	}

	public void startEarlyClicked() {
		mStartGroupConversationPresenter.startGroup(conversationUuid);
	}

	@Override public void showError() {
		// Re-enables the button without checking the accepted count from the last bind again.
		mStartEarlyButton.setEnabled(true);
	}

	// <editor-fold desc="Weaver declarations">

	@Override protected void onAttachedToWindow() {
		// The id is created once and kept across reattachments; only onRestoreInstanceState
		// replaces it.
		if (weavedId == null) {
			String newWovenStateId = Weaver.getInstance().createId(this, getContext());
			weavedId = newWovenStateId;
		}
		super.onAttachedToWindow();
		// Injection is skipped in the layout editor, so the presenter stays null there.
		if (!isInEditMode()) {
			InjectorHolder.getInjector().inject(this);

		}
	}

	@Override
	protected void onDetachedFromWindow() {

		// Hands the presenter back to Weaver under its field name before the view leaves the
		// window.
		Weaver.getInstance().detach(this, "mStartGroupConversationPresenter", mStartGroupConversationPresenter);
		super.onDetachedFromWindow();
	}

	@Override protected Parcelable onSaveInstanceState() {
		markStateSaved();

		// the weaved id and the presenter are stored next to the parent's state
		Bundle state = new Bundle();

		Weaver.getInstance().saveId(state, getWeavedId());

		Weaver.getInstance().savePresenter(state, "mStartGroupConversationPresenter", mStartGroupConversationPresenter);

		state.putParcelable("PARENT_STATE", super.onSaveInstanceState());
		return state;
	}

	@Override protected void onRestoreInstanceState(Parcelable parcelable) {
		// The cast needs the Bundle built by onSaveInstanceState; the whole bundle is kept as
		// weaved state so Weaver can read the saved id and presenter from it.
		Bundle state = (Bundle) parcelable;

		setWeavedState(state);
		// A fresh id is created here instead of the saved one being read back from the bundle.
		String newWovenStateId = Weaver.getInstance().createId(this, getContext());

		setWeavedId(newWovenStateId);

		parcelable = state.getParcelable("PARENT_STATE");
		super.onRestoreInstanceState(parcelable);
	}

	public void setWeavedState(Bundle weaversData) {
		weavedState = weaversData;
	}

	public void setWeavedId(String newWovenStateId) {
		weavedId = newWovenStateId;
	}

	@Override public boolean isStateSaved() {
		return stateSaved;
	}

	/**
	 * Nothing in this class sets the flag back to false, so isStateSaved stays true after the
	 * first save.
	 */
	public void markStateSaved() {
		stateSaved = true;
	}

	@Override public String getWeavedId() {
		return weavedId;
	}

	@Override public Bundle getWeavedState() {
		return weavedState;
	}

	// </editor-fold>
}
