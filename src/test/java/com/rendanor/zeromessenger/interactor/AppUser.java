/*
 * Builds one whole user of the app for tests, with storage, connection, crypto session and message
 * handling joined as the app's modules join them. A name prefix keeps its files apart from other
 * users' files, so two instances in one test act as two phones. A test calls connect to reach the
 * server and obtain a uuid, then befriend or befriendApp to set up a session and contacts between
 * two users. After that it drives text and the public fields, using await for work that the main
 * looper and the connection finish later.
 */
package com.rendanor.zeromessenger.interactor;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Looper;

import com.rendanor.cryptoandroidservice.CryptoResult;
import com.rendanor.cryptoandroidservice.CryptoSession;
import com.rendanor.cryptoandroidservice.InvitationKeys;
import com.rendanor.cryptoandroidservice.KeyBundle;
import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.ContactDataSourceImpl;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ConversationRepositoryImpl;
import com.rendanor.zeromessenger.data.DatabaseHelper;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.GroupStoreImpl;
import com.rendanor.zeromessenger.data.InMemoryContactStatusStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.InvitationRepositoryImpl;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.direct.TextSender;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.scheduling.NetworkModule;
import com.rendanor.zeromessenger.ui.Screens;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One user of the app, its objects joined as the app's modules join them, over its own files. */
public class AppUser {
    public final ChatStore chat;
    public final UserStore users;
    public final ServerClock clock = new ServerClock();
    public final ContactRepository database;
    public final ContactStore contacts;
    public final ConversationRepository conversations;
    public final ContactStatusStore status = new InMemoryContactStatusStore();
    public final GroupStore groups = new GroupStoreImpl();
    public final ConnectionManager connection;
    public final MessageSender sender;
    public final TextSender texts;
    public final CallHandler calls;
    public final MessageReceiver receiver;
    public final InvitationRepository invitations;
    public final Advertiser advertiser;
    public final InviteAcceptor acceptor;

    public AppUser(String name) {
        // Shared preferences and database files get the user's name as prefix, so name "a" and
        // file "x.db" give "a.x.db"; each user keeps its own stored data while all share one
        // Robolectric application.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public SharedPreferences getSharedPreferences(String file, int mode) {
                return super.getSharedPreferences(name + "." + file, mode);
            }

            @Override
            public File getDatabasePath(String file) {
                return super.getDatabasePath(name + "." + file);
            }
        };
        NetworkModule network = new NetworkModule();
        chat = new ChatStore(context);
        users = userStore(chat);
        ContactCache schema = new ContactCache();
        // One ContactRepository serves the contact store, the conversations and the invitations,
        // so all three see the same storage.
        database = new ContactRepository(new CacheHolder(context, new DatabaseHelper(), schema), schema);
        contacts = new ContactDataSourceImpl(database);
        conversations = new ConversationRepositoryImpl(database, users, clock);
        connection = network.createConnectionManager(new Registrar(users), new Authenticator(users, clock));
        sender = new MessageSender(chat, connection, clock, database, status, new MessageStatusUpdater(conversations),
                network.createRetrofit(), new CallSignallingTransport(connection));
        texts = new TextSender(conversations, sender);
        // Two classes named CallSignallingTransport take part. The one in this package goes to
        // MessageSender. The one in interactor.call, written with its full name, wraps the sender
        // and is shared by the call handler and the receiver.
        com.rendanor.zeromessenger.interactor.call.CallSignallingTransport signalling =
                new com.rendanor.zeromessenger.interactor.call.CallSignallingTransport(sender, connection);
        calls = new CallHandler(signalling, conversations, users, clock);
        ContactPinger pinger = new ContactPinger(contacts, status, connection, chat);
        ContactStatusInteractor statusInteractor = new ContactStatusInteractor(contacts, status, conversations, groups,
                connection, chat, pinger, sender);
        ConversationManager conversationManager = new ConversationManager(conversations, users,
                new ControlMessageQueue(database, connection, clock));
        // The receiver gets its own group handlers; the GroupLeaveHandler built here is a
        // different instance from leaves below, and the two do not share state through this code.
        receiver = new MessageReceiver(connection, contacts, conversations, status, chat, statusInteractor, pinger,
                new GroupJoinHandler(conversations, sender),
                new GroupStarter(conversations, conversationManager, contacts, sender, clock),
                groups, sender, new GroupSeenSender(sender, conversations, users),
                new GroupLeaveHandler(conversations, clock, conversationManager, sender, groups),
                new GroupInfoSender(conversations, sender), signalling);
        // invitations made and accepted, and the acceptances of its own handled, as AppModule joins them
        invitations = new InvitationRepositoryImpl(database, contacts);
        PushTokenSender push = new PushTokenSender(users, connection, contacts, sender, chat);
        // This is a second ControlMessageQueue over the same database, connection and clock,
        // separate from the one inside conversationManager; it serves the acceptor and the contact
        // remover.
        ControlMessageQueue control = new ControlMessageQueue(database, connection, clock);
        advertiser = new Advertiser(chat, connection, invitations, statusInteractor, push, contacts);
        acceptor = new InviteAcceptor(connection, invitations, chat, contacts, users, statusInteractor, push, control,
                new UniqueNicknameVerifier(contacts, invitations));
        GroupLeaveHandler leaves = new GroupLeaveHandler(conversations, clock, conversationManager, sender, groups);
        // The handler is not stored in any field, so nothing in this class can reach it after
        // construction.
        new ControlNotificationHandler(connection, contacts, new ContactRemover(contacts, sender, conversations,
                conversationManager, chat, leaves, control, push), conversationManager, leaves, advertiser);
    }

    // The account as the app keeps it (PreferencesUserStore needs the whole application): uuid, push key, signing
    private static UserStore userStore(ChatStore chat) {
        // The uuid is held in memory only, so a new AppUser starts without one until setUuid is
        // called, even over files that already exist.
        BehaviorSubject<UUID> uuid = BehaviorSubject.create();
        return (UserStore) Proxy.newProxyInstance(UserStore.class.getClassLoader(), new Class[]{UserStore.class},
                (proxy, method, args) -> {
                    // Methods are told apart by name alone: getUuid answers null until setUuid has
                    // run, since the subject is still empty, and any method not listed returns
                    // null.
                    switch (method.getName()) {
                        case "hasUuid":
                            return uuid.hasValue();
                        case "getUuid":
                            return uuid.getValue();
                        case "setUuid":
                            uuid.onNext((UUID) args[0]);
                            return null;
                        case "observeUuid":
                            return uuid;
                        case "getPublicKey":
                            // The public key and the signature come from this user's ChatStore
                            // crypto service, as observables mapped from it rather than plain
                            // values.
                            return chat.getCryptoService().map(crypto -> crypto.getPublicKey());
                        case "signData":
                            return chat.getCryptoService().map(crypto -> crypto.sign((byte[]) args[0]).getSignature());
                        case "observePushToken":
                            return Observable.empty();
                        case "getTimeLimit":
                            return TimeLimit.ONE_HOUR;
                        default:
                            return null;
                    }
                });
    }

    /**
     * Waits until the uuid is set and the connection reports CONNECTED, checking both on each
     * round of await, then returns the uuid; it fails after ten seconds otherwise.
     */
    public UUID connect() {
        connection.connect();
        await(() -> users.hasUuid() && connection.stateObservable().blockingFirst() == ConnectionStateProvider.ConnectionState.CONNECTED);
        return users.getUuid();
    }

    // An invitation between the two, as the invitation interactors leave it: a session and a contact each side
    public static void befriend(AppUser inviter, AppUser invitee) {
        // The inviter stores the invitee as "invitee" and the invitee stores the inviter as
        // "inviter"; both must have connected first, since each uuid is read from its user store.
        befriend(inviter.chat, inviter.users.getUuid(), inviter.contacts, invitee, "invitee", "inviter");
    }

    // A text of an hour to the contact, as the conversation screen sends it
    public void text(UUID contactUuid, String text) {
        // The returned uuid is not used; the call is made before getDirectConversation for its
        // effect on the store.
        conversations.getDirectConversationUuid(contactUuid);
        long now = clock.currentTime();
        // The text expires one hour after its sent time, and both times come from this user's
        // clock.
        texts.sendText(conversations.getDirectConversation(contactUuid), now, now + TimeUnit.HOURS.toMillis(1), users.getUuid(), text);
    }

    // The same with the app under test, through its own graph: the app invites, this user is "nickname" there
    public void befriendApp(String nickname, String appNickname) {
        // This user connects first; the app under test is then reached through Screens.graph by
        // provider name, so the app's own user store, ChatStore and contact store act as the
        // inviter.
        connect();
        UserStore appUser = Screens.graph("userSettingsProvider");
        befriend(Screens.graph("localStorageProvider"), appUser.getUuid(), Screens.graph("contactRepositoryProvider"),
                this, nickname, appNickname);
    }

    private static void befriend(ChatStore inviterChat, UUID inviterUuid, ContactStore inviterContacts, AppUser invitee,
            String inviteeName, String inviterName) {
        // The inviter's session makes invitation keys, which are copied field by field into a
        // KeyBundle. The invitee starts a session toward the inviter's uuid from that bundle, and
        // the inviter finishes its side from the invitee's first data. Both sessions are therefore
        // set before either contact is added, and each blockingFirst waits for the session
        // observable's first value.
        InvitationKeys keys = inviterChat.observeSession().map(CryptoSession::createInvitationKeys).blockingFirst();
        KeyBundle bundle = new KeyBundle(keys.getRegistrationId(), keys.getPreKeyId(), keys.getPreKey(),
                keys.getSignedPreKeyId(), keys.getSignedPreKey(), keys.getSignature(), keys.getIdentityKey());
        CryptoResult first = invitee.chat.observeSession().blockingFirst().startSession(inviterUuid.toString(), bundle);
        inviterChat.observeSession().blockingFirst().handleInviteAccept(invitee.users.getUuid().toString(), first.getData());
        inviterContacts.addContact(invitee.users.getUuid(), inviteeName);
        invitee.contacts.addContact(inviterUuid, inviterName);
    }

    /**
     * Polls the condition for up to ten seconds. Each round first checks the deadline, failing
     * with "timed out", then runs the main looper's queued tasks and sleeps 20 ms, so work posted
     * to the main thread can finish between checks.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
