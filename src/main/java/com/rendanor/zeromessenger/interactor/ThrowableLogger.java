/*
 * apply casts its argument to Throwable, passes it to ControlNotificationHandler.access$5200 and
 * returns the same object unchanged.
 */
package com.rendanor.zeromessenger.interactor;

import i.a.y.i_2;

public final class ThrowableLogger implements i_2 {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    @Override
    public final Object apply(final Object o) throws Exception {
        final Throwable t = (Throwable) o;
        ControlNotificationHandler.access$5200(t);
        return t;
    }
}
