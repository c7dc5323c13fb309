/*
 * Settings screen that shows subscription state, passcode and burn code controls, the burn timer
 * and legal links, and forwards user actions to its presenters. Confirmation and timer sheets are
 * opened with request codes 123, 124 and 134, and onConfirm and onTimeLimitSelected dispatch on
 * those codes. The purchase area goes through updatePurchaseState, which uses a cached SKU value,
 * queries billing or falls back to the Play Store account view.
 */
package com.rendanor.zeromessenger.ui.home.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.PasscodeFrequency;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.interactor.billing.BillingConnection;
import com.rendanor.zeromessenger.ui.home.BaseFabFragment;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationView;
import com.rendanor.zeromessenger.ui.home.settings.security.AccountSecurityPresenter;
import com.rendanor.zeromessenger.ui.home.settings.security.AccountSecurityView;
import com.rendanor.zeromessenger.ui.view.BurnTimerBottomSheet;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;

import e.b.a.a.h_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.di.InjectorHolder;

public class SettingsFragment extends BaseFabFragment implements ActivationView, AccountSecurityView, PasscodeFrequencyBottomSheetDialogFragment.PasscodeFrequencyListener, DynamicBottomSheetDialogFragment.ActionListener, BurnTimerBottomSheet.TimeLimitListener, g.a.a.b.b_2 {

    /**
     * If no activity handles this URI, onPlayStoreAccountClicked falls back to the web store page.
     */
    private static final String PLAY_STORE_ACCOUNT_URI = "market://";

    /**
     * getBillingClient may return null, which updatePurchaseState treats as billing being
     * unavailable.
     */
    public interface SettingsPresenter {

        BillingConnection getBillingClient();

        void restorePurchases();

        void setPasscode();

        void setBurnCode();

        void eraseAllInfo();

        void turnOffCodes();
    }

    SettingsPresenter presenter;

    /**
     * Here it serves only the burn time limit: it is read after injection and written when a limit
     * is picked.
     */
    protected UserStore burnTimerSettings;

    /**
     * Currently active presenters
     */
    ActivationPresenter activationPresenter;

    AccountSecurityPresenter accountSecurityPresenter;

    int mMinimumShowTime;

    /**
     * darkBlue tints the turn-off-codes sheet and redColor tints the erase-all sheet.
     */
    int darkBlue;

    int redColor;

    ViewGroup mSettingsParent;

    View mPlayStoreAccountContainer;

    TextView mPlayStoreAccount;

    View mPurchaseContainer;

    TextView mPurchaseTitle;

    TextView mPurchaseSubtitle;

    View mActiveSubscription;

    SwitchCompat mRequirePasscodeSwitch;

    /**
     * Shown only while a passcode is enabled, and toggled together in showPasscodeEnabled.
     */
    View[] mHasPasscodeViews;

    TextView mPasscodeActionLabel;

    TextView mPasscodeActionDescriptionLabel;

    TextView mBurnCodeActionLabel;

    TextView mBurnTimerDecription;

    TextView mBuildId;

    private final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Holds the last value the presenter reported, so onCheckedChanged can skip switch states that
     * merely echo it.
     */
    private boolean passcodeRequired;
    /**
     * Cached after the first successful SKU query, after which updatePurchaseState shows purchase
     * details without querying again.
     */
    private String purchaseSku = null;
    private String weavedId;
    private Bundle weavedState;
    /**
     * Set in onSaveInstanceState, never reset here, and reported through a().
     */
    private boolean stateSaved;

    @Override
    protected String getTitle() {
        return "Settings";
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        mBuildId.setText(getString(R.string.build_id_format, "1.5.0", 80));
    }

    @Override
    public void showActivated() {
        mPurchaseContainer.setVisibility(View.GONE);
        mPlayStoreAccountContainer.setVisibility(View.GONE);
        mActiveSubscription.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContactsOverLimit(int maxSelectedContacts, int contactsSize) {
        // Both limit callbacks ignore their counts and only refresh the purchase area.
        updatePurchaseState();
    }

    @Override
    public void showContactsWithinLimit(int maxSelectedContacts, int contactsSize) {
        updatePurchaseState();
    }

    @Override
    public void showPasscodeEnabled(boolean enabled) {
        mPasscodeActionLabel.setText(enabled ? R.string.change_passcode : R.string.set_passcode);
        ButterKnife.apply(mHasPasscodeViews, (v, i) -> v.setVisibility(enabled ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showPasscodeFrequency(PasscodeFrequency frequency) {
        switch (frequency) {
            default:
                return;
        }
    }

    @Override
    public void showPasscodeWhenSwitchingApps(boolean enabled) {
        passcodeRequired = enabled;
        mRequirePasscodeSwitch.setChecked(enabled);
        TransitionManager.beginDelayedTransition(mSettingsParent);
    }

    @Override
    public void showBurnCodeEnabled(boolean enabled) {
        mBurnCodeActionLabel.setText(enabled ? R.string.change_burn_code : R.string.set_burn_code);
    }

    /**
     * Sends only real changes. Example: the presenter reports true and the switch is set to true,
     * so no call is made; the user then flips it to false, so setPasscodeRequired(false) is sent.
     */
    void onCheckedChanged() {
        boolean isChecked = mRequirePasscodeSwitch.isChecked();
        if (isChecked != passcodeRequired) {
            accountSecurityPresenter.setPasscodeRequired(isChecked);
        }
    }

    void onClickEraseAllInfo() {
        // Request code 123 comes back through onConfirm, which then asks the presenter to erase
        // all info.
        d.a_2.a(getString(R.string.burn_zero), getString(R.string.burning_zero_description), getString(R.string.burn_zero), getString(R.string.cancel), R.drawable.burn, redColor, R.drawable.rounded_button_red_selector, 123).show(getChildFragmentManager(), "DynamicBottomSheetDialog");
    }

    void onClickFrequentlyAskedQuestions() {
        p.a.a_2.a("onClickFrequentlyAskedQuestions");
    }

    void onClickPrivacyPolicy() {
        new c.b.c.a_2.a_3().a().a(getContext(), Uri.parse(getString(R.string.privacy_url)));
    }

    void onClickRequirePasscodeWhenSwitchingApps() {
        mRequirePasscodeSwitch.toggle();
    }

    void onClickRestore() {
        presenter.restorePurchases();
    }

    void onClickSetPasscode() {
        presenter.setPasscode();
    }

    void onClickSetBurnCode() {
        presenter.setBurnCode();
    }

    void onClickTermsOfService() {
        new c.b.c.a_2.a_3().a().a(getContext(), Uri.parse(getString(R.string.terms_url)));
    }

    void onClickTurnOffCodes() {
        d.a_2.a(getString(R.string.turn_off_codes), getString(R.string.turn_off_codes_description2), getString(R.string.turn_off), getString(R.string.cancel), R.drawable.power, darkBlue, R.drawable.rounded_button_selector, 124).show(getChildFragmentManager(), "DynamicBottomSheetDialog");
    }

    void onPlayStoreAccountClicked() {
        // If no app handles the market URI, startActivity throws ActivityNotFoundException and the
        // web store page opens instead.
        try {
            Intent openMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_ACCOUNT_URI));
            startActivity(openMarket);
        } catch (ActivityNotFoundException anfe) {
            Intent openMarketWebsite = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store"));
            startActivity(openMarketWebsite);
        }
    }

    void onSetBurnTimerClicked() {
        // 134 is the code onTimeLimitSelected checks before storing the limit.
        d.a_2.a(134, null).show(getChildFragmentManager(), "BurnTimerBottomSheet");
    }

    @Override
    public void onConfirm(int requestCode) {
        // 123 and 124 match the sheets from onClickEraseAllInfo and onClickTurnOffCodes, and any
        // other code is ignored.
        if (requestCode == 123) {
            presenter.eraseAllInfo();
        } else if (requestCode == 124) {
            presenter.turnOffCodes();
        }
    }

    @Override
    public void onCancel(int requestCode) {

    }

    @Override
    public void onTimeLimitSelected(int requestCode, TimeLimit timeLimit) {
        // The limit is written with a null first argument, the same one injectDependencies reads
        // with, and then the description label is refreshed.
        if (requestCode == 134) {
            burnTimerSettings.setTimeLimit(null, timeLimit);
            mBurnTimerDecription.setText(getString(R.string.set_burn_timer_description, timeLimit.format()));
        }
    }

    @Override
    public void onDestroyView() {
        d.c.d_2.a().b(this, "mActivationPresenter", activationPresenter);
        d.c.d_2.a().b(this, "mAccountSecurityPresenter", accountSecurityPresenter);
        // clear, unlike dispose, leaves the container usable if a new view is created later.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void injectDependencies() {
        // Injection must come first because the next line reads burnTimerSettings; it also writes
        // a view, so views must already be bound.
        InjectorHolder.getInjector().injectSettingsFragment(this);
    
        mBurnTimerDecription.setText(getString(R.string.set_burn_timer_description, burnTimerSettings.getTimeLimit((String) null).format()));
    }

    private void updatePurchaseState() {
        // With a cached SKU value, details show at once. With a billing client, an async query
        // runs. Otherwise the account view appears.
        if (purchaseSku != null) {
            showPurchaseDetails();
        } else if (presenter.getBillingClient() != null) {
            querySkuDetails();
        } else {
            showPlayStoreAccount(getString(R.string.activation_purchase_not_available));
        }
    }

    private void showPlayStoreAccount(String purchaseNotSupported) {
        mPurchaseContainer.setVisibility(View.GONE);
        mActiveSubscription.setVisibility(View.GONE);
        mPlayStoreAccountContainer.setVisibility(View.VISIBLE);
    }

    private void querySkuDetails() {
        long startTime = System.currentTimeMillis();
        p.a.a_2.a("querySkuDetails() got subscriptions and inApp SKU details lists for: %dms",
                System.currentTimeMillis() - startTime);

        // No query is made when there is no activity or it is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            List<String> skuList = new ArrayList<>();
            skuList.add("zerooo");
            presenter.getBillingClient().querySkuDetails("subs", skuList, result -> {
                // The result may arrive after detach or after the view is destroyed, so it is
                // dropped unless the fragment is still added and still has a view.
                if (isAdded() && getView() != null) {
                    // Any non-zero code is an error, and since one SKU was requested, a null list
                    // or a list whose size is not one counts as unavailable.
                    if (result.getResponseCode() != 0) {
                        showPlayStoreAccount(getString(R.string.activation_purchase_bad_response, result.getResponseCode()));
                    } else if (result.getSkuDetailsList() == null || result.getSkuDetailsList().size() != 1) {
                        showPlayStoreAccount(getString(R.string.activation_purchase_not_available));
                    } else {
                        // The value is cached, so later updates skip the query.
                        purchaseSku = ((h_2) result.getSkuDetailsList().get(0)).a();
                        showPurchaseDetails();
                    }
                }
            });
        }
    }

    private void showPurchaseDetails() {
        // The subtitle pairs the SKU value with today's date in the default locale's date format.
        String formattedDate = SimpleDateFormat.getDateInstance().format(new Date());
        mPurchaseTitle.setText(R.string.purchase_subscription);
        mPurchaseSubtitle.setText(getString(R.string.activation_subtitle_format, purchaseSku, formattedDate));
        mPurchaseContainer.setVisibility(View.VISIBLE);
        mActiveSubscription.setVisibility(View.GONE);
        mPlayStoreAccountContainer.setVisibility(View.GONE);
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }

    /**
     * Reports whether onSaveInstanceState has run on this instance.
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
        // Paired with clearPresenter in onDetach.
        SettingsFragmentInjector.injectPresenter(this, activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The incoming bundle is kept before super.onCreate runs, and Android passes null here on
        // first creation.
        setWeavedState(bundle);
        setWeavedId(d.c.d_2.a().a(this, getActivity()));
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        d.c.d_2.a().a(this, "mActivationPresenter", activationPresenter);
        d.c.d_2.a().a(this, "mAccountSecurityPresenter", accountSecurityPresenter);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        SettingsFragmentInjector.clearPresenter(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Marks state saved, then hands the bundle the weaved id and each presenter under its
        // field-name key before the superclass saves.
        markStateSaved();
        d.c.d_2.a().a(bundle, getWeavedId());
        d.c.d_2.a().a(bundle, "mActivationPresenter", activationPresenter);
        d.c.d_2.a().a(bundle, "mAccountSecurityPresenter", accountSecurityPresenter);
        super.onSaveInstanceState(bundle);
    }
}
