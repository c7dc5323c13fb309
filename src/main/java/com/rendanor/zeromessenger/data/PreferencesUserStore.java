/*
 * Persists user-level state in a SharedPreferences file named UserStore and mirrors most of it
 * into BehaviorSubjects, so subscribers receive the current value when they subscribe. loadState
 * seeds every subject, the in-memory failure count and the push key from preferences, and it takes
 * the push token either from preferences or from Firebase. The constructor runs loadState once,
 * and reset runs it again after wiping preferences. Lock, enabled and session-start state live
 * only in the subjects, so each load restarts them as unlocked, enabled and starting now.
 * Public-key and signing operations go to the CryptoService supplied by the ChatStore.
 */
package com.rendanor.zeromessenger.data;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rendanor.cryptoandroidservice.CryptoService;
import com.rendanor.cryptoandroidservice.SignResult;
import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.data.model.TimeLimit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.UUID;

import p.a.Timber;

public class PreferencesUserStore implements UserStore {
    private final ChatStore cryptoProvider;
    private SharedPreferences preferences;
    private BehaviorSubject<Boolean> locked = BehaviorSubject.create();
    private BehaviorSubject<Boolean> enabled = BehaviorSubject.create();
    private BehaviorSubject<Long> sessionStart = BehaviorSubject.create();
    private BehaviorSubject<UUID> uuid = BehaviorSubject.create();
    private BehaviorSubject<TimeLimit> timeLimit = BehaviorSubject.create();
    private BehaviorSubject<Boolean> setupClosed = BehaviorSubject.create();
    private BehaviorSubject<Boolean> addContactInfoClosed = BehaviorSubject.create();
    private BehaviorSubject<Boolean> setupCanceled = BehaviorSubject.create();
    private BehaviorSubject<Boolean> activeSubscription = BehaviorSubject.create();
    private BehaviorSubject<String> pushToken = BehaviorSubject.create();
    /**
     * In-memory copy of the persisted failure count, read back in loadState and written on every
     * change.
     */
    private int passcodeFailures;
    /**
     * Raw push key bytes, either decoded from the stored Base64 string in loadState or set by
     * setPushKey.
     */
    private byte[] pushKey;

    public PreferencesUserStore(ChatStore cryptoProvider, CacheStore cacheStore) {
        this.cryptoProvider = cryptoProvider;
        this.preferences = cacheStore.getPreferences("UserStore");

        this.loadState(false);
    }

    @Override
    public boolean isFirstTimeLaunch() {
        return this.preferences.getBoolean("UserStore.firstTimeLaunch", true);
    }

    @Override
    public boolean shouldShowBuzzHelp() {
        return !this.preferences.getBoolean("UserStore.BuzzHelpCardShown", false);
    }

    @Override
    public Observable<UUID> observeUuid() {
        return this.uuid;
    }

    @Override
    public void markSetupCanceled() {
        this.preferences.edit().putBoolean("UserStore.HasCanceledSetup", true).apply();
        this.setupCanceled.onNext(true);
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        return this.enabled;
    }

    @Override
    public Observable<Boolean> observeActiveSubscription() {
        // distinctUntilChanged stops repeated setActiveSubscription calls with the same value from
        // reaching subscribers twice.
        return this.activeSubscription.distinctUntilChanged();
    }

    @Override
    public void setActiveSubscription(boolean isActive) {
        this.preferences.edit().putBoolean("UserStore.HasActiveSubscription", isActive).apply();
        this.activeSubscription.onNext(isActive);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // This value is not persisted, and loadState emits true again on every construction or
        // reset.
        this.enabled.onNext(enabled);
    }

    @Override
    public byte[] getPushKey() {
        return this.pushKey;
    }

    @Override
    public void markBuzzHelpShown() {
        this.preferences.edit().putBoolean("UserStore.BuzzHelpCardShown", true).apply();
    }

    @Override
    public Observable<byte[]> getPublicKey() {
        // Each CryptoService the ChatStore emits is mapped to its public key, so nothing is
        // emitted until that provider emits.
        return this.cryptoProvider.getCryptoService().map(CryptoService::getPublicKey);
    }

    @Override
    public int incrementPasscodeFailures() {
        // The count is persisted so that failures survive a restart; for example, the fourth
        // failure stores and returns 4.
        this.passcodeFailures += 1;
        this.preferences.edit().putInt("UserStore.PasscodeFailures", this.passcodeFailures).apply();
        return this.passcodeFailures;
    }

    @Override
    public void markSetupClosed() {
        this.preferences.edit().putBoolean("UserStore.HasClosedSetup", true).apply();
        this.setupClosed.onNext(true);
    }

    @Override
    public boolean isFirstTimeDm() {
        return this.preferences.getBoolean("UserStore.FirstTimeDM", true);
    }

    @Override
    public Observable<Boolean> observeSetupCanceled() {
        return this.setupCanceled;
    }

    @Override
    public void unlockSession() {
        // sessionStart is emitted before locked, so the new start time is already the latest value
        // by the time locked turns false.
        this.sessionStart.onNext(SystemClock.elapsedRealtime());
        this.locked.onNext(false);
    }

    @Override
    public void resetPasscodeFailures() {
        this.passcodeFailures = 0;
        this.preferences.edit().putInt("UserStore.PasscodeFailures", this.passcodeFailures).apply();
    }

    @Override
    public void markAddContactInfoClosed() {
        this.preferences.edit().putBoolean("UserStore.HasClosedAddContactInfo", true).apply();
        this.addContactInfoClosed.onNext(true);
    }

    @Override
    public void setUuid(UUID uuid) {
        this.preferences.edit().putString("UserStore.Uuid", uuid.toString()).apply();
        this.uuid.onNext(uuid);
    }

    @Override
    public UUID getUuid() {
        // UUID.fromString throws on the null default, so callers check hasUuid first when no id
        // may have been stored.
        return UUID.fromString(this.preferences.getString("UserStore.Uuid", null));
    }

    @Override
    public void lockSession() {
        this.locked.onNext(true);
    }

    @Override
    public Observable<String> observePushToken() {
        return this.pushToken;
    }

    @Override
    public boolean hasUuid() {
        return this.preferences.getString("UserStore.Uuid", null) != null;
    }

    @Override
    public Observable<Boolean> observeAddContactInfoClosed() {
        return this.addContactInfoClosed;
    }

    @Override
    public void markFirstTimeLaunchDone() {
        this.preferences.edit().putBoolean("UserStore.firstTimeLaunch", false).apply();
    }

    @Override
    public Observable<Boolean> observeLocked() {
        return this.locked;
    }

    @Override
    public void setPushToken(String token) {
        this.preferences.edit().putString("UserStore.PushToken", token).apply();
        // RxJava rejects null items, so a null token is published as an empty string, while
        // writing null to the preference removes that key.
        this.pushToken.onNext(token != null ? token : "");
    }

    @Override
    public Observable<Long> observeSessionStart() {
        return this.sessionStart;
    }

    @Override
    public void reset() {
        // The uuid and push key are read before clearing and written back afterwards, so the
        // identity and key survive a reset; if either was absent, writing its null back leaves
        // that key removed. loadState(true) then fetches a token again, because the cached token
        // was cleared.
        String uuid = this.preferences.getString("UserStore.Uuid", null);
        String pushKey = this.preferences.getString("UserStore.PushToken.Key", null);
        this.preferences.edit().clear().apply();
        this.preferences.edit().putString("UserStore.Uuid", uuid).putString("UserStore.PushToken.Key", pushKey).apply();
        this.loadState(true);
    }

    @Override
    public Observable<byte[]> signData(byte[] data) {
        // A failed signature becomes a RuntimeException inside map, which RxJava delivers to the
        // subscriber's onError.
        return this.cryptoProvider.getCryptoService().map(crypto -> {
            SignResult result = crypto.sign(data);
            if (!result.isSuccess()) {
                throw new RuntimeException("Failed to sign: " + result.getError());
            }

            return result.getSignature();
        });
    }

    @Override
    public boolean isLockedOut(int maxLockoutAttempts) {
        // The limit is fixed at 5 failures, and remainingPasscodeAttempts uses the same figure.
        // After 3 failures it returns 2, and isLockedOut stays false.
        return this.passcodeFailures >= 5;
    }

    @Override
    public int remainingPasscodeAttempts() {
        return 5 - this.passcodeFailures;
    }

    @Override
    public TimeLimit getTimeLimit(String contactId) {
        // A per-contact limit is stored under the contact-suffixed key, with -1 meaning absent. A
        // null contactId or a missing key falls back to the account-wide limit, which itself
        // defaults to TWENTY_FOUR_HOURS. Values are enum ordinals that index TimeLimit.values().
        int timeLimit = contactId != null ? this.preferences.getInt("UserStore.TimeLimit." + contactId, -1) : -1;

        if (timeLimit == -1) {
            timeLimit = this.preferences.getInt("UserStore.TimeLimit", TimeLimit.TWENTY_FOUR_HOURS.ordinal());
        }

        return TimeLimit.values()[timeLimit];
    }

    @Override
    public void setPushKey(byte[] data) {
        // Non-empty data is copied and saved as Base64 so that loadState can restore it; null or
        // empty data clears both the field and the stored key.
        if (data != null && data.length > 0) {
            this.pushKey = Arrays.copyOf(data, data.length);
            String base64Key = Base64.encodeToString(this.pushKey, Base64.DEFAULT);
            this.preferences.edit().putString("UserStore.PushToken.Key", base64Key).apply();
        } else {
            this.pushKey = null;
            this.preferences.edit().remove("UserStore.PushToken.Key").apply();
        }
    }

    @Override
    public void setTimeLimit(String contactId, TimeLimit limit) {
        // Only the account-wide limit is emitted on the timeLimit subject; a per-contact limit is
        // written to preferences alone.
        if (contactId == null) {
            this.preferences.edit().putInt("UserStore.TimeLimit", limit.ordinal()).apply();
            this.timeLimit.onNext(limit);
        } else {
            this.preferences.edit().putInt("UserStore.TimeLimit." + contactId, limit.ordinal()).apply();
        }
    }

    @Override
    public void setFirstTimeDm(boolean done) {
        this.preferences.edit().putBoolean("UserStore.FirstTimeDM", done).apply();
    }

    @Override
    public void onAppBackgrounded() {
        // Restarts the session start time without changing the lock state.
        this.sessionStart.onNext(SystemClock.elapsedRealtime());
    }

    private void loadState(boolean forceNewToken) {
        // These three values come from no preference, so each load starts unlocked, enabled and
        // with the session beginning now.
        this.locked.onNext(false);
        this.enabled.onNext(true);
        this.sessionStart.onNext(SystemClock.elapsedRealtime());

        String uuid = this.preferences.getString("UserStore.Uuid", null);
        // Without a stored id no uuid is emitted, so observeUuid subscribers wait until setUuid is
        // called.
        if (uuid != null) {
            this.uuid.onNext(UUID.fromString(uuid));
        }

        int limit = this.preferences.getInt("UserStore.TimeLimit", TimeLimit.TWENTY_FOUR_HOURS.ordinal());
        this.timeLimit.onNext(TimeLimit.values()[limit]);
        this.setupClosed.onNext(this.preferences.getBoolean("UserStore.HasClosedSetup", false));
        this.setupCanceled.onNext(this.preferences.getBoolean("UserStore.HasCanceledSetup", false));
        this.activeSubscription.onNext(this.preferences.getBoolean("UserStore.HasActiveSubscription", false));
        this.addContactInfoClosed.onNext(this.preferences.getBoolean("UserStore.HasClosedAddContactInfo", false));

        this.passcodeFailures = this.preferences.getInt("UserStore.PasscodeFailures", 0);

        // When no token is cached, a one-shot Observable is built around FirebaseInstanceId, and
        // its callback supplies the token. The token is handed to setPushToken on the main thread,
        // which persists it, and a null token from the callback becomes an error. A cached token
        // is emitted directly.
        String cachedToken = this.preferences.getString("UserStore.PushToken", null);
        if (cachedToken == null) {
            Observable.<String>create(s -> {
                FirebaseApp firebaseApp = FirebaseApp.a(GhostApplication.getContext());
                if (forceNewToken) {
                    FirebaseInstanceId.getInstance(firebaseApp).a();
                    this.preferences.edit().remove("UserStore.PushToken").apply();
                }

                FirebaseInstanceId.getInstance(firebaseApp).c().a(task -> {
                    String token = task.getToken();
                    if (token == null) {
                        s.onError(new RuntimeException("No token available"));
                    } else {
                        s.onNext(token);
                        s.onComplete();
                    }
                });
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(token -> {
                Timber.a("Loaded token from Firebase: <%s>", token);
                this.setPushToken(token);
            }, error -> {
                Timber.a(error, "Failed to get token");
            });
        } else {
            Timber.a("Loaded token from store: <%s>", cachedToken);
            this.pushToken.onNext(cachedToken);
        }

        String base64Key = this.preferences.getString("UserStore.PushToken.Key", null);
        // A missing key leaves pushKey unchanged rather than clearing it.
        if (base64Key != null) {
            this.pushKey = Base64.decode(base64Key, Base64.DEFAULT);
        }
    }
}
