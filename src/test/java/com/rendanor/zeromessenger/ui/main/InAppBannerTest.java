package com.rendanor.zeromessenger.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.interactor.call.Call;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.conversation.DirectConversationFragment;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.view.CallOverlayBar;

import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A contact's message shows the banner over another screen, the banner opens the conversation, and no banner
// shows for the conversation on show; another contact's banner over it opens that one, back goes home, where a contact
// added brings no banner back; the contact's call then shows answer and hang-up to press, Back minimises it to a bar
// that brings it back, and Back once it has ended leaves no bar.
@RunWith(RobolectricTestRunner.class)
public class InAppBannerTest extends ScreenTest {
    @Test
    public void aMessageShowsTheBannerElsewhereWhichOpensItsConversation() throws Exception {
        MainActivity main = Screens.startToHome().get();
        AppUser zed = new AppUser("zed");
        zed.befriendApp("Zed", "Ann");
        // Zed comes online again as the app's contact: the two exchange their status
        zed.connection.disconnect();
        zed.connect();
        AppUser yan = new AppUser("yan");
        yan.befriendApp("Yan", "Ann");
        yan.connection.disconnect();
        yan.connect();
        // The app user's id; the contacts' texts are addressed to it.
        UUID ann = ((UserStore) Screens.graph("userSettingsProvider")).getUuid();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.idle();

        zed.text(ann, "hello");
        // The banner sits over the window, not inside a fragment, so it is searched from the decor
        // view.
        Screens.await(() -> Screens.withText(main.getWindow().getDecorView(), "Zed sent you a message") != null);
        Screens.click(Screens.withText(main.getWindow().getDecorView(), "Zed sent you a message"));
        assertTrue(main.currentFragment() instanceof DirectConversationFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the banner is gone
        ConversationRepository conversations = Screens.graph("conversationRepositoryProvider");
        UUID conversation = conversations.getDirectConversationUuid(zed.users.getUuid());
        zed.text(ann, "again");
        // Both messages are stored before the check below, so the second one has been handled
        // while its conversation is open.
        Screens.await(() -> conversations.getMessagesFor(conversation).size() == 2);
        Screens.idle();
        assertNull(Screens.withText(main.getWindow().getDecorView(), "Zed sent you a message"));

        yan.text(ann, "hi");
        Screens.await(() -> Screens.withText(main.getWindow().getDecorView(), "Yan sent you a message") != null);
        Screens.click(Screens.withText(main.getWindow().getDecorView(), "Yan sent you a message"));
        assertTrue(main.currentFragment() instanceof DirectConversationFragment);
        // The title shows that Yan's banner opened Yan's conversation, not the one on show.
        assertEquals("Yan", main.getSupportActionBar().getTitle());
        // Let Yan's banner time out, so none of it is left for the checks at home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        Screens.idle();
        assertTrue(main.currentFragment() instanceof HomeFragment);
        // a contact added brings no message: no banner comes back
        new AppUser("lou").befriendApp("Lou", "Ann");
        Screens.await(() -> Screens.withText(Screens.tab((HomeFragment) main.currentFragment(), ContactsFragment.class), "Lou") != null);
        assertNull(Screens.withText(main.getWindow().getDecorView(), "Yan sent you a message"));
        assertNull(Screens.withText(main.getWindow().getDecorView(), "Zed sent you a message"));

        // Calls need the microphone permission; without it the call screen would not get this far.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Zed calls the app user; the status listener does nothing here.
        Call outgoing = zed.calls.onUserInitiatedCall(ann, (active, available) -> { });
        Screens.await(() -> main.getSupportFragmentManager().findFragmentByTag("call_frag_tag") != null);
        DialogFragment call = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("call_frag_tag");
        // Idle so the call dialog's views are laid out before the click.
        Screens.idle();
        Screens.click(call.getDialog().findViewById(R.id.call_start_button));
        Screens.await(() -> outgoing.getState() == Call.State.CONNECTED);
        // Back minimises the call to a bar over the app; a tap on the bar brings the call back, still connected
        Screens.await(() -> Screens.withText(call.getDialog().getWindow().getDecorView(), "Connected") != null);
        call.getDialog().onBackPressed();
        Screens.idle();
        assertFalse(call.getDialog().isShowing());
        // Only the bar's label is clicked, and that brings the call back.
        Screens.click(((CallOverlayBar) main.findViewById(R.id.call_overlay)).label);
        assertTrue(call.getDialog().isShowing());
        // With the call back on show, the bar is removed from the view tree.
        assertNull(main.findViewById(R.id.call_overlay));
        assertEquals(Call.State.CONNECTED, outgoing.getState());
        Screens.click(call.getDialog().findViewById(R.id.call_end_button));
        Screens.await(() -> outgoing.getState() == Call.State.TERMINATED);
        // Back on the ended call's screen leaves no bar to call again
        assertNotNull(Screens.withText(call.getDialog().getWindow().getDecorView(), "Call ended"));
        call.getDialog().onBackPressed();
        Screens.idle();
        assertNull(main.findViewById(R.id.call_overlay));
    }
}
