/*
 * Shows a connection error on a registered activity whenever the ConnectionManager reports a state
 * other than CONNECTED. Activities register and unregister under a shared lock, and the list keeps
 * at most one activity per class. The error goes to the first activity in the list, which is the
 * earliest registered of those still present. Nothing is observed until startMonitoring is called,
 * and stopMonitoring ends the subscription.
 */
package com.rendanor.zeromessenger.interactor;

import android.app.Activity;

import app.fragmentfactory.IntentFactory;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import p.a.a_2;

public class NetworkStateMonitor {
    private final ConnectionManager connectionManager;

    private final Object lock = new Object();

    private Disposable monitorSubscription;

    /**
     * Guarded by lock; holds at most one entry per class name.
     */
    private List<Activity> activities = new ArrayList<>();

    public NetworkStateMonitor(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * Called only while lock is held. Every entry whose class name matches is removed, so
     * removeActivity drops any instance of that class, not just the given one.
     */
    private void removeActivitiesOfSameClass(Activity activity) {
        final String name = activity.getClass().getName();
        final ListIterator<Activity> iterator = activities.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next().getClass().getName().equals(name)) {
                iterator.remove();
            }
        }
    }

    public void addActivity(Activity activity) {
        synchronized (lock) {
            removeActivitiesOfSameClass(activity);
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (lock) {
            removeActivitiesOfSameClass(activity);
        }
    }

    public void stopMonitoring() {
        if (monitorSubscription != null) {
            monitorSubscription.dispose();
            monitorSubscription = null;
        }
    }

    /**
     * Disposes any earlier subscription first, so repeated calls don't stack listeners. Every
     * non-CONNECTED state, CONNECTING included, shows the error. The activity is read under the
     * lock, but the UI call runs outside it.
     */
    public void startMonitoring() {
        stopMonitoring();
        monitorSubscription = connectionManager.stateObservable()
                .subscribe(
                        (ConnectionStateProvider.ConnectionState state) -> {
                            if (state != ConnectionStateProvider.ConnectionState.CONNECTED) {
                                final Activity activity;
                                synchronized (lock) {
                                    activity = activities.isEmpty() ? null : activities.get(0);
                                }
                                if (activity != null) {
                                    IntentFactory.showConnectionError(activity);
                                }
                            }
                        },
                        RethrowOnError.INSTANCE);
    }

    /**
     * Always throws: Exceptions.propagate rethrows runtime exceptions and errors as they are, and
     * wraps checked ones in a RuntimeException.
     */
    static void handleMonitorError(final Throwable throwable) throws Exception {
        a_2.a(throwable, "Network Controller monitorState() threw error");
        throw Exceptions.propagate(throwable);
    }
}
