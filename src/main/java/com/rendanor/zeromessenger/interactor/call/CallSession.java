/*
 * Gives CallSignallingTransport a second class name, passing the message sender and connection
 * manager straight to its constructor without adding behaviour.
 */
package com.rendanor.zeromessenger.interactor.call;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

// CallSignallingTransport under the name AppModule gives it
public class CallSession extends CallSignallingTransport {
    public CallSession(MessageSender transport, ConnectionManager rtcChannel) {
        super(transport, rtcChannel);
    }
}
