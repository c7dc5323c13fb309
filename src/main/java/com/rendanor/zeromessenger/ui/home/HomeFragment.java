package com.rendanor.zeromessenger.ui.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseFragment;

import app.fragmentfactory.FragmentFactory;
import g.a.a.a.a_2;

import java.util.UUID;

/**
 * The home screen: the Messages, Contacts and Settings tabs, and the floating action menu of the
 * tab on screen. A conversation to open at start (mDirectToConversationUuid) goes to the Messages tab.
 */
public class HomeFragment extends BaseFragment implements BaseFabFragment.FabMenuProvider {

    /**
     * Tab positions index TAB_TITLES and tabs, so a title's place in TAB_TITLES must match the
     * page that getItem returns for that position.
     */
    private static final int MESSAGES_TAB = 0;
    private static final int CONTACTS_TAB = 1;
    /**
     * TAB_TITLES must hold TAB_COUNT entries, or getPageTitle and createTabView throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int TAB_COUNT = 3;
    private static final int[] TAB_TITLES = {R.string.messages, R.string.contacts, R.string.settings};

    UUID directToConversationUuid;
    private UUID conversationOnShow;

    TabLayout mTabLayout;
    ViewPager mViewPager;
    FloatingActionMenu mFabMenu;

    /**
     * Indexed by tab position. An entry is null until the pager instantiates that page, so every
     * reader checks for null.
     */
    private final BaseFabFragment[] tabs = new BaseFabFragment[TAB_COUNT];

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the field keeps its value, which is null on a new instance.
        if (getArguments() != null) {
            directToConversationUuid = a_2.a(getArguments()).a("<Arg-mDirectToConversationUuid>", directToConversationUuid);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // A limit of 3 - 1 = 2 pages on each side keeps all three pages created from any tab, so
        // tabs stays filled while the user switches tabs.
        mViewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case MESSAGES_TAB:
                        // The pager calls getItem only when no fragment for that page exists yet.
                        // A restored Messages page keeps the UUID it was first created with.
                        return FragmentFactory.newMessagesFragment(directToConversationUuid);
                    case CONTACTS_TAB:
                        return FragmentFactory.newContactsFragment();
                    // Every position other than 0 and 1 gives Settings.
                    default:
                        return FragmentFactory.newSettingsFragment();
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The result may be a fragment the child FragmentManager restored rather than one
                // from getItem. Recording it here keeps tabs pointing at the live instance. Every
                // page must be a BaseFabFragment, or this cast throws.
                BaseFabFragment tab = (BaseFabFragment) super.instantiateItem(container, position);
                tabs[position] = tab;
                return tab;
            }

            @Override
            public int getCount() {
                return TAB_COUNT;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        // onPageSelected does not fire for the page shown first; onLayoutComplete covers that
        // page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showFabMenuOf(position);
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it, not before.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int position = 0; position < TAB_COUNT; position++) {
            mTabLayout.getTabAt(position).setCustomView(createTabView(position));
        }
    }

    // the Messages tab counts unread conversations, the Contacts tab shows pending invitations
    private View createTabView(int position) {
        // The parent supplies the layout params. It is not attached here because setCustomView
        // adds the view itself.
        View tab = LayoutInflater.from(getContext()).inflate(R.layout.view_home_tab, mTabLayout, false);
        ((TextView) tab.findViewById(R.id.title)).setText(TAB_TITLES[position]);
        // The root must be a ViewGroup. The Settings tab loses both the message badge and the
        // invitation icon.
        if (position != MESSAGES_TAB) {
            ((ViewGroup) tab).removeView(tab.findViewById(R.id.message));
        }
        if (position != CONTACTS_TAB) {
            ((ViewGroup) tab).removeView(tab.findViewById(R.id.invite));
        }
        return tab;
    }

    @Override
    protected void onLayoutComplete() {
        // by then the home screen may be gone again (a conversation replaced it as soon as it came back)
        mViewPager.post(() -> {
            // unbind sets mViewPager to null, and the posted call can run after that.
            if (mViewPager != null) {
                showFabMenuOf(mViewPager.getCurrentItem());
            }
        });
    }

    private void showFabMenuOf(int position) {
        // Null while the page has not been instantiated; the menu is then left as it is.
        if (tabs[position] != null) {
            tabs[position].showFabMenu(mFabMenu);
        }
    }

    @Override
    public FloatingActionMenu getFabMenu() {
        return mFabMenu;
    }

    /**
     * The conversation screens tell, as they start and stop, which conversation is on show over the
     * home screen; nothing navigates from here.
     */
    public void openConversation(UUID conversationUuid) {
        // Kept as given, null included.
        conversationOnShow = conversationUuid;
    }

    /** The conversation on show over the home screen, none while the home screen itself shows. */
    public UUID getConversationOnShow() {
        // While the home screen is visible this returns null, whatever was last stored.
        return isVisible() ? null : conversationOnShow;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the current tab has no instance yet, so the back press is left to the
        // caller.
        BaseFabFragment current = tabs[mViewPager.getCurrentItem()];
        return current != null && current.onBackPressed();
    }
}
