package com.rendanor.zeromessenger.data;

// The name DataModule builds the passcode settings by
public class PasscodeSettingsImpl extends AccountSecurityStore {
    /**
     * Adds nothing to AccountSecurityStore; the cache store is passed straight on.
     */
    public PasscodeSettingsImpl(CacheStore cacheStore) {
        super(cacheStore);
    }
}
