/*
 * Butter Knife binding for ShowQRCodeAndPINFragment. The constructor binds the tab layout, the
 * pager, both code pages, the share-link view and the toolbar text. It wires the share, close and
 * cancel buttons to the fragment's handlers through debouncing listeners and reads the warm grey
 * colour. The fragment's setupView uses these fields, so they must be set before it runs. unbind
 * nulls the fields, removes all three listeners and throws if called a second time.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class ShowQRCodeAndPINFragment_ViewBinding implements Unbinder {
  private ShowQRCodeAndPINFragment target;

  private View shareInvitationView;
  private View closeButtonView;
  private View cancelButtonView;

  public ShowQRCodeAndPINFragment_ViewBinding(final ShowQRCodeAndPINFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // QrCodePage and PinPage are custom view classes, so the cast checks that the layout really
    // holds those types at these ids.
    target.mQrCodePage = Utils.findRequiredViewAsType(source, R.id.qr_code_page, "field 'mQrCodePage'", QrCodePage.class);
    target.mShareLink = Utils.findRequiredView(source, R.id.share_link, "field 'mShareLink'");
    target.mPinPage = Utils.findRequiredViewAsType(source, R.id.pin_page, "field 'mPinPage'", PinPage.class);
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text_view, "field 'mToolbarText'", TextView.class);
    // Each clicked view is kept in a field so unbind can remove exactly the listener set here.
    view = Utils.findRequiredView(source, R.id.share_invitation, "method 'onClickShareLink'");
    shareInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });

    Context context = source.getContext();
    // ContextCompat resolves the colour for the source view's context, including on platform
    // levels that lack Context.getColor.
    target.mWarmGreyThree = ContextCompat.getColor(context, R.color.warm_grey_three);
  }

  @Override
  public void unbind() {
    ShowQRCodeAndPINFragment target = this.target;
    // Throws if the bindings were already cleared, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mQrCodePage = null;
    target.mShareLink = null;
    target.mPinPage = null;
    target.mToolbarText = null;

    shareInvitationView.setOnClickListener(null);
    shareInvitationView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
