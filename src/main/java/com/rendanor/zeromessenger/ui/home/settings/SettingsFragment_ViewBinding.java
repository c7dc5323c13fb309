package com.rendanor.zeromessenger.ui.home.settings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment_ViewBinding;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment_ViewBinding extends BaseToolbarFragment_ViewBinding {
  private SettingsFragment target;
  private final List<View> clickViews = new ArrayList<>();

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mSettingsParent = Utils.findRequiredViewAsType(source, R.id.settings_parent, "field 'mSettingsParent'", ViewGroup.class);
    target.mPlayStoreAccountContainer = Utils.findRequiredView(source, R.id.play_store_account_container, "field 'mPlayStoreAccountContainer'");
    target.mPlayStoreAccount = Utils.findRequiredViewAsType(source, R.id.play_store_account, "field 'mPlayStoreAccount'", TextView.class);
    target.mPurchaseContainer = Utils.findRequiredView(source, R.id.purchase_container, "field 'mPurchaseContainer'");
    target.mPurchaseTitle = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'mPurchaseTitle'", TextView.class);
    target.mPurchaseSubtitle = Utils.findRequiredViewAsType(source, R.id.purchase_subtitle, "field 'mPurchaseSubtitle'", TextView.class);
    target.mActiveSubscription = Utils.findRequiredView(source, R.id.active_subscription, "field 'mActiveSubscription'");
    target.mRequirePasscodeSwitch = Utils.findRequiredViewAsType(source, R.id.require_passcode_switch, "field 'mRequirePasscodeSwitch' and method 'onCheckedChanged'", SwitchCompat.class);
    target.mRequirePasscodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> target.onCheckedChanged());
    target.mPasscodeActionLabel = Utils.findRequiredViewAsType(source, R.id.passcode_action_label, "field 'mPasscodeActionLabel' and method 'onClickSetPasscode'", TextView.class);
    target.mPasscodeActionDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.passcode_action_description_label, "field 'mPasscodeActionDescriptionLabel'", TextView.class);
    target.mBurnCodeActionLabel = Utils.findRequiredViewAsType(source, R.id.burn_code_action_label, "field 'mBurnCodeActionLabel' and method 'onClickSetBurnCode'", TextView.class);
    target.mBurnTimerDecription = Utils.findRequiredViewAsType(source, R.id.burn_timer_description, "field 'mBurnTimerDecription'", TextView.class);
    target.mBuildId = Utils.findRequiredViewAsType(source, R.id.build_id, "field 'mBuildId'", TextView.class);
    target.mHasPasscodeViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.require_passcode_row, "field 'mHasPasscodeViews' and method 'onClickRequirePasscodeWhenSwitchingApps'"),
        Utils.findRequiredView(source, R.id.turn_off_codes, "field 'mHasPasscodeViews' and method 'onClickTurnOffCodes'"));

    bindClick(target.mPasscodeActionLabel, target::onClickSetPasscode);
    bindClick(target.mBurnCodeActionLabel, target::onClickSetBurnCode);
    bindClick(target.mHasPasscodeViews[0], target::onClickRequirePasscodeWhenSwitchingApps);
    bindClick(target.mHasPasscodeViews[1], target::onClickTurnOffCodes);
    bindClick(target.mPlayStoreAccount, target::onPlayStoreAccountClicked);
    bindClick(Utils.findRequiredView(source, R.id.restore, "method 'onClickRestore'"), target::onClickRestore);
    bindClick(Utils.findRequiredView(source, R.id.set_burn_timer, "method 'onSetBurnTimerClicked'"), target::onSetBurnTimerClicked);
    bindClick(Utils.findRequiredView(source, R.id.erase_all_info, "method 'onClickEraseAllInfo'"), target::onClickEraseAllInfo);
    bindClick(Utils.findRequiredView(source, R.id.frequently_asked_questions, "method 'onClickFrequentlyAskedQuestions'"), target::onClickFrequentlyAskedQuestions);
    bindClick(Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClickPrivacyPolicy'"), target::onClickPrivacyPolicy);
    bindClick(Utils.findRequiredView(source, R.id.terms_of_service, "method 'onClickTermsOfService'"), target::onClickTermsOfService);

    Context context = source.getContext();
    target.mMinimumShowTime = context.getResources().getInteger(R.integer.minimum_dialog_time);
    target.darkBlue = ContextCompat.getColor(context, R.color.dark_blue);
    target.redColor = ContextCompat.getColor(context, R.color.red);
  }

  private void bindClick(View view, Runnable action) {
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        action.run();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequirePasscodeSwitch.setOnCheckedChangeListener(null);
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
    target.mSettingsParent = null;
    target.mPlayStoreAccountContainer = null;
    target.mPlayStoreAccount = null;
    target.mPurchaseContainer = null;
    target.mPurchaseTitle = null;
    target.mPurchaseSubtitle = null;
    target.mActiveSubscription = null;
    target.mRequirePasscodeSwitch = null;
    target.mHasPasscodeViews = null;
    target.mPasscodeActionLabel = null;
    target.mPasscodeActionDescriptionLabel = null;
    target.mBurnCodeActionLabel = null;
    target.mBurnTimerDecription = null;
    target.mBuildId = null;

    super.unbind();
  }
}
