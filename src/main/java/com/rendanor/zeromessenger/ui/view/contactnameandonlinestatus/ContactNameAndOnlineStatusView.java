/*
 * Callback the presenter uses to display a contact's name with its online flag.
 */
package com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus;

import d.c.c_2;

public interface ContactNameAndOnlineStatusView
    extends c_2
{
    void showOnlineStatus(String contactName, boolean isOnline);
}
