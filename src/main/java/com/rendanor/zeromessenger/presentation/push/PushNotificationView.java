/*
 * Feedback for a push send: started, succeeded, or failed with its error.
 */
package com.rendanor.zeromessenger.presentation.push;

import d.c.c_2;

public interface PushNotificationView extends c_2 {
    void showSending();

    void showSendSuccess();

    void showSendError(Throwable throwable);
}
