/*
 * Contact model whose identity is its UUID alone. equals and hashCode both use getContactUuid, so
 * two instances with different names or tokens still match, and a null UUID makes both throw
 * NullPointerException. Every token write goes through setToken, the constructor's included, so
 * mToken is either null or a non-empty private copy.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.Arrays;
import java.util.UUID;

public class ContactImpl extends BaseModel implements Contact {

    private UUID mContactUuid;
    private String mName;
    private byte[] mToken;
    private boolean mIsStarred;

    public ContactImpl(UUID contactUuid, String name, boolean isStarred) {
        this(contactUuid, name, isStarred, null);
    }

    public ContactImpl(UUID contactUuid, String name, boolean isStarred, byte[] token) {
        mContactUuid = contactUuid;
        mName = name;
        mIsStarred = isStarred;
        setToken(token);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Contact &&
                getContactUuid().equals(((Contact) other).getContactUuid());
    }

    @Override
    public int hashCode() {
        return getContactUuid().hashCode();
    }

    @Override
    public UUID getContactUuid() {
        return mContactUuid;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public byte[] getToken() {
        return mToken;
    }

    @Override
    public boolean hasToken() {
        return mToken != null && mToken.length > 0;
    }

    @Override
    public boolean isStarred() {
        return mIsStarred;
    }

    @Override
    public void setIsStarred(boolean isStarred) {
        mIsStarred = isStarred;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    @Override
    public void setToken(byte[] token) {
        // Copies the input so later edits to the caller's array do not reach the stored token; an
        // empty array is stored as null, so hasToken is false for both null and empty input.
        if (token != null && token.length > 0) {
            mToken = Arrays.copyOf(token, token.length);
        } else {
            mToken = null;
        }
    }
}
