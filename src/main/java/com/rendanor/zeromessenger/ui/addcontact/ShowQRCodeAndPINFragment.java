/*
 * Screen showing an invitation as a QR code or a PIN in two tabs. tabMode chooses the starting
 * tab, and the invitation's data comes from the host through AddContactCallbacks. setupView
 * injects dependencies, builds the pager and custom tab labels, shows any existing invitation and
 * subscribes to the sorted contact list. When a contact with the invitation's UUID appears, the
 * host is told through SendInvitationCallbacks. The cancel, share and close buttons hand off to
 * the host or finish the activity, and onDestroy disposes the subscription.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.FontManager;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;

import app.di.InjectorHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShowQRCodeAndPINFragment extends BaseFragment {

  private QrPinPagerAdapter pagerAdapter;
  private Disposable contactsSubscription;
  private SentInvitation sentInvitation;

  String contactName;
  InvitationMethod tabMode;

  SendInvitationFragment.SendInvitationCallbacks sendInvitationCallbacks;
  AddContactFragment.AddContactCallbacks addContactCallbacks;

  SortedContactsInteractor contactsInteractor;

  TabLayout mTabLayout;
  ViewPager mViewPager;
  QrCodePage mQrCodePage;
  View mShareLink;
  PinPage mPinPage;
  TextView mToolbarText;

  /**
   * Colour for the label of the tab that is not selected, set by the view binding from a resource.
   */
  int mWarmGreyThree;

  @Override
  protected int getLayoutResId() {
    return R.layout.qrcode_and_pin_layout;
  }

  @Override
  protected void setupView(View v, Bundle savedInstanceState) {
    super.setupView(v, savedInstanceState);
    InjectorHolder.getInjector().inject(this);
    mToolbarText.setText(getString(R.string.invite_person, contactName));
    pagerAdapter = new QrPinPagerAdapter(getContext(), mQrCodePage, mPinPage);
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    mTabLayout.setSelectedTabIndicatorColor(Color.BLACK);
    LayoutInflater inflater;
    TextView tabItem;
    // Decides which tab starts highlighted: tab 0 when tabMode is QR_CODE, tab 1 for any other
    // mode.
    boolean activeTabIsQrCode = tabMode.equals(InvitationMethod.QR_CODE);
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      if (tab == null) continue;
      inflater = LayoutInflater.from(getContext());
      tabItem = (TextView) inflater.inflate(R.layout.copied_design_layout_tab_text, mTabLayout, false);
      tabItem.setText(pagerAdapter.getPageTitle(i));
      // The highlighted tab gets bold black text and the other gets regular grey text. For
      // example, with a non-QR mode at i = 0 both conditions are false, so tab 0 is regular and
      // grey while tab 1 is bold and black.
      tabItem.setTypeface(FontManager.getInstance().getTypeface((activeTabIsQrCode && i == 0) || (!activeTabIsQrCode && i == 1) ? "fonts/Roboto-Bold.ttf" : "fonts/Roboto-Regular.ttf"));
      tabItem.setTextColor((activeTabIsQrCode && i == 0) || (!activeTabIsQrCode && i == 1) ? Color.BLACK : mWarmGreyThree);
      tabItem.setAllCaps(true);
      tab.setCustomView(tabItem);
    }
    // From here on the listener keeps the styling in step: selecting a tab moves the pager and
    // bolds its label, and leaving a tab greys it again.
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
        TextView text = (TextView) tab.getCustomView();
        if (text != null) {
          text.setTextColor(Color.BLACK);
          text.setTypeface(FontManager.getInstance().getTypeface("fonts/Roboto-Bold.ttf"));
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView text = (TextView) tab.getCustomView();
        if (text != null) {
          text.setTextColor(mWarmGreyThree);
          text.setTypeface(FontManager.getInstance().getTypeface("fonts/Roboto-Regular.ttf"));
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    // The pager starts on page 0, so only a non-QR mode needs to move it to the PIN page.
    if (!activeTabIsQrCode) {
      mViewPager.setCurrentItem(1);
    }

    // An invitation the host already holds is shown right away. Otherwise the pages stay empty
    // until showInvitation is called.
    sentInvitation = addContactCallbacks.getSentInvitation();
    if (sentInvitation != null) {
      showInvitation(sentInvitation);
    }

    // Once the invited contact shows up in the contact list, the invitation is done.
    contactsSubscription = contactsInteractor.getSortedContacts()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(contacts -> {
          if (sentInvitation == null) return;
          for (Contact contact : contacts) {
            // Each contact whose UUID matches triggers onInvitationSent.
            if (contact.getContactUuid().equals(sentInvitation.getContactUuid())) {
              sendInvitationCallbacks.onInvitationSent();
            }
          }
        });
  }

  void onCancelClicked() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.delete_invitation_title);
    builder.setMessage(R.string.delete_invitation_message);
    // Only the positive button revokes the invitation; the negative button just closes the dialog.
    builder.setPositiveButton(R.string.revoke, (DialogInterface dialog, int which) -> {
      addContactCallbacks.revokeInvitation();
    });
    builder.setNegativeButton(R.string.cancel, null);
    builder.show();
  }

  void onClickShareLink() {
    // Passes the invitation currently held, which is null if none has been shown yet.
    addContactCallbacks.shareInvitation(sentInvitation);
  }

  void onCloseButtonClicked() {
    getActivity().finish();
  }

  @Override public void onDestroy() {
    // Disposing stops contact updates from reaching the callbacks once the fragment is gone. The
    // null check covers a fragment destroyed before setupView ran.
    if (contactsSubscription != null) contactsSubscription.dispose();
    super.onDestroy();
  }

  /**
   * Back closes the whole activity rather than popping this fragment, and returning true marks the
   * press as handled.
   */
  @Override
  public boolean onBackPressed() {
    getActivity().finish();
    return true;
  }

  /**
   * Both pages get the same one-contact description, then the QR page gets the QR data and the PIN
   * page the PIN data. The invitation is also stored for sharing and for matching against the
   * contact list.
   */
  public void showInvitation(SentInvitation invitation) {
    sentInvitation = invitation;
    String description = getString(R.string.this_code_can_only_be_used_to_add_one_contact);
    mQrCodePage.setCodeDescription(description);
    mPinPage.setCodeDescription(description);
    mQrCodePage.setCodeData(invitation.getQrCodeData());
    mPinPage.setCodeData(invitation.getPinData());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ShowQRCodeAndPINFragmentInjector.attach(this, activity);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Arguments are applied before the base onCreate runs.
    ShowQRCodeAndPINFragmentArgumentsHelper.injectArguments(this);
    super.onCreate(bundle);
  }

  @Override
  public void onDetach() {
    ShowQRCodeAndPINFragmentInjector.detach(this);
    super.onDetach();
  }
}
