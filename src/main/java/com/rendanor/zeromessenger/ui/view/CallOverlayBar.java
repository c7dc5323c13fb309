/*
 * Shows a bar that names the other party of a call as incoming or outgoing, and once the call is
 * connected shows a running duration instead, refreshed every second. The constructor and every
 * setter go through updateState, so the stored contact, name and direction always change together
 * with the caption. The duration comes from a separate Rx subscription; startTimer replaces it and
 * cancelTimer ends it, and nothing else here disposes it.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import com.rendanor.zeromessenger.FontManager;
import com.rendanor.zeromessenger.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class CallOverlayBar extends LinearLayout
{
	public AppCompatTextView label;

	private String contactName;
	private UUID contactUuid;
	private boolean incoming;
	private Disposable timerSubscription;

	public CallOverlayBar(Context context, UUID contactUuid, String contactName, boolean incoming, long connectTime) {
		super(context);
		initView(context);
		updateState(contactUuid, contactName, incoming, false,connectTime);
	}

	private void initView(Context context) {
		inflate(context, R.layout.call_overlay_bar, this);
		setId(R.id.call_overlay);

		label = (AppCompatTextView) findViewById(R.id.text);
		label.setTypeface(FontManager.getInstance().getTypeface("fonts/Roboto-Bold.ttf"));
	}

	public void cancelTimer() {
		if (timerSubscription != null) {
			timerSubscription.dispose();
		}
	}

	public String getContactName() {
		return contactName;
	}

	public UUID getContactUuid() {
		return contactUuid;
	}

	public void setContactUuid(UUID contactUuid) {
		this.contactUuid = contactUuid;
	}

	/**
	 * Stores all three values before choosing a caption, so a setter that changes one field reuses
	 * the other two as they stand.
	 */
	private void updateState(UUID contactUuid, String contactName, boolean incoming, boolean started, long connectTime) {
		this.contactUuid = contactUuid;
		this.contactName = contactName;
		this.incoming = incoming;

		if (started) {
			startTimer(connectTime);
		} else if (incoming) {
			label.setText("Incoming call from " + contactName);
		} else {
			label.setText("Outgoing call to " + contactName);
		}
	}

	public void setContactName(String contactName, long connectTime) {
		this.contactName = contactName;

		updateState(contactUuid, contactName, incoming, false,connectTime);
	}

	public boolean isIncoming() {
		return incoming;
	}

	public void setIncoming(boolean incoming, long connectTime) {
		this.incoming = incoming;
		updateState(contactUuid, contactName, incoming, false,connectTime);
	}

	public void startTimer(long connectTime) {
		if (timerSubscription != null) {
			// Disposing the earlier timer first keeps two subscriptions from writing the label in
			// turn.
			timerSubscription.dispose();
		}
		// Elapsed time is measured once here and then advanced by the tick count, so the clock is
		// not read again on each tick. Example: connected 75 s ago, the first tick (value 0)
		// formats (0+75)/60 = 1 minute and 75%60 = 15 seconds.
		long ongoingMillis = System.currentTimeMillis() - connectTime;
        long seconds = ongoingMillis / 1000;
		// Ticks are produced off the main thread and delivered on it, since the label may only
		// change there; the old caption stays until the first tick, one second after this call.
		timerSubscription = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
			label.setText(getContext().getString(R.string.ongoing_call,
					(tick + seconds) / 60, (tick + seconds) % 60));
		});
	}
}
