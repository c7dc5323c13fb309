package com.rendanor.zeromessenger.ui.home.settings.activation;

import d.c.c_2;

public interface ActivationView extends c_2 {

    void showActivated();

    // Without a subscription: more contacts and sent invitations than the free limit allows
    void showContactsOverLimit(int actual, int limit);

    /**
     * Here actual is never above limit.
     */
    void showContactsWithinLimit(int actual, int limit);
}
