package com.rendanor.zeromessenger.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.app.DialogFragment;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Burning a contact from its sheet, its conversation opened before: the contact leaves the list, its ForgetUser reaches
// it, and the app runs on at home (an error no one handles, such as the opened conversation's stream failing once the
// conversation is deleted, would reach the thread's uncaught handler, which on a phone ends the app).
@RunWith(RobolectricTestRunner.class)
public class RemoveContactTest extends ScreenTest {
    private final Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(phone);
    }

    @Test
    public void burningAContactFromItsSheetForgetsItAndTheAppRunsOn() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        ActivityController<MainActivity> app = Screens.startToHome();
        MainActivity main = app.get();
        AppUser zed = new AppUser("zed");
        zed.befriendApp("Zed", "Ann");
        Screens.idle();
        HomeFragment home = (HomeFragment) main.currentFragment();
        Screens.click(Screens.contactSheet(main, "Zed").getDialog().findViewById(R.id.message));
        main.onBackPressed();
        Screens.idle();
        DialogFragment sheet = Screens.contactSheet(main, "Zed");
        Screens.click(sheet.getDialog().findViewById(R.id.remove_contact));
        DialogFragment burn = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("DynamicBottomSheetDialog");
        Screens.click(burn.getDialog().findViewById(R.id.confirm_button));

        AppUser.await(() -> zed.contacts.getContacts().blockingFirst().isEmpty());
        assertNull(Screens.withText(Screens.tab(home, ContactsFragment.class), "Zed"));
        assertSame(home, main.currentFragment());
        assertFalse(main.isFinishing());
        assertEquals(Collections.emptyList(), crashes);

        // the closed app's contact cells no longer follow Zed's online status
        app.pause().stop().destroy();
        ContactStatusStore statuses = Screens.graph("contactStatusStoreProvider");
        Field followed = statuses.getClass().getDeclaredField("onlineSubjects");
        followed.setAccessible(true);
        assertFalse(((Map<?, ?>) followed.get(statuses)).containsKey(zed.users.getUuid()));
    }
}
