/*
 * Lists contacts and sent invitations as check rows so the user can pick the ones to burn, then
 * sends the picks to dropContactsPresenter.processSelection. Presenters push data in through
 * setContacts and setInvitations, and taps flip membership in selectedContacts or
 * selectedInvitations. Every change rebuilds all rows in showItems, which also keeps confirm
 * enabled only while something is picked, and dismissDialog clears both picks. The weaved id,
 * weaved state, stateSaved flag and the d_2 calls in the lifecycle methods sit beside this and do
 * not touch the lists.
 */
package com.rendanor.zeromessenger.ui.dropcontacts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.presentation.invites.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactsView;

import app.di.InjectorHolder;
import d.c.d_2;
import e.d.a.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Shown while there are more contacts and sent invitations than the free tier keeps: the user
 * picks the ones to burn (contacts are removed, invitations revoked). The screen goes away when
 * the count is within the limit again (the host hears it from its activation presenter).
 */
public class DropContactsFragment extends BaseToolbarFragment implements ContactsView,
        com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsView,
        com.rendanor.zeromessenger.presentation.invites.InvitationsView, g.a.a.b.b_2 {

    /**
     * Set in onAttach and set to null in onDetach, so it is only available while the fragment is
     * attached.
     */
    public interface DropContactsListener {
        /** The user would rather leave than burn anything. */
        void closeActivity();

        void returnToConversation(UUID conversationUuid);
    }

    ContactListPresenter contactListPresenter;
    InvitationsPresenter dropContactsPresenter;
    com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter invitationsPresenter;

    DropContactsListener listener;

    TextView mDescription;
    LinearLayout mItemsLayout;
    View mConfirmButton;

    /**
     * Rows to show, in the order the presenters supplied them. Each set call replaces the list
     * wholesale.
     */
    private final List<Contact> contacts = new ArrayList<>();
    private final List<SentInvitation> invitations = new ArrayList<>();
    /**
     * LinkedHashSet keeps items in the order they were picked, which is the order of the lists
     * handed to processSelection. Membership depends on how Contact and SentInvitation define
     * equals.
     */
    private final Set<Contact> selectedContacts = new LinkedHashSet<>();
    private final Set<SentInvitation> selectedInvitations = new LinkedHashSet<>();

    private String weavedId;
    private Bundle weavedState;
    /**
     * Becomes true in onSaveInstanceState and is never reset in this class.
     */
    private boolean stateSaved;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drop_contacts;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.drop_contacts_title);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mDescription = (TextView) view.findViewById(R.id.description);
        mItemsLayout = (LinearLayout) view.findViewById(R.id.group_contacts_layout);
        mConfirmButton = view.findViewById(R.id.confirm_button);
        // The message is formatted with ActivationPresenter.FREE_CONTACT_LIMIT, so the text
        // follows that constant.
        mDescription.setText(getString(R.string.drop_contacts_message, com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter.FREE_CONTACT_LIMIT));
        // Copies of the selections are sent, so later taps cannot change the lists the presenter
        // received.
        mConfirmButton.setOnClickListener(v -> dropContactsPresenter.processSelection(new ArrayList<>(selectedContacts), new ArrayList<>(selectedInvitations)));
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> listener.closeActivity());
        // Starts disabled; showItems enables it once a row is picked.
        mConfirmButton.setEnabled(false);
    }

    @Override
    protected void injectDependencies() {
        InjectorHolder.getInjector().injectDropContactsFragment(this);
    }

    @Override
    public void setContacts(List<Contact> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        // Picks for contacts no longer in the list are dropped, so confirm never sends a contact
        // that has left the list.
        selectedContacts.retainAll(contacts);
        showItems();
    }

    @Override
    public void showContactSheet(Contact contact) {
        // Contact rows route their taps here, so this toggles the contact's pick.
        toggle(selectedContacts, contact);
    }

    @Override
    public void setInvitations(Collection<Invitation> invitations) {
        this.invitations.clear();
        for (Invitation invitation : invitations) {
            // Only SentInvitation instances become rows; other invitations are skipped, and picks
            // that are no longer listed are dropped below.
            if (invitation instanceof SentInvitation) {
                this.invitations.add((SentInvitation) invitation);
            }
        }
        selectedInvitations.retainAll(this.invitations);
        showItems();
    }

    @Override
    public void dismissDialog() {
        // Clears all picks and redraws, which also disables confirm.
        selectedContacts.clear();
        selectedInvitations.clear();
        showItems();
    }

    private <T> void toggle(Set<T> selection, T item) {
        // remove returns false when the item was absent, so a single call flips membership: a
        // picked item is unpicked and an unpicked one is picked.
        if (!selection.remove(item)) {
            selection.add(item);
        }
        showItems();
    }

    private void showItems() {
        // Data can arrive before initViews has found the layout. The lists are kept, but nothing
        // is drawn yet.
        if (mItemsLayout == null) {
            return;
        }
        // Rows are rebuilt from scratch on every change, contacts first and then invitations, so
        // each row's checked state comes straight from the selection sets.
        mItemsLayout.removeAllViews();
        for (Contact contact : contacts) {
            addItem(contact.getName(), selectedContacts.contains(contact), v -> showContactSheet(contact));
        }
        for (SentInvitation invitation : invitations) {
            // Only a SentInvitationImpl supplies a nickname. Other sent invitations get a row
            // whose label is null.
            String name = invitation instanceof SentInvitationImpl ? ((SentInvitationImpl) invitation).getNickname() : null;
            addItem(name, selectedInvitations.contains(invitation), v -> toggle(selectedInvitations, invitation));
        }
        // Example: with one contact picked and no invitations, confirm is enabled; unpicking that
        // contact disables it again.
        mConfirmButton.setEnabled(!selectedContacts.isEmpty() || !selectedInvitations.isEmpty());
    }

    private void addItem(String label, boolean checked, View.OnClickListener onClick) {
        CheckedTextView item = new CheckedTextView(getContext());
        // The check-box drawable is chosen by hand from checked, in addition to setChecked.
        item.setCheckMarkDrawable(checked ? R.drawable.icon_check_box_filled : R.drawable.icon_check_box_unfilled);
        item.setChecked(checked);
        item.setText(label);
        item.setOnClickListener(onClick);
        mItemsLayout.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = a_2.a(this, DropContactsListener.class, activity);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle bundle) {
        setWeavedState(bundle);
        setWeavedId(d_2.a().a(this, getActivity()));
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        d_2.a().b(this, "mContactListPresenter", contactListPresenter);
        d_2.a().b(this, "mDropContactsPresenter", dropContactsPresenter);
        d_2.a().b(this, "mInvitationsPresenter", invitationsPresenter);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        d_2.a().a(this, "mContactListPresenter", contactListPresenter);
        d_2.a().a(this, "mDropContactsPresenter", dropContactsPresenter);
        d_2.a().a(this, "mInvitationsPresenter", invitationsPresenter);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The flag is set before anything is written to the bundle.
        markStateSaved();
        d_2.a().a(bundle, getWeavedId());
        d_2.a().a(bundle, "mContactListPresenter", contactListPresenter);
        d_2.a().a(bundle, "mDropContactsPresenter", dropContactsPresenter);
        d_2.a().a(bundle, "mInvitationsPresenter", invitationsPresenter);
        super.onSaveInstanceState(bundle);
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    /**
     * Returns the stateSaved flag.
     */
    @Override
    public boolean a() {
        return stateSaved;
    }

    @Override
    public String getWeavedId() {
        return weavedId;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override
    public Bundle getWeavedState() {
        return weavedState;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }
}
