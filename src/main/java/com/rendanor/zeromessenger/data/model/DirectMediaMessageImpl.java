/*
 * Holds a media message in a direct conversation: a string URL, a byte key and an integer media
 * type, on top of the fields the parent class keeps. Two factories create it as pending or
 * received, both unread. Its encrypt and decrypt methods are a matched pair: encrypt puts a fresh
 * 16-byte IV in front of AES-CBC ciphertext and Base64-encodes the whole, and decrypt splits that
 * layout apart using the same key string. Both return null when any step throws.
 */
package com.rendanor.zeromessenger.data.model;

import android.net.Uri;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DirectMediaMessageImpl extends DirectMessageImpl implements MediaMessage {

    /**
     * Kept as a raw string; getUrl parses it into a Uri on each call, and setUrl replaces it
     * without parsing.
     */
    private String mUrl;
    private byte[] mKey;
    /**
     * Kept as the raw int; getMediaType converts it through MediaType.from on each read.
     */
    private int mMediaType;

    public DirectMediaMessageImpl(UUID uuid,
                                  UUID conversationUuid,
                                  long sentTime, long expiryTime,
                                  UUID senderUuid,
                                  String url, byte[] key,
                                  int mediaType,
                                  boolean isRead, State state) {
        super(uuid, MessageType.MEDIA, conversationUuid, senderUuid, sentTime, expiryTime, state, isRead);
        mUrl = url;
        mKey = key;
        mMediaType = mediaType;
    }

    @Override
    public byte[] getKey() {
        return mKey;
    }

    @Override
    public MediaMessage.MediaType getMediaType() {
        return MediaMessage.MediaType.from(mMediaType);
    }

    @Override
    public Uri getUrl() {
        return Uri.parse(mUrl);
    }

    @Override
    public void setKey(byte[] key) {
        mKey = key;
    }

    @Override
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Starts unread in the Pending state, with the caller supplying the sent and expiry times.
     */
    public static DirectMediaMessageImpl newPendingMessage(UUID uuid,
                                                           UUID conversationUuid,
                                                           long sentTime, long expiryTime,
                                                           UUID senderUuid,
                                                           String url, byte[] key, int mediaType) {
        return new DirectMediaMessageImpl(uuid, conversationUuid, sentTime, expiryTime,
                senderUuid, url, key, mediaType, false, State.Pending);
    }

    /**
     * Takes the same arguments as newPendingMessage, but the message starts in the Received state,
     * also unread.
     */
    public static DirectMediaMessageImpl newReceivedMessage(UUID uuid,
                                                            UUID conversationUuid,
                                                            long sentTime, long expiryTime,
                                                            UUID senderUuid,
                                                            String url, byte[] key, int mediaType) {
        return new DirectMediaMessageImpl(uuid, conversationUuid, sentTime, expiryTime,
                senderUuid, url, key, mediaType, false, State.Received);
    }

    public String decrypt(String keyString, String value) {
        try {
            // The random IV that encrypt put first
            byte[] encrypted = Base64.decode(value, Base64.DEFAULT);
            // A decoded value shorter than 16 bytes makes this throw, which the catch turns into
            // null.
            IvParameterSpec iv = new IvParameterSpec(encrypted, 0, 16);

            // The key is the UTF-8 bytes of keyString, so the cipher accepts it only at 16, 24 or
            // 32 bytes; for example, 16 ASCII characters give AES-128.
            SecretKeySpec skeySpec = new SecretKeySpec(keyString.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // Decrypts only the bytes after the IV; a wrong key or damaged data usually fails the
            // padding check and so yields null.
            byte[] original = cipher.doFinal(encrypted, 16, encrypted.length - 16);

            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public String encrypt(String keyString, String value) {
        try {
            // One AES block, which decrypt reads back from the front of the decoded bytes.
            byte[] ivBytes = new byte[16];
            new SecureRandom().nextBytes(ivBytes);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);

            SecretKeySpec skeySpec = new SecretKeySpec(keyString.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // PKCS5 padding rounds up to the next multiple of 16; for example, a 5-byte value
            // gives 16 bytes, so the encoded result holds 32.
            byte[] encrypted = cipher.doFinal(value.getBytes());

            // A random IV for each value, put before the ciphertext
            byte[] result = new byte[ivBytes.length + encrypted.length];
            System.arraycopy(ivBytes, 0, result, 0, ivBytes.length);
            System.arraycopy(encrypted, 0, result, ivBytes.length, encrypted.length);
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
