package com.rendanor.zeromessenger.ui.home.messages.badge;

import d.c.c_2;

public interface BadgeView extends c_2 {

    // How many conversations end in a received message not read yet; 0 hides the badge
    void showUnreadCount(int count);
}
