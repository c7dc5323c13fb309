/*
 * Two-page pager for accepting an invitation: page 0 holds the QR scanner, or
 * NoCameraPermissionFragment without camera permission, and page 1 holds PIN entry. Camera
 * permission is requested only while hasRequestedCameraPermission is false. The permission result
 * rebuilds the pages so that page 0 can switch. Invitations from either page pass through
 * onInvitationFound, which forwards only the first one until setupView resets the flags.
 * actionType, the title and the flags go through ReceiveInvitationFragmentBinder.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;

import app.fragmentfactory.FragmentFactory;

import e.d.a.a_2;

/**
 * Accepting an invitation: a QR code tab (the scanner, or a note while the camera may not be used) and a
 * PIN tab. An invitation either tab finds goes on to the host.
 */
public class ReceiveInvitationFragment extends BaseFragment implements InputPinFragment.InvitationListener {

  /**
   * This request code is echoed back in onRequestPermissionsResult; other codes are ignored there.
   */
  private static final int REQUEST_CAMERA_PERMISSION = 2;
  private static final int QR_CODE_PAGE = 0;
  private static final int PIN_PAGE = 1;

  InvitationMethod actionType;

  String titleString;

  boolean hasRequestedCameraPermission;

  boolean hasScannedValidQrCode;

  boolean hasInputValidPin;

  InputPinFragment.InvitationListener listener;

  TabLayout mTabLayout;
  ViewPager mViewPager;
  TextView mToolbarText;

  private PagerAdapter pagerAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_receive_invitation;
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
    mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
    mToolbarText = (TextView) view.findViewById(R.id.toolbar_text_view);
    view.findViewById(R.id.close_button).setOnClickListener(v -> getActivity().finish());

    // A bound title wins; only a null one falls back to the accept-invitation string.
    if (titleString == null) {
      titleString = getString(R.string.accept_invitation);
    }
    mToolbarText.setText(titleString);
    // back from the nickname step: the tabs may find an invitation again
    hasScannedValidQrCode = false;
    hasInputValidPin = false;

    pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        if (position == PIN_PAGE) {
          return FragmentFactory.newInputPinFragment();
        }
        // Permission is checked each time the page is built, so a rebuild after a grant yields the
        // scanner.
        return hasCameraPermission() ? FragmentFactory.newQrCodeReadFragment() : FragmentFactory.newNoCameraPermissionFragment();
      }

      @Override
      public int getItemPosition(Object object) {
        // the QR code page swaps between scanner and note when the permission changes
        return POSITION_NONE;
      }

      @Override
      public int getCount() {
        return 2;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return getString(position == PIN_PAGE ? R.string.pin : R.string.qr_code);
      }
    };
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    // Only a fresh start jumps to the page named by actionType (PIN goes to page 1, anything else
    // to page 0); after recreation, the ViewPager's restored page is kept.
    if (savedInstanceState == null) {
      mViewPager.setCurrentItem(actionType == InvitationMethod.PIN ? PIN_PAGE : QR_CODE_PAGE);
    }

    // The flag prevents a second prompt on later setupView calls, even after a denial.
    if (!hasCameraPermission() && !hasRequestedCameraPermission) {
      hasRequestedCameraPermission = true;
      requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }
  }

  private boolean hasCameraPermission() {
    return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // pagerAdapter is null until setupView. Whatever the result, notifyDataSetChanged together
    // with POSITION_NONE makes the pager rebuild its pages, so page 0 becomes the scanner or stays
    // the note.
    if (requestCode == REQUEST_CAMERA_PERMISSION && pagerAdapter != null) {
      pagerAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onInvitationFound(ReceivedInvitation invitation) {
    // Example: a QR read sets hasScannedValidQrCode, so a PIN result is dropped until setupView
    // resets the flags. The flag that gets set follows the visible page, not which child reported.
    if (hasScannedValidQrCode || hasInputValidPin) {
      return;
    }
    if (mViewPager.getCurrentItem() == PIN_PAGE) {
      hasInputValidPin = true;
    } else {
      hasScannedValidQrCode = true;
    }
    listener.onInvitationFound(invitation);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    listener = a_2.a(this, InputPinFragment.InvitationListener.class, activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ReceiveInvitationFragmentBinder.bindArguments(this);
    ReceiveInvitationFragmentBinder.restoreState(this, savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    ReceiveInvitationFragmentBinder.saveState(this, outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDetach() {
    // Cleared so that a detached fragment keeps no reference to the old listener.
    listener = null;
    super.onDetach();
  }
}
