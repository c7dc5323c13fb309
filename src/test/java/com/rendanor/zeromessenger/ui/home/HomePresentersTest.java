/*
 * Builds the SQLite-backed contact, invitation, conversation and passcode stores in-process and
 * checks three home presenters against them without any activity. Each presenter is attached to a
 * small view that records what it is told, either as strings in the shared shown list or as banner
 * states. The test then changes a store or the subscription subject and idles the main looper, so
 * the presenter's updates arrive before the latest entry is asserted. Each test detaches its
 * presenter with onDestroy at the end.
 */
package com.rendanor.zeromessenger.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.rendanor.zeromessenger.data.AccountSecurityStore;
import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.CacheStore;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.ContactDataSourceImpl;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ConversationRepositoryImpl;
import com.rendanor.zeromessenger.data.DatabaseHelper;
import com.rendanor.zeromessenger.data.InvitationRepositoryImpl;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.DirectTextMessageImpl;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.home.messages.HomeBannerState;
import com.rendanor.zeromessenger.ui.home.messages.HomeBannerState.HomeBannerType;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgeView;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupView;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationView;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The home screen's rules, through their presenters over the SQLite stores as DataModule joins them
@RunWith(RobolectricTestRunner.class)
public class HomePresentersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UUID me = UUID.randomUUID();
    /**
     * Starts at false so a presenter sees no subscription as soon as it subscribes; pushing true
     * later is what turns activation on.
     */
    private final BehaviorSubject<Boolean> subscribed = BehaviorSubject.createDefault(false);
    // the flags of the user's preferences these presenters read (PreferencesUserStore is not built yet)
    private final UserStore users = (UserStore) Proxy.newProxyInstance(UserStore.class.getClassLoader(),
            new Class[]{UserStore.class}, (proxy, method, args) -> {
                // Every method not named here answers with me, the current user's uuid. Each of
                // the other two flags gets a new subject holding false, so setup never reads as
                // canceled and the add-contact info never reads as closed.
                switch (method.getName()) {
                    case "observeActiveSubscription": return subscribed;
                    case "observeSetupCanceled":
                    case "observeAddContactInfoClosed": return BehaviorSubject.createDefault(false);
                    default: return me;
                }
            });
    /**
     * The same ContactCache goes to both the CacheHolder and the ContactRepository, so they share
     * one schema object.
     */
    private final ContactCache schema = new ContactCache();
    private final ContactRepository database = new ContactRepository(new CacheHolder(context, new DatabaseHelper(), schema), schema);
    /**
     * contacts, conversations and the invitations made in a test all sit on the one database, so
     * rows written through one are read by presenters through the others.
     */
    private final ContactStore contacts = new ContactDataSourceImpl(database);
    private final ConversationRepository conversations = new ConversationRepositoryImpl(database, users, new ServerClock());
    private final List<String> shown = new ArrayList<>();

    /**
     * The presenters deliver on the main thread, so no view call is recorded until the looper is
     * idled.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if nothing was recorded, so each call is made only after a view has been told
     * something.
     */
    private String last() {
        return shown.get(shown.size() - 1);
    }

    @Test
    public void withoutSubscriptionMoreThanThreeContactsAreOverTheLimit() {
        InvitationRepositoryImpl invitations = new InvitationRepositoryImpl(database, contacts);
        ActivationPresenter presenter = new ActivationPresenter(users, invitations, contacts);
        presenter.attachView(new ActivationView() {
            public void showActivated() { shown.add("activated"); }
            public void showContactsOverLimit(int actual, int limit) { shown.add("over " + actual + "/" + limit); }
            public void showContactsWithinLimit(int actual, int limit) { shown.add("within " + actual + "/" + limit); }
        });
        // Three contacts are added before any idle. The first report is within 0/3, and reaching
        // 3/3 keeps the same state, so no second call is recorded.
        for (int i = 0; i < 3; i++) contacts.addContact(UUID.randomUUID(), "c" + i);
        idle();
        // the view hears when the state changes, not each count
        assertEquals(List.of("within 0/3"), shown);

        // a sent invitation counts as a contact
        invitations.addSentInvitation(new SentInvitationImpl(UUID.randomUUID(), "link", "pin", "one too many", 0L, null, 1, false));
        idle();
        // Three contacts plus one sent invitation make 4 against a limit of 3, so the state turns
        // to over and is reported with those numbers.
        assertEquals("over 4/3", last());

        // Once the subscription is true the view is told activated, even with 4 counted.
        subscribed.onNext(true);
        idle();
        assertEquals("activated", last());
        presenter.onDestroy();
    }

    @Test
    public void setupCardAsksForPasscodeThenBurnCodeThenAFirstConversation() {
        // The passcode store sits on its own CacheStore over a fresh DatabaseHelper, apart from
        // the contact database in the fields.
        PasscodeSettings passcodes = new AccountSecurityStore(new CacheStore(context, new DatabaseHelper()));
        List<HomeBannerState> cards = new ArrayList<>();
        SetupPresenter presenter = new SetupPresenter(users, passcodes, conversations);
        // SetupView has one method, taking a HomeBannerState, so the method reference records
        // every card in order.
        presenter.attachView((SetupView) cards::add);
        idle();
        assertEquals(HomeBannerType.SETUP_PASSCODE, cards.get(cards.size() - 1).getType());

        // Once a passcode is set, the card moves on to the destructive passcode.
        passcodes.setPasscode("", "1234");
        idle();
        assertEquals(HomeBannerType.SETUP_DESTRUCTIVE_PASSCODE, cards.get(cards.size() - 1).getType());

        passcodes.setDestructivePasscode("", "9999");
        idle();
        assertEquals(HomeBannerType.ADD_CONTACT, cards.get(cards.size() - 1).getType());

        // Asking for a direct conversation uuid is enough to make one, after which no setup card
        // remains and the view receives null.
        conversations.getDirectConversationUuid(UUID.randomUUID());
        idle();
        assertNull(cards.get(cards.size() - 1));
        presenter.onDestroy();
    }

    @Test
    public void badgeCountsConversationsWhoseLastMessageIsUnread() {
        BadgePresenter presenter = new BadgePresenter(conversations);
        presenter.attachView((BadgeView) count -> shown.add("unread " + count));
        UUID ann = UUID.randomUUID(), bob = UUID.randomUUID();
        UUID withAnn = conversations.getDirectConversationUuid(ann);
        UUID withBob = conversations.getDirectConversationUuid(bob);
        long now = System.currentTimeMillis();
        // Each received message is the last in its conversation and unread, so the count is 2
        // conversations.
        Message fromAnn = DirectTextMessageImpl.newReceivedMessage(UUID.randomUUID(), withAnn, now, now + 3600000L, ann, "hi");
        conversations.addMessage(withAnn, fromAnn);
        conversations.addMessage(withBob, DirectTextMessageImpl.newReceivedMessage(UUID.randomUUID(), withBob, now, now + 3600000L, bob, "yo"));
        idle();
        assertEquals("unread 2", last());

        // Marking Ann's message read leaves only Bob's conversation with an unread last message: 2
        // - 1 = 1.
        conversations.markMessageRead(fromAnn);
        idle();
        assertEquals("unread 1", last());
        presenter.onDestroy();
    }
}
