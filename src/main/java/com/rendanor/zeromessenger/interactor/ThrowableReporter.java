/*
 * apply casts its argument to Throwable, passes it to ControlNotificationHandler.access$6000 and
 * returns that same object unchanged.
 */
package com.rendanor.zeromessenger.interactor;

import i.a.y.i_2;

public final class ThrowableReporter implements i_2 {
    public static final ThrowableReporter INSTANCE = new ThrowableReporter();

    private ThrowableReporter() {
    }

    @Override
    public final Object apply(final Object o) throws Exception {
        final Throwable t = (Throwable) o;
        ControlNotificationHandler.access$6000(t);
        return t;
    }
}
