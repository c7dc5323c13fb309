/*
 * Error consumer for NetworkStateMonitor's state subscription. accept hands the Throwable to
 * handleMonitorError and rethrows whatever that throws, without wrapping it, through a generic
 * unchecked cast.
 */
package com.rendanor.zeromessenger.interactor;

import io.reactivex.functions.Consumer;

public final class RethrowOnError implements Consumer {
    public static final RethrowOnError INSTANCE = new RethrowOnError();

    private RethrowOnError() {
    }

    @Override
    public final void accept(Object o) {
        try {
            NetworkStateMonitor.handleMonitorError((Throwable) o);
            throw null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
