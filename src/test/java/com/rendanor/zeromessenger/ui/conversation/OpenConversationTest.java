package com.rendanor.zeromessenger.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.interactor.direct.SeenSender;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A conversation opens over the home screen from a contact's sheet and from the Messages tab, and back
// returns to the home screen: the conversation screens' start and stop tell the home screen, nothing loops, and the
// toolbar is the home screen's again (no contact state, info line or tap action). In the Messages tab a row says Read
// once the contact reads the text sent him, and the conversation with the newest text comes first, bold.
@RunWith(RobolectricTestRunner.class)
public class OpenConversationTest extends ScreenTest {
    @Test
    public void aConversationOpensFromTheHomeScreenAndBackReturnsThere() {
        MainActivity main = Screens.startToHome().get();
        AppUser zed = new AppUser("zed");
        zed.befriendApp("Zed", "Ann");
        Screens.idle();
        HomeFragment home = (HomeFragment) main.currentFragment();

        // "Message" on the contact's sheet
        DialogFragment sheet = Screens.contactSheet(main, "Zed");
        Screens.click(sheet.getDialog().findViewById(R.id.message));
        assertTrue(main.currentFragment() instanceof DirectConversationFragment);
        // The contact's name appears somewhere in the window, in the toolbar or the screen.
        assertTrue(Screens.texts(main.getWindow().getDecorView(), new ArrayList<>()).contains("Zed"));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Tap here for more info", toolbar.getSubtitle());
        assertNotNull(toolbar.getLogo());
        // Back must restore the same HomeFragment instance and clear the conversation's subtitle
        // and logo from the shared toolbar.
        main.onBackPressed();
        Screens.idle();
        assertSame(home, main.currentFragment());
        assertNull(toolbar.getSubtitle());
        assertNull(toolbar.getLogo());
        // With no tap action left on the toolbar, a click must leave the home screen in place.
        Screens.click(toolbar);
        assertSame(home, main.currentFragment());

        // Kim writes; Zed comes online again (his clock set by the server after hers: the host's elapsed time stands still)
        AppUser kim = new AppUser("kim");
        // Kim befriends and reconnects like Zed, and her "hi" gives the Messages tab a second row
        // for Zed's to overtake later.
        kim.befriendApp("Kim", "Ann");
        kim.connection.disconnect();
        kim.connect();
        UUID ann = Screens.<UserStore>graph("userSettingsProvider").getUuid();
        kim.text(ann, "hi");
        zed.connection.disconnect();
        zed.connect();

        // the conversation in the Messages tab: a text to Zed, who reads it; the row says Read
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        Screens.idle();
        Screens.click(Screens.withText(Screens.tab(home, MessagesFragment.class), "Zed"));
        assertTrue(main.currentFragment() instanceof DirectConversationFragment);
        // Exactly one entry: the conversation over home, with nothing stacked twice.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        ((EditText) main.findViewById(R.id.message_input)).setText("see you");
        Screens.click(main.findViewById(R.id.send_button));
        main.onBackPressed();
        Screens.idle();
        assertSame(home, main.currentFragment());
        View messages = Screens.tab(home, MessagesFragment.class);
        UUID zedsConversation = zed.conversations.getDirectConversationUuid(ann);
        // Zed's copy must have arrived before he can mark it read.
        AppUser.await(() -> zed.conversations.getMessagesFor(zedsConversation).size() == 1);
        new SeenSender(zed.sender).markRead((DirectMessage) zed.conversations.getMessagesFor(zedsConversation).get(0));
        Screens.await(() -> Screens.withText(messages, "Read") != null);

        // Zed writes while the list shows: his row turns bold and comes above Kim's
        zed.text(ann, "news");
        Screens.await(() -> Screens.withText(messages, "Read") == null); // his row took the new text
        // Runs the delayed re-sort and change animation on the main looper. Without it, the
        // positions below are read before the rows move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the re-sort and the rows' change animation
        TextView zedsRow = (TextView) Screens.withText(messages, "Zed");
        assertTrue(zedsRow.getTypeface().getStyle() == Typeface.BOLD);
        int[] zedAt = new int[2];
        int[] kimAt = new int[2];
        zedsRow.getLocationOnScreen(zedAt);
        Screens.withText(messages, "Kim").getLocationOnScreen(kimAt);
        // Index 1 is the y coordinate, so a smaller value means higher on screen.
        assertTrue(zedAt[1] < kimAt[1]);
    }
}
