/*
 * Shows the user's contacts and pending invitations in one list and offers a floating menu for
 * creating or accepting invitations. Lists arrive from the contact and invitation presenters
 * through setContacts and setInvitations and are passed to a ContactsAdapter. Subscription status
 * from the activation presenter controls both the adapter's subscription banner and a cap of three
 * contacts plus sent invitations. Taps on the list, the menu and bottom-sheet dialogs are routed
 * to a ContactsListener for navigation. Weaver attaches, detaches, destroys and saves the three
 * presenters in step with the fragment lifecycle.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.home.BaseFabFragment;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactsView;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsView;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationView;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.WrapContentLinearLayoutManager;

import app.di.InjectorHolder;
import app.fragmentfactory.FragmentFactory;
import fragmentfactory.mvp.Weaver;

import weaver.runtime.core.state.WeavedObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class ContactsFragment extends BaseFabFragment implements ContactsView,
    InvitationsView,
    ActivationView, ContactsAdapter.ContactsAdapterListener,
    ExpiredInvitationBottomSheetDialogFragment.RemoveInvitationListener,
    DynamicBottomSheetDialogFragment.ActionListener, WeavedObject {

  /**
   * These non-private fields are never assigned in this class; they are filled from outside
   * through the injector calls in injectDependencies and onAttach.
   */
  ContactListPresenter mContactsPresenter;
  InvitationsPresenter mInvitationsPresenter;
  ServerClock clock;
  int blackIconTint;
  ContactsListener navigator;
  ActivationPresenter mActivationPresenter;
  /**
   * Starts as true, so no contact limit applies until the activation presenter reports an
   * unsubscribed state.
   */
  private boolean subscribed = true;

  RecyclerView mRecyclerView;

  /**
   * Lives as long as the fragment rather than its view, so the list data survives when the view is
   * recreated.
   */
  private ContactsAdapter adapter;
  private String weavedId;
  private Bundle weavedState;
  private boolean weavedStateSaved;
  /**
   * Maps each menu label's string resource to its icon drawable; SparseIntArray keeps keys sorted,
   * so the menu order follows the resource ids, not the order of the put calls.
   */
  private static SparseIntArray fabItems = new SparseIntArray(2);

  static {
    fabItems.put(R.string.create_invite, R.drawable.send_invite_black);
    fabItems.put(R.string.accept_invitation, R.drawable.pin);
  }

  @Override
  protected void injectDependencies() {
    InjectorHolder.getInjector().inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((SimpleItemAnimator) mRecyclerView
        .getItemAnimator()).setSupportsChangeAnimations(false);
    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    // The adapter is only built on the first view creation; later views reuse it, and its second
    // argument opens the subscription screen.
    if (adapter == null) {
      adapter = new ContactsAdapter(this, (v) -> {
        onAddContactClicked();
      }, 3);
    }
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void showContactSheet(Contact contact) {
    ContactBottomSheetDialogFragment fragment = FragmentFactory.newContactBottomSheet(contact.getContactUuid());
    fragment.show(getFragmentManager(), "ContactBottomSheet");
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_contacts;
  }

  @Override
  protected String getTitle() {
    return "Contacts";
  }

  @Override
  protected boolean shouldShowFabMenu() {
    return true;
  }

  @Override
  public void setContacts(List<Contact> contacts) {
    // Requires onViewCreated to have run first, since the adapter is only created there.
    adapter.setContacts(contacts);
  }

  @Override
  protected void setupFabMenu(FloatingActionMenu fam) {
    fam.setOnMenuButtonClickListener(v -> fam.toggle(true));
    fam.setIconAnimated(false);
    fam.getMenuIconView().setImageResource(R.drawable.add_contact_white);
    for (int i = 0; i < fabItems.size(); i++) {
      // Inflated with attachToRoot false because addMenuButton inserts the button into the menu
      // itself.
      FloatingActionButton floatingActionButton = (FloatingActionButton) LayoutInflater.from(
          getContext()).inflate(R.layout.layout_home_fab_child_item, fam,
          false);
      int labelResId = fabItems.keyAt(i);
      floatingActionButton.setLabelText(getString(labelResId));
      floatingActionButton.setImageResource(fabItems.valueAt(i));
      // The label's string resource doubles as the view id, which is why handleClick switches on
      // R.string constants; the fragment itself is the click listener.
      floatingActionButton.setId(labelResId);
      floatingActionButton.setOnClickListener(this);
      fam.addMenuButton(floatingActionButton);
    }
  }

  @Override
  public void showActivated() {
    setSubscribed(true);
  }

  @Override
  public void showContactsOverLimit(int currentNumContacts, int maxContacts) {
    // Both limit callbacks count as unsubscribed; the reported counts are ignored here, and
    // isContactLimitReached counts from the adapter instead.
    setSubscribed(false);
  }

  @Override
  public void showContactsWithinLimit(int currentNumContacts, int maxNumContacts) {
    setSubscribed(false);
  }

  public void setSubscribed(Boolean subscribed) {
    this.subscribed = subscribed;
    // The banner is hidden exactly when the user is subscribed.
    adapter.setSubscriptionInfoHidden(subscribed);
  }

  @Override
  public void setInvitations(Collection<Invitation> invitations) {
    // Copied into a list because the adapter takes a List while presenters deliver any Collection.
    this.adapter.setInvitations(new ArrayList<Invitation>(invitations));
  }

  @Override
  protected void handleClick(View v) {
    switch (v.getId()) {
      case R.string.create_invite:
        if (isContactLimitReached()) {
          // The menu closes without animation before the limit sheet opens, so the two don't
          // overlap.
          fabMenuProvider.getFabMenu().close(false);
          showContactLimitDialog();
        } else {
          navigator.openInvitationScreen(InvitationMethod.QR_CODE);
        }
        break;
      case R.string.accept_invitation:
        if (isContactLimitReached()) {
          fabMenuProvider.getFabMenu().close(false);
          showContactLimitDialog();
        } else {
          // A null invitation UUID opens the invitation screen without a preselected invitation,
          // as when accepting a new one.
          navigator.openInvitationScreenFor(InvitationMethod.QR_CODE, null);
        }
        break;
    }
  }

  // without a subscription, contacts plus sent invitations are capped at 3
  private boolean isContactLimitReached() {
    // For example, when unsubscribed, two contacts plus one sent invitation gives 3 >= 3, so the
    // limit is reached; once subscribed the result is always false.
    return !subscribed && adapter.getContactCount() + adapter.getSentInvitationCount() >=
        3;
  }

  private void showContactLimitDialog() {
    String title = getString(R.string.contact_limit_reached);
    String description = getString(R.string.subscribing_will_unlock);
    String actionButton = getString(R.string.activation_contact_subscribe);
    DynamicBottomSheetDialogFragment fragment = FragmentFactory
        .newDynamicBottomSheet(title, description, actionButton, getString(R.string.cancel),
            R.drawable.ic_contact, blackIconTint, R.drawable.rounded_button_selector,
            2212);
    fragment.show(getChildFragmentManager(), "DynamicBottomSheetDialog");
  }

  @Override
  public void onInvitationSelected(Invitation invitation) {
    if (invitation instanceof SentInvitationImpl) {
      SentInvitationImpl sentInvitation = (SentInvitationImpl) invitation;
      // Expired only when expiry is strictly before the server clock's current time; an expiry
      // equal to the current time still opens the invitation.
      if (sentInvitation.getExpiry() < clock.currentTime()) {
        ExpiredInvitationBottomSheetDialogFragment fragment = FragmentFactory.newExpiredInvitationBottomSheet(
            sentInvitation.getNickname(),
            sentInvitation.getInvitationUuid());
        fragment.show(getChildFragmentManager(), "ExpiredInvitationBottomSheet");
      } else {
        navigator.openSentInvitation(sentInvitation);
      }
    } else {
      // Any invitation that is not a SentInvitationImpl is treated as received and opens the
      // nickname step for its UUID.
      navigator.openInvitationScreenFor(InvitationMethod.ADD_NICKNAME, invitation.getInvitationUuid());
    }
  }

  @Override
  public void onConfirm(int requestCode) {
    switch (requestCode) {
      // the contact limit dialog was confirmed
      case 2212:
        // Confirming the limit dialog leads to the subscription screen, the same target as the
        // adapter's add-contact action.
        onAddContactClicked();
        break;
    }
  }

  @Override
  public void onCancel(int requestCode) {

  }

  private void onAddContactClicked() {
    navigator.openSubscription();
  }

  @Override
  public void onRemoveInvitation(UUID invitationUuid) {
    // Returns null when the adapter no longer holds that UUID, and then nothing is removed.
    Invitation invitation = adapter.findInvitation(invitationUuid);
    if (invitation != null) {
      // The presenter acts on the invitation it holds, so setInvitation must come before
      // removeInvitation.
      mInvitationsPresenter.setInvitation(invitation);
      mInvitationsPresenter.removeInvitation();
    }
  }

  public void markStateSaved() {
    weavedStateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  @Override
  public boolean isWeavedStateSaved() {
    return weavedStateSaved;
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

  /**
   * Pairs with onDetach, which clears what injectFragment set up for this activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContactsFragmentInjector.injectFragment(this, activity);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The saved bundle and the weaved id are recorded before super.onCreate, so they are already
    // set while the base class creates the fragment.
    setWeavedState(bundle);
    setWeavedId(Weaver.getInstance().obtainWeavedId(this, getActivity()));
    super.onCreate(bundle);
  }

  @Override
  public void onDestroy() {
    // Presenters are destroyed only when the fragment itself ends; each name matches the field
    // name used in detach and save.
    Weaver.getInstance().destroy(this, "mActivationPresenter", mActivationPresenter);
    Weaver.getInstance().destroy(this, "mInvitationsPresenter", mInvitationsPresenter);
    Weaver.getInstance().destroy(this, "mContactsPresenter", mContactsPresenter);
    // The adapter is null if no view was ever created, so the check avoids calling unbindContacts
    // on nothing.
    if (adapter != null) {
      adapter.unbindContacts();
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // When only the view goes away, the presenters are detached but kept, so they can reattach to
    // a new view.
    Weaver.getInstance().detach(this, "mActivationPresenter", mActivationPresenter);
    Weaver.getInstance().detach(this, "mInvitationsPresenter", mInvitationsPresenter);
    Weaver.getInstance().detach(this, "mContactsPresenter", mContactsPresenter);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    ContactsFragmentInjector.clearFragment(this);
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    // Flags the state as saved before each presenter is written to the bundle under its field
    // name, alongside the weaved id.
    markStateSaved();
    Weaver.getInstance().saveWeavedId(bundle, getWeavedId());
    Weaver.getInstance().save(bundle, "mActivationPresenter", mActivationPresenter);
    Weaver.getInstance().save(bundle, "mInvitationsPresenter", mInvitationsPresenter);
    Weaver.getInstance().save(bundle, "mContactsPresenter", mContactsPresenter);
    super.onSaveInstanceState(bundle);
  }

  /**
   * Navigation callbacks the fragment hands off to instead of opening screens itself; supplied as
   * the injected navigator field.
   */
  public interface ContactsListener {

    void openSubscription();

    void openSentInvitation(SentInvitationImpl invitation);

    void openInvitationScreen(InvitationMethod method);

    void openInvitationScreenFor(InvitationMethod initMethod, UUID invitationUuid);
  }
}
