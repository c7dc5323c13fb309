package com.rendanor.zeromessenger.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.interactor.billing.BillingClient;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;
import com.rendanor.zeromessenger.ui.addcontact.SendInvitationFragment;
import com.rendanor.zeromessenger.ui.conversation.BaseConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.GroupConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.GroupSentMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.dropcontacts.DropContactsFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment;
import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationView;
import com.rendanor.zeromessenger.ui.passcodesequence.PasscodeType;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView;

import app.fragmentfactory.FragmentFactory;
import app.fragmentfactory.IntentFactory;
import core.mvp.Weaver;

import app.di.InjectorHolder;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MainActivity extends FragmentActivity implements MainView, ActivationView, ContactsFragment.ContactsListener,
        MessagesFragment.ConversationNavigator, SendInvitationFragment.SendInvitationCallbacks,
        GroupConversationFragment.OnGroupActionListener, ContactBottomSheetDialogFragment.ContactActionListener,
        GroupContactBottomSheetDialogFragment.ContactActionListener, SettingsFragment.SettingsPresenter,
        DropContactsFragment.DropContactsListener,
        GroupSentMessageBottomSheetDialogFragment.ReadersListener {

  /**
   * Request codes tell apart results in onActivityResult, so each must stay distinct.
   */
  private static final int REQUEST_CREATE_CONVERSATION = 1;
  private static final int REQUEST_PENDING_GROUP_CONVERSATION = 2;
  private static final int REQUEST_CREATE_INVITATION = 3;
  private static final int REQUEST_ENTER_CODES = 4;
  private static final int REQUEST_ADD_CONTACT = 5;
  private static final int REQUEST_RESTORE_PURCHASE = 6;

  MainPresenter presenter;
  ActivationPresenter activationPresenter;

  private UUID startedConversationUuid;
  private boolean startedConversationIsDirect;
  private UUID pendingConversationUuid;

  private BillingClient billingClient;

  UUID directToConversationUuid;

  private Uri pendingDeepLink;

  private HomeFragment homeFragment;

  /**
   * Runs only when the billing connection result is 0; otherwise nothing is started.
   */
  private void queryOwnedPurchases() {
    if (billingClient != null && billingClient.getConnectionResult() == 0) {
      billingClient.startPurchaseFlow("zerooo", null, "subs");
    }
  }

  private BillingClient.BillingListener billingListener = new BillingClient.BillingListener() {
    @Override public void onSetupFinished() {
      Timber.d("SetupFinished");
    }

    // The subscription counts as active if any purchase carries the SKU; an empty list stores
    // false and clears it.
    @Override public void onPurchasesQueried(List<Purchase> purchaseInfoList) {
      boolean active = false;
      for (Purchase info : purchaseInfoList) {
        String sku = info.getSku();
        if ("zerooo".equals(sku)) {
          active = true;
        }
      }
      presenter.setSubscribed(active);
    }
  };

  /**
   * A missing id makes UUID.fromString throw on null, and a malformed one throws
   * IllegalArgumentException; both end in a toast instead of a crash.
   */
  private void openDeepLink(Uri data) {
    try {
      String id = data.getQueryParameter("id");
      openInvitationScreenFor(InvitationMethod.DEEP_LINK, UUID.fromString(id));
    } catch (Exception ex) {
      Toast.makeText(this, "Unable to open url:\n" + ex.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The home fragment is kept so later calls can open conversations inside it; until it is created
   * those calls do nothing.
   */
  @Override protected BaseFragment createHomeFragment() {
    homeFragment = FragmentFactory.newHomeFragment(directToConversationUuid);
    return homeFragment;
  }

  @Override public void openSubscription() {
    restorePurchases();
  }

  /**
   * Pops only when the invitation fragment is on top and there is a back stack entry to pop.
   */
  @Override public void markDismissed() {
    BaseFragment frag = currentFragment();
    if (frag instanceof SendInvitationFragment) {
      FragmentManager manager = getSupportFragmentManager();
      if (manager.getBackStackEntryCount() > 0) {
        manager.popBackStack();
      }
    }
  }

  @Override public void callContact(UUID uuid) {
    startCall(uuid);
  }

  @Override public void openAddContact() {
    startActivityForResult(IntentFactory.createConversationIntent(this, false), REQUEST_CREATE_CONVERSATION);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  @Override public void showGroupAccepted(String groupName) {
    // Shown for 5000 ms; Locale.US keeps the format independent of the device locale.
    Snackbar snackbar = Snackbar.make(getRootView(),
        String.format(Locale.US, getString(R.string.group_conversation_accepted_format), groupName),
        5000);

    View view = snackbar.getView();
    view.setBackgroundResource(R.color.dark_grey);
    TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
    textView.setTextColor(getResources().getColor(R.color.white));
    snackbar.show();
  }

  @Override public void startNewGroupConversation() {
    startGroupCreation(null, null);
  }

  @Override public void onGroupActionRequested(GroupConversation conversation) {
    BaseFragment fragment = FragmentFactory.newGroupInfoFragment(conversation.getConversationUuid());
    showFragment(fragment);
  }

  @Override public void onInvitationSent() {
    BaseFragment frag = currentFragment();
    if (frag instanceof SendInvitationFragment) {
      FragmentManager manager = getSupportFragmentManager();
      if (manager.getBackStackEntryCount() > 0) {
        manager.popBackStack();
      }
    }
  }

  /**
   * Posted so it runs after the current callback. Any conversation already on top is popped first,
   * so conversations replace each other instead of stacking.
   */
  @Override public void openGroupConversationById(UUID conversationUuid) {
    new Handler().post(() -> {
      BaseFragment current = currentFragment();
      if (current instanceof BaseConversationFragment) {
        popFragment();
      }

      BaseFragment fragment = FragmentFactory.newGroupConversationFragment(conversationUuid);
      showFragment(fragment);
    });
  }

  @Override public void startGroupInfo(UUID conversationUuid) {
    startActivityForResult(IntentFactory.groupInfoIntent(this, conversationUuid), REQUEST_PENDING_GROUP_CONVERSATION);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  @Override public void turnOffCodes() {
    presenter.turnOffCodes();
  }

  @Override public void editContact(UUID uuid) {
    IntentFactory.startEditContact(this, uuid);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  @Override public void closeActivity() {
    finish();
  }

  @Override public BillingClient getBillingClient() {
    return billingClient;
  }

  @Override public void eraseAllInfo() {
    IntentFactory.startEraseAllInfo(this);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
    finish();
  }

  public void showConversationInHome(UUID conversationUuid) {
    if (homeFragment != null) {
      homeFragment.openConversation(conversationUuid);
    }
  }

  @Override public UUID getCurrentConversationUuid() {
    return homeFragment != null ? homeFragment.getConversationOnShow() : null;
  }

  @Override public void setBurnCode() {
    startPasscodeFlow(PasscodeType.DESTRUCTION);
  }

  @Override public void setPasscode() {
    startPasscodeFlow(PasscodeType.AUTHENTICATION);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // On RESULT_OK only the UUID is stored and the method returns before super; onResume opens the
    // conversation.
    if (requestCode == REQUEST_CREATE_CONVERSATION || requestCode == REQUEST_CREATE_INVITATION) {

      if (resultCode == Activity.RESULT_OK) {
        startedConversationUuid =
            (UUID) data.getSerializableExtra("STARTED_CONVERSATION_UUID");
        startedConversationIsDirect =
            data.getBooleanExtra("STARTED_CONVERSATION_IS_DIRECT", true);

        return;
      } else if (resultCode == 2212) {
        UUID uuid = (UUID) data.getSerializableExtra("data");
        openConversation(uuid);
      } else if (resultCode == 2213) {
        UUID uuid = (UUID) data.getSerializableExtra("data");
        openGroupConversationById(uuid);
      }
    } else if (requestCode == REQUEST_PENDING_GROUP_CONVERSATION) {
      if (resultCode == Activity.RESULT_OK) {
        // Stored for onResume, which asks the presenter to show the acceptance message.
        pendingConversationUuid =
            (UUID) data.getSerializableExtra("PENDING_CONVERSATION_UUID");
        return;
      }
    } else if (requestCode == REQUEST_ENTER_CODES) {
      if (resultCode == Activity.RESULT_OK) {
        // The snackbar waits 500 ms, and the font tag makes the text white.
        new Handler().postDelayed(() -> {
          String extraMessage = data.getStringExtra("extra_message");
          Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
              Html.fromHtml("<font color=\"#ffffff\">" + extraMessage + "</font>"),
              2000).show();
        }, 500);
      }
    } else if (requestCode == REQUEST_ADD_CONTACT) {
      if (resultCode == Activity.RESULT_OK) {
        new Handler().postDelayed(() -> {
          Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
              Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.contact_added) + "</font>"),
              2000).show();
        }, 500);
      }
    } else if (requestCode == REQUEST_RESTORE_PURCHASE) {
      if (resultCode == Activity.RESULT_OK) {
        queryOwnedPurchases();
      }
    }

    // Reached for every result except the two RESULT_OK branches above that return early.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Weaved state and id are set before super.onCreate.
    setWeavedState(savedInstanceState);
    setWeavedId(Weaver.getInstance().dependenciesFor(this));
    // createHomeFragment passes directToConversationUuid on, so it is read from the intent first.
    MainActivityExtrasInjector.readDirectConversationUuid(this);
    super.onCreate(savedInstanceState);
    billingClient =
        new BillingClient(this, responseCode -> Timber.d("Play billing connection result=%d",
            responseCode), billingListener);
    windowOverlayPresenter.attach(this);
    windowOverlayPresenter.subscribeToMessages(this);
    InjectorHolder.getInjector().injectMembers(this);
  }

  @Override protected void onDestroy() {
    // Release keys must match the keys used in onSaveInstanceState.
    Weaver.getInstance().release(this, "mPresenter", presenter);
    Weaver.getInstance().release(this, "mActivationPresenter", activationPresenter);
    Weaver.getInstance().release(this, "mWindowOverlayPresenter", windowOverlayPresenter);
    if (billingClient != null) {
      billingClient.destroy();
    }
    super.onDestroy();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);

    // Keep the action view from the intent and wait for login
    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      pendingDeepLink = intent.getData();
    }

    if (intent.getBooleanExtra("extra_login", false)) {
      if (pendingDeepLink != null) {
        openDeepLink(pendingDeepLink);
        pendingDeepLink = null;
        // Clearing the action keeps the stored intent from holding on to the link after it has
        // been opened.
        intent.setAction(null);
        setIntent(intent);
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // A started conversation takes priority. A pending acceptance waits until a resume with no
    // started conversation, and each value is used once, then cleared.
    if (startedConversationUuid != null) {
      if (startedConversationIsDirect) {
        openConversation(startedConversationUuid);
      } else {
        openGroupConversationById(startedConversationUuid);
      }
      startedConversationUuid = null;
    } else if (pendingConversationUuid != null) {
      presenter.showGroupAcceptance(pendingConversationUuid);
      pendingConversationUuid = null;
    }
    // Purchases are queried on every resume, but only when the connection result is 0.
    if (billingClient != null) {
      if (billingClient.getConnectionResult() == 0) {
        billingClient.queryPurchases();
      }
    }
  }

  @Override public void restorePurchases() {
    startActivityForResult(IntentFactory.restorePurchasesIntent(this), REQUEST_RESTORE_PURCHASE);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  @Override public void showActivated() {
    BaseFragment frag = currentFragment();
    if (frag instanceof DropContactsFragment) {
      popFragment();
    }
  }

  @Override public void showContactsOverLimit(int actual, int limit) {
    BaseFragment fragment = new DropContactsFragment();
    showFragment(fragment);
  }

  @Override public void showReaders(UUID messageUuid) {
    IntentFactory.startReaders(this, messageUuid);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  /**
   * Clears fragments and pops one back stack entry, so the conversation opens from the bottom of
   * the stack.
   */
  @Override public void returnToConversation(UUID conversationUuid) {
    clearFragments();
    FragmentManager manager = getSupportFragmentManager();
    if (manager.getBackStackEntryCount() > 0) {
      manager.popBackStack();
    }
    openConversation(conversationUuid);
  }

  @Override public void openInvitationScreen(InvitationMethod method) {
    startActivityForResult(IntentFactory.invitationIntent(MainActivity.this, method), REQUEST_ADD_CONTACT);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  @Override public void openInvitationScreenFor(InvitationMethod method, UUID contactUuid) {
    startActivityForResult(IntentFactory.invitationIntentFor(MainActivity.this, method, contactUuid), REQUEST_ADD_CONTACT);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  @Override public void openSentInvitation(SentInvitationImpl invitation) {
    startActivityForResult(IntentFactory.sentInvitationIntent(MainActivity.this, invitation), REQUEST_ADD_CONTACT);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  public void startGroupCreation(final String name, final ArrayList<UUID> contacts) {
    startActivityForResult(IntentFactory.createConversationIntent(MainActivity.this, true), REQUEST_CREATE_CONVERSATION);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  /**
   * Same posting and replace-on-top rule as openGroupConversationById.
   */
  @Override public void openConversation(UUID contactUuid) {
    new Handler().post(() -> {
      BaseFragment current = currentFragment();
      if (current instanceof BaseConversationFragment) {
        popFragment();
      }

      BaseFragment fragment = FragmentFactory.newDirectConversationFragment(contactUuid);
      showFragment(fragment);
    });
  }

  private void startPasscodeFlow(PasscodeType setPasscode) {
    startActivityForResult(IntentFactory.passcodeIntent(this, setPasscode), REQUEST_ENTER_CODES);
    overridePendingTransition(R.anim.slide_up, R.anim.none);
  }

  @Override public void showContactsWithinLimit(int actual, int limit) {
    BaseFragment frag = currentFragment();
    if (frag instanceof DropContactsFragment) {
      popFragment();
    }
  }

  @Override public void onInAppNotificationTapped(InAppNotificationView.NotificationKey key) {
    // A null key and types other than GROUP and DIRECT are ignored after super runs.
    super.onInAppNotificationTapped(key);
    if (key == null) return;

    InAppNotificationView.NotificationType type = key.type;
    if (type == InAppNotificationView.NotificationType.GROUP) {
      // key.contactUuid is used as the group conversation id here.
      openGroupConversationById(key.contactUuid);
    } else if (type == InAppNotificationView.NotificationType.DIRECT) {
      openConversation(key.contactUuid);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // State is marked saved before the presenters are written and before super.
    markStateSaved();
    Weaver.getInstance().saveId(outState, getWeavedId());
    Weaver.getInstance().save(outState, "mPresenter", presenter);
    Weaver.getInstance().save(outState, "mActivationPresenter", activationPresenter);
    Weaver.getInstance().save(outState, "mWindowOverlayPresenter", windowOverlayPresenter);
    super.onSaveInstanceState(outState);
  }
}
