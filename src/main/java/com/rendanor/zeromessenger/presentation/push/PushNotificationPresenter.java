/*
 * Sends a push notification for a conversation and drives vibration feedback. sendPushNotification
 * subscribes to PushTokenSender. On subscribe it also starts a call through CallInitiator for the
 * current user over a twenty-four-hour window of server time, vibrates briefly and tells the view
 * that sending has started. It then reports success or error on the main thread. Static helpers
 * start or cancel the repeating incoming-call vibration, and subscriptions share one
 * CompositeDisposable that b() disposes.
 */
package com.rendanor.zeromessenger.presentation.push;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.ia.CallInitiator;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

public class PushNotificationPresenter extends a_2<PushNotificationView> {
    private final UserStore userRepository;
    private final PushTokenSender pushTokenSender;
    private final ServerClock clock;
    private final CallInitiator pushInteractor;
    private final CompositeDisposable disposables;

    public PushNotificationPresenter(CallInitiator pushInteractor, UserStore userRepository, PushTokenSender tokenSender, ConversationRepository conversationRepository, ServerClock clock) {
        super();
        this.userRepository = userRepository;
        this.pushTokenSender = tokenSender;
        this.clock = clock;
        this.pushInteractor = pushInteractor;
        this.disposables = new CompositeDisposable();
    }

    private void sendPushTo(final UUID conversationUuid) {
        // Takes only the first user UUID; if the stream completes without one, firstOrError fails
        // and the error is logged instead.
        disposables.add(userRepository.observeUuid()
                .firstOrError()
                .subscribe(userUuid -> {
                    // Both ends of the window come from ServerClock, not device time, and the end
                    // is the start plus the twenty-four-hour limit.
                    long startTimeMillis = clock.currentTime();
                    long endTimeMillis = startTimeMillis + TimeLimit.TWENTY_FOUR_HOURS.getMilliseconds();
                    pushInteractor.initiateCall(conversationUuid, userUuid, startTimeMillis, endTimeMillis);
                }, error -> p.a.a_2.b(error, "Likely the conversation was deleted")));
    }

    public static void vibrateNotification(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null)
            v.vibrate(new long[] { 0, 500, 1000 }, 0); // Start immediately
    }

    public void sendPushNotification(final Application context, final UUID conversationUuid) {
        disposables.add(pushTokenSender.sendNotificationTo(conversationUuid)
                .doOnSubscribe(disposable -> {
                    // These side effects run at subscription, before any send result; the call
                    // initiation runs in its own subscription and does not wait for the push send.
                    sendPushTo(conversationUuid);

                    vibrateShort(context);

                    PushNotificationView view = c();
                    if (view != null) view.showSending();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    p.a.a_2.a("Success: sendPushNotificationToUser(%s)", conversationUuid);

                    PushNotificationView view = c();
                    if (view != null) view.showSendSuccess();
                }, throwable -> {
                    p.a.a_2.a(throwable, "Error: sendPushNotificationToUser(%s)", conversationUuid);

                    PushNotificationView view = c();
                    if (view != null) view.showSendError(throwable);
                }));
    }

    public static void vibrateShort(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A single 200 ms pulse with no repeat.
        if (v != null) v.vibrate(200);
    }

    @Override
    public void b() {
        // dispose() rather than clear() means that anything added later is disposed at once, so
        // this presenter sends nothing after b().
        disposables.dispose();
        super.b();
    }

    public static void cancelVibration(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }

    // An incoming call rings as the repeating vibration until it is answered or ends
    public static void showIncomingCall(Context context) {
        vibrateNotification(context);
    }

    public static void hideIncomingCall(Context context) {
        // Stops any vibration, the looping incoming-call pattern included.
        cancelVibration(context);
    }
}
