/*
 * Declares the user-level state contract that PreferencesUserStore implements: account id, push
 * token and key, public key and signing, time limits, onboarding flags, session lock state,
 * passcode failure counting and subscription status. Most of these also have an observable form.
 */
package com.rendanor.zeromessenger.data;

import com.rendanor.zeromessenger.data.model.TimeLimit;

import io.reactivex.Observable;

import java.util.UUID;

public interface UserStore extends Resettable {
    boolean hasUuid();
    UUID getUuid();
    void setUuid(UUID uuid);
    Observable<UUID> observeUuid();

    void setPushToken(String token);
    Observable<String> observePushToken();

    void setPushKey(byte[] data);
    byte[] getPushKey();

    Observable<byte[]> getPublicKey();

    boolean isFirstTimeLaunch();
    void markFirstTimeLaunchDone();

    /**
     * In PreferencesUserStore a null contactId addresses the account-wide limit, and a contact
     * without its own limit inherits it.
     */
    TimeLimit getTimeLimit(String contactId);
    void setTimeLimit(String contactId, TimeLimit limit);

    boolean isFirstTimeDm();
    void setFirstTimeDm(boolean done);

    void setEnabled(boolean enabled);
    Observable<Boolean> observeEnabled();
    Observable<Boolean> observeLocked();
    Observable<Long> observeSessionStart();
    void lockSession();
    void unlockSession();

    boolean isLockedOut(int maxFailures);
    int incrementPasscodeFailures();
    int remainingPasscodeAttempts();
    void resetPasscodeFailures();

    void markSetupClosed();
    void markSetupCanceled();
    Observable<Boolean> observeSetupCanceled();

    void setActiveSubscription(boolean isActive);
    Observable<Boolean> observeActiveSubscription();

    Observable<byte[]> signData(byte[] data);

    void markBuzzHelpShown();
    boolean shouldShowBuzzHelp();

    void markAddContactInfoClosed();
    Observable<Boolean> observeAddContactInfoClosed();

    void onAppBackgrounded();

    /**
     * The default methods below forward to core operations with their arguments unchanged, so
     * implementations supply only the abstract methods.
     */
    default void setActivitiesDestroyed(boolean destroyed) {
        setEnabled(destroyed);
    }

    default void updatePushToken(String token) {
        setPushToken(token);
    }

    default boolean canBuzz() {
        return shouldShowBuzzHelp();
    }

    default void recordBuzz() {
        markBuzzHelpShown();
    }
}
