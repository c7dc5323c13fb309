/*
 * Shows how long remains until an expiry time measured on the server clock: as days and hours
 * above 24 hours, or otherwise in one unit of hours, minutes or seconds. setExpiryTime sets the
 * target and starts a once-a-second refresh lined up with whole seconds of remaining time.
 * Attaching starts that refresh again and detaching stops it.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import app.di.InjectorHolder;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ServerClock;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class TimeLeftTextView extends AppCompatTextView
{
	/**
	 * Injected in the constructor; every remaining-time calculation reads it rather than the
	 * device clock.
	 */
	ServerClock clock;

	/**
	 * Boxed so that null can mean no expiry has been set yet, in which case attaching starts no
	 * updates.
	 */
	private Long expiryTimeMillis; //server time
	private Disposable tickSubscription;

	public TimeLeftTextView(Context context, AttributeSet attributeSet){
		super(context, attributeSet);

		InjectorHolder.getInjector().inject(this);
	}

	private void scheduleUpdates() {
		if (tickSubscription != null) {
			tickSubscription.dispose();
			tickSubscription = null;
		}

		updateText();

		long updatePeriodMillis = TimeUnit.SECONDS.toMillis(1);

		// The first tick waits for the fraction of a second beyond the whole seconds left, so
		// later ticks land as the remaining time crosses each second. Example: 5,300 ms left gives
		// a first tick after 300 ms, when 5,000 ms remain.
		tickSubscription =
				io.reactivex.Observable.interval((expiryTimeMillis - clock.currentTime()) % updatePeriodMillis, updatePeriodMillis, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(tick -> {
							updateText();
						});
	}

	private void updateText() {
		long timeLeft = expiryTimeMillis - clock.currentTime();
		// A period built from milliseconds holds everything in hours and smaller units, so hours
		// can exceed 24 and days are split out by hand. Example: 90,000,000 ms is 25 hours, shown
		// as 1 day 1 hour; exactly 24 hours goes to the hours branch below.
		Period period = new Period(timeLeft);
		Resources resources = getResources();
		if (period.getHours() > 24) {
			int days = period.getHours() / 24;
			int hours = period.getHours() % 24;
			String dayText = String.format(Locale.ENGLISH, "%d %s %d %s",
					days, resources.getString(days == 1 ? R.string.day : R.string.days),
					hours, hours == 1 ? resources.getString(R.string.hour) : resources.getString(R.string.hours));
			setText(resources.getString(R.string.burns_in) + " " + dayText);
			return;
		}

		PeriodFormatter formatter;
		//only show minutes if we have no hours
		if (period.getHours() > 0) {
			formatter = new PeriodFormatterBuilder().appendLiteral(resources.getString(R.string.burns_in) + " ").appendHours().appendSuffix(" ").appendSuffix(resources.getString(R.string.hour), resources.getString(R.string.hours)).toFormatter();
		} else if (period.getMinutes() > 0) {
			formatter = new PeriodFormatterBuilder().appendLiteral(resources.getString(R.string.burns_in) + " ").appendMinutes().appendSuffix(" ").appendSuffix(resources.getString(R.string.minute), resources.getString(R.string.minutes)).toFormatter();
		} else {
			formatter = new PeriodFormatterBuilder().appendLiteral(resources.getString(R.string.burns_in) + " ").appendSeconds().appendSuffix(" ").appendSuffix(resources.getString(R.string.second), resources.getString(R.string.seconds)).toFormatter();
		}
		String text = formatter.print(period);
		setText(text);
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(expiryTimeMillis != null) {
			scheduleUpdates();
		}
	}

	@Override protected void onDetachedFromWindow() {
		// Disposing here stops the ticks from updating a view that is no longer in the window.
		if (tickSubscription != null) {
			tickSubscription.dispose();
			tickSubscription = null;
		}
		super.onDetachedFromWindow();
	}

	public void setExpiryTime(long expiryTimeMillis) {
		this.expiryTimeMillis = expiryTimeMillis;
		// Schedules at once, even when detached; a later attach schedules again and replaces this
		// subscription.
		scheduleUpdates();
	}
}
