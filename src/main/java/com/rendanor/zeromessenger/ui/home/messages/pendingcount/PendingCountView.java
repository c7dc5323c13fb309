package com.rendanor.zeromessenger.ui.home.messages.pendingcount;

import d.c.c_2;

public interface PendingCountView extends c_2 {

    // Group invitations waiting for a nickname; 0 hides the count
    void showPendingCount(int count);
}
