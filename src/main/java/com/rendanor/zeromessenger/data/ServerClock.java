/*
 * Estimates server time by pairing a base time with the elapsedRealtime reading taken at that
 * moment. The base starts as the device clock and is later replaced by setBaseTime. currentTime
 * adds the elapsed time since that reading, so later device clock changes do not shift it.
 * countdownTo builds a ticking stream of the signed distance to a target, in seconds or minutes.
 */
package com.rendanor.zeromessenger.data;

import android.os.SystemClock;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ServerClock {
    private long baseTime = System.currentTimeMillis();
    private long baseElapsedTime = SystemClock.elapsedRealtime();

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
        this.baseElapsedTime = SystemClock.elapsedRealtime();
    }

    public long currentTime() {
        long elapsed = SystemClock.elapsedRealtime();
        return this.baseTime + (elapsed - this.baseElapsedTime);
    }

    public Observable<Long> countdownTo(long target, TimeUnit countdownPrecision) {
        long time = currentTime();
        // This is negative while the target is ahead and is truncated toward zero. Example in
        // seconds: now is 1000400 ms and the target is 1010250 ms, which gives -9. The delay is
        // 250 - 400 = -150, raised to 850, so -9 is emitted at once, then -8 after 850 ms, then
        // one more each second.
        long countdown = countdownPrecision.convert(time - target, TimeUnit.MILLISECONDS);
        long delay = 0;

        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(target);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);

        // Wait until the sub-unit offset matches the target's, so ticks fall on its unit boundaries
        switch (countdownPrecision) {
            case SECONDS:
                delay += t.get(Calendar.MILLISECOND) - now.get(Calendar.MILLISECOND);
                if (delay <= 0) {
                    delay += 1000;
                }
                break;
            case MINUTES:
                delay += TimeUnit.MILLISECONDS.convert(t.get(Calendar.SECOND) - now.get(Calendar.SECOND), TimeUnit.SECONDS);
                if (delay <= 0) {
                    delay += 60000;
                }
                break;
            default:
                throw new IllegalArgumentException(countdownPrecision + " precision not supported");
        }

        long finalCountdown = countdown;
        return Observable.concat(
            Observable.just(countdown),
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap(v -> Observable.interval(0l, 1l, countdownPrecision).map(cd -> cd + finalCountdown + 1))
        );
    }
}
