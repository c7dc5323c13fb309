/*
 * Binds the fragment's views and clicks from the inflated layout. The constructor looks up each
 * required view by id, and Butterknife's findRequired lookups throw if an id is missing, naming
 * the field or method in the message. It keeps the three clickable views, gives each a debouncing
 * listener that calls the matching fragment handler, and resolves the grey tab color. unbind
 * undoes this, clearing the fragment's view fields and the click listeners.
 */
package com.rendanor.zeromessenger.ui.pendingInvitation;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.addcontact.PinPage;
import com.rendanor.zeromessenger.ui.addcontact.QrCodePage;

public class ViewPendingInvitationFragment_ViewBinding implements Unbinder {
  private ViewPendingInvitationFragment target;

  private View viewShareInvitation;

  private View viewCloseButton;

  /**
   * The burn_button view, whose click cancels the invitation.
   */
  private View viewBurnButton;

  public ViewPendingInvitationFragment_ViewBinding(final ViewPendingInvitationFragment target,
      View source) {
    this.target = target;

    View view;
    target.expiresInLabel = Utils.findRequiredViewAsType(source, R.id.expires_label, "field 'expiresInLabel'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mQrCodePage = Utils.findRequiredViewAsType(source, R.id.qr_code_page, "field 'mQrCodePage'", QrCodePage.class);
    // Bound as a plain View with no click handler; the share click is wired to share_invitation.
    target.mShareLink = Utils.findRequiredView(source, R.id.share_link, "field 'mShareLink'");
    target.mPinPage = Utils.findRequiredViewAsType(source, R.id.pin_page, "field 'mPinPage'", PinPage.class);
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text_view, "field 'mToolbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_invitation, "method 'onClickShareLink'");
    viewShareInvitation = view;
    // DebouncingOnClickListener ignores quick repeated clicks, so one tap does not share, close or
    // cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.burn_button, "method 'onCancelClicked'");
    viewBurnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // Uses the inflated view's context, so the color follows that context's resources.
    target.mWarmGreyThree = ContextCompat.getColor(source.getContext(), R.color.warm_grey_three);
  }

  @Override
  public void unbind() {
    ViewPendingInvitationFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the cleanup, so a repeated call is caught by the check above.
    this.target = null;

    target.expiresInLabel = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mQrCodePage = null;
    target.mShareLink = null;
    target.mPinPage = null;
    target.mToolbarText = null;

    // Removing the listeners stops the retained views from calling into the fragment after
    // unbinding.
    viewShareInvitation.setOnClickListener(null);
    viewShareInvitation = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewBurnButton.setOnClickListener(null);
    viewBurnButton = null;
  }
}
