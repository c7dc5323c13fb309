/*
 * Shows a sent invitation's QR code and PIN in two styled tabs, with a live countdown to its
 * expiry. The share, close, cancel and back actions all go to the listener, which
 * ViewPendingInvitationFragmentBinder sets from the host activity in onAttach and clears in
 * onDetach. The views come from ViewPendingInvitationFragment_ViewBinding, the clock and presenter
 * from the members injector, and the invitation from the arguments read in onCreate. The countdown
 * subscription lives in mSubscriptions; it is replaced on each showInvitation call and cleared on
 * expiry and in onDestroy. onInvitationsUpdated tells the listener the invitation expired once it
 * is no longer in the list.
 */
package com.rendanor.zeromessenger.ui.pendingInvitation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.FontManager;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.addcontact.PinPage;
import com.rendanor.zeromessenger.ui.addcontact.QrCodePage;
import com.rendanor.zeromessenger.ui.addcontact.QrPinPagerAdapter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsView;

import d.c.d_2;

import g.a.a.b.b_2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import app.di.s;

public class ViewPendingInvitationFragment extends BaseFragment implements InvitationsView, b_2 {

    SentInvitationImpl sentInvitation;

    InvitationsPresenter invitationsPresenter;

    /**
     * Despite its name, this holds a ServerClock, and showInvitation uses its countdownTo for the
     * expiry timer.
     */
    ServerClock invitationRepository;

    TextView expiresInLabel;

    TabLayout mTabLayout;

    ViewPager mViewPager;

    QrCodePage mQrCodePage;

    View mShareLink;

    PinPage mPinPage;

    TextView mToolbarText;

    /**
     * Text color for unselected tabs, resolved from R.color.warm_grey_three by the view binding.
     */
    int mWarmGreyThree;

    /**
     * Kept so the tab loop can read each page title back from it.
     */
    private QrPinPagerAdapter mPagerAdapter;

    private String weavedId;

    private Bundle weavedState;

    // set right before the instance state is saved
    private boolean stateSaved;

    /**
     * Holds at most the one countdown subscription, because showInvitation clears it before adding
     * a new one.
     */
    private CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_view_pending_view;
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        super.setupView(rootView, savedInstanceState);

        s.a().a(this);

        // Needs sentInvitation already read from the arguments in onCreate; without it,
        // getNickname throws.
        mToolbarText.setText(getString(R.string.viewing_invitation_to, sentInvitation.getNickname()));

        // The QR page is passed before the PIN page, so tab 0 is the QR code.
        mViewPager.setAdapter(mPagerAdapter = new QrPinPagerAdapter(getContext(), mQrCodePage, mPinPage));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(Color.BLACK);

        // set custom font and color on tabs
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Inflated with attachToRoot false, so the view only becomes the tab's custom view
                // and is not added to the TabLayout directly.
                TextView tabTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.copied_design_layout_tab_text, mTabLayout, false);
                tabTextView.setText(mPagerAdapter.getPageTitle(i));
                tabTextView.setTypeface(FontManager.getInstance().getTypeface(i == 0 ? "fonts/Roboto-Bold.ttf" : "fonts/Roboto-Regular.ttf"));
                tabTextView.setTextColor(i == 0 ? Color.BLACK : mWarmGreyThree);
                tabTextView.setAllCaps(true);
                tab.setCustomView(tabTextView);
            }
        }
        // Keeps the tab styling in step with selection: the selected tab turns bold black and the
        // unselected one regular grey, and a selection also moves the pager.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(Color.BLACK);
                    customView.setTypeface(FontManager.getInstance().getTypeface("fonts/Roboto-Bold.ttf"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(mWarmGreyThree);
                    customView.setTypeface(FontManager.getInstance().getTypeface("fonts/Roboto-Regular.ttf"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        showInvitation(sentInvitation);
    }

    void onClickShareLink() {
        listener.shareInvitation();
    }

    void onCloseButtonClicked() {
        listener.close();
    }

    void onCancelClicked() {
        listener.cancelInvitation();
    }

    /**
     * Back always goes to the listener's close, and returning true marks the press as handled.
     */
    @Override
    public boolean onBackPressed() {
        listener.close();
        return true;
    }

    @Override
    public void onDestroy() {
        d_2.a().a(this, "mInvitationsPresenter", invitationsPresenter);
        // Clearing the subscriptions stops countdown ticks from writing to views after the
        // fragment is gone.
        mSubscriptions.clear();
        super.onDestroy();
    }

    public interface ViewPendingInvitationFragmentListener {
        void onInvitationExpired();

        void shareInvitation();

        void close();

        void cancelInvitation();
    }

    ViewPendingInvitationFragmentListener listener;


    public void showInvitation(SentInvitation sentInvitation) {
        // Descriptions are cleared first so each page shows only its code.
        mQrCodePage.setCodeDescription(null);
        mPinPage.setCodeDescription(null);
        mQrCodePage.setCode(sentInvitation.getQrCodeData());
        mPinPage.setCode(sentInvitation.getPinData());

        // Dropping any earlier countdown first keeps repeated calls from running two timers on the
        // same label.
        mSubscriptions.clear();
        // counts down the minutes left until the invitation expires
        mSubscriptions.add(invitationRepository.countdownTo(this.sentInvitation.getExpiry(), TimeUnit.MINUTES)
                .map(remainingMinutes -> -remainingMinutes)
                .distinctUntilChanged()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(remainingMinutes -> {
                    // After the negation, a value below zero means the expiry has passed; clearing
                    // the subscriptions stops further ticks, so the label stays on "expired".
                    if (remainingMinutes < 0) {
                        expiresInLabel.setText(getString(R.string.expired));
                        mSubscriptions.clear();
                    } else {
                        // Long division splits the minutes, so 125 minutes gives 2 hours and 5
                        // minutes for the time_h_m format.
                        Long hours = remainingMinutes / 60;
                        Long minutes = remainingMinutes % 60;
                        String countdownText = getString(R.string.time_h_m, hours, minutes);
                        expiresInLabel.setText(countdownText);
                    }
                }));
    }

    @Override
    public void onInvitationsUpdated(Collection<Invitation> invitations) {
        // The invitation counts as present only if some entry's UUID equals it; an empty
        // collection means it is not found, and the screen ends.
        boolean sentInvitationFound = false;
        for (Invitation invitation: invitations) {
            if (invitation.getInvitationUuid().equals(sentInvitation.getInvitationUuid())) {
                sentInvitationFound = true;
                break;
            }
        }
        if (!sentInvitationFound) {
            listener.onInvitationExpired();
        }
    }

    /**
     * Called first in onSaveInstanceState, so a() already returns true while the state is being
     * written.
     */
    public void markStateSaved() {
        stateSaved = true;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }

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
        // From here until onDetach the listener is taken from the host activity; handlers that
        // call it before then, or after, would find it null.
        ViewPendingInvitationFragmentBinder.attachListener(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        // The weaved state and id are set before the arguments are read and before super.onCreate
        // runs.
        setWeavedId(d_2.a().a(this, getActivity()));
        // Reads sentInvitation from the arguments before setupView uses it.
        ViewPendingInvitationFragmentInjector.injectArguments(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        d_2.a().b(this, "mInvitationsPresenter", invitationsPresenter);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ViewPendingInvitationFragmentBinder.detachListener(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state is marked saved before the id and presenter are written to outState.
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mInvitationsPresenter", invitationsPresenter);
        super.onSaveInstanceState(outState);
    }
}
