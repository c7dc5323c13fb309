/*
 * Checks CryptUtil end to end for two users whose ChatStores keep their SharedPreferences apart.
 * The invite helper runs the handshake first: alice creates invitation keys, bob starts a session
 * from a KeyBundle built from them, and alice handles the data bob's result carries. Each test
 * then encrypts with one user's crypto service and decrypts with the other's. A user outside the
 * handshake, or a cleared store, shows that a failed decrypt surfaces from blockingFirst as
 * IllegalStateException.
 */
package com.rendanor.zeromessenger.interactor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.rendanor.cryptoandroidservice.CryptoResult;
import com.rendanor.cryptoandroidservice.CryptoService;
import com.rendanor.cryptoandroidservice.CryptoSession;
import com.rendanor.cryptoandroidservice.InvitationKeys;
import com.rendanor.cryptoandroidservice.KeyBundle;
import com.rendanor.zeromessenger.data.ChatStore;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two app users join through an invitation and then write to each other end to end. */
@RunWith(RobolectricTestRunner.class)
public class CryptUtilTest {
    /**
     * These uuids are the session addresses: invite passes them as strings to startSession and
     * handleInviteAccept, and encrypt and decrypt take them as their first argument.
     */
    private final UUID aliceUuid = UUID.randomUUID();
    private final UUID bobUuid = UUID.randomUUID();
    private final ChatStore alice = user("alice");
    private final ChatStore bob = user("bob");

    @Test
    public void invitedUsersReadEachOtherAndNoOneElseDoes() {
        invite();
        byte[] hello = "hello alice".getBytes(StandardCharsets.UTF_8);
        // Bob's key encrypts for the session he opened under aliceUuid; alice reads it through the
        // session she accepted under bobUuid.
        byte[] sent = CryptUtil.encrypt(aliceUuid, bob.getKey(), hello).blockingFirst();

        assertArrayEquals(hello, CryptUtil.decrypt(bobUuid, alice.observeCryptoService(), sent).blockingFirst());
        // Carol never took part in invite, so she holds no session for bobUuid and must fail.
        assertUnreadable(user("carol"), sent);

        byte[] reply = "hello bob".getBytes(StandardCharsets.UTF_8);
        // The reply runs the other way, so the address arguments swap: alice encrypts toward
        // bobUuid and bob decrypts from aliceUuid.
        byte[] back = CryptUtil.encrypt(bobUuid, alice.getCryptoService(), reply).blockingFirst();
        assertArrayEquals(reply, CryptUtil.decrypt(aliceUuid, bob.observeCryptoService(), back).blockingFirst());
    }

    @Test
    public void clearDropsSessionsAndKeepsIdentity() {
        invite();
        // The identity public key is captured before clear so it can be compared afterwards.
        byte[] identity = alice.getCryptoService().blockingFirst().getPublicKey();
        byte[] sent = CryptUtil.encrypt(aliceUuid, bob.getKey(), new byte[] {1, 2, 3}).blockingFirst();

        assertTrue(alice.clear().blockingFirst());

        assertArrayEquals(identity, alice.getCryptoService().blockingFirst().getPublicKey());
        // Alice can no longer read a message encrypted before clear, so session state is dropped
        // even though her identity key is unchanged.
        assertUnreadable(alice, sent);
    }

    private void invite() {
        // The order is fixed: alice's keys must exist before bob's startSession, and bob's result
        // data is what alice's handleInviteAccept consumes.
        InvitationKeys keys = alice.observeSession().map(CryptoSession::createInvitationKeys).blockingFirst();
        assertFalse(keys.hasError());
        KeyBundle bundle = new KeyBundle(keys.getRegistrationId(), keys.getPreKeyId(), keys.getPreKey(),
                keys.getSignedPreKeyId(), keys.getSignedPreKey(), keys.getSignature(), keys.getIdentityKey());
        CryptoResult first = bob.observeSession().blockingFirst().startSession(aliceUuid.toString(), bundle);
        // getError is passed as the assertion message, so a failed handshake reports the crypto
        // error.
        assertTrue(first.getError(), first.isSuccess());
        CryptoResult accepted = alice.observeSession().blockingFirst().handleInviteAccept(bobUuid.toString(), first.getData());
        assertTrue(accepted.getError(), accepted.isSuccess());
    }

    private void assertUnreadable(ChatStore reader, byte[] sent) {
        try {
            // This always decrypts as coming from bobUuid, which matches the sender of the message
            // in both callers.
            CryptUtil.decrypt(bobUuid, reader.observeCryptoService(), sent).blockingFirst();
            // Reaching this line means the decrypt succeeded, which is the failure being tested
            // for.
            fail("read a message meant for someone else");
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Each user's store gets a ContextWrapper that prefixes every preferences file name with the
     * user name, for example "alice." plus the file name, so several stores in one process never
     * share entries.
     */
    private static ChatStore user(String name) {
        return new ChatStore(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public SharedPreferences getSharedPreferences(String file, int mode) {
                return super.getSharedPreferences(name + "." + file, mode);
            }
        });
    }
}
