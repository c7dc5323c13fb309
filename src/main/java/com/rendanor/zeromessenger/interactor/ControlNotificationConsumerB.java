/*
 * Adapts ControlNotificationHandler.handleReply to the i_2 interface for one fixed UUID. apply
 * casts its argument to Boolean and passes it along with that UUID, and any throwable raised is
 * rethrown unwrapped, checked or not.
 */
package com.rendanor.zeromessenger.interactor;

import i.a.y.i_2;

import java.util.UUID;

public final class ControlNotificationConsumerB implements i_2 {
    private final UUID uuid;

    public ControlNotificationConsumerB(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public final Object apply(Object o) {
        try {
            ControlNotificationHandler.handleReply(this.uuid, (Boolean) o);
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
