/*
 * Checks that confirming the burn sheet on the settings page erases the app at a befriended
 * simulated user, and that logging in again reuses the same account. The account id and the
 * server's account count are taken first. The reset screen is then driven to its end, and both
 * values are compared after a fresh start to home.
 */
package com.rendanor.zeromessenger.ui.resetapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeroserver.ZeroServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Settings -> Burn Zero wipes the app and forgets it at its contacts, but keeps the account: past the welcome screen
// the same account logs in again.
@RunWith(RobolectricTestRunner.class)
public class ResetAppTest extends ScreenTest {
    @Test
    public void burnZeroForgetsTheContactsAndTheSameAccountLogsInAgain() throws Exception {
        ActivityController<MainActivity> main = Screens.startToHome();
        AppUser zed = new AppUser("zed");
        zed.befriendApp("Zed", "Ann");
        UserStore user = Screens.graph("userSettingsProvider");
        UUID account = user.getUuid();
        int accounts = accounts();

        ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.idle();
        Fragment settings = settings((HomeFragment) main.get().currentFragment());
        Screens.click(settings.getView().findViewById(R.id.erase_all_info));
        // The burn confirmation is a bottom sheet added to the settings fragment's child manager
        // under this tag.
        DialogFragment burn = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("DynamicBottomSheetDialog");
        Screens.click(burn.getDialog().findViewById(R.id.confirm_button));
        main.pause().stop().destroy();

        // The reset screen is built from the intent the confirm click started.
        ResetAppActivity reset = Robolectric.buildActivity(ResetAppActivity.class, Screens.next(ResetAppActivity.class)).setup().get();
        // The simulated contact's list must empty before the reset screen is checked.
        AppUser.await(() -> zed.contacts.getContacts().blockingFirst().isEmpty());
        Screens.await(() -> {
            // Each poll advances the main looper by 500 ms, so delayed steps of the reset screen
            // run until it finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return reset.isFinishing();
        });

        Screens.startToHome(Screens.next(MainActivity.class));
        assertEquals(account, user.getUuid());
        // An unchanged count shows that the second login registered no new account on the server.
        assertEquals(accounts, accounts());
    }

    private static Fragment settings(HomeFragment home) {
        for (Fragment tab : home.getChildFragmentManager().getFragments()) {
            if (tab instanceof SettingsFragment) {
                return tab;
            }
        }
        throw new AssertionError("no settings tab");
    }

    /**
     * Reads the size of the server's private accounts map by reflection, using the inherited
     * server instance.
     */
    private static int accounts() throws ReflectiveOperationException {
        Field accounts = ZeroServer.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        return ((Map<?, ?>) accounts.get(server)).size();
    }
}
