/*
 * Receives the outcome of GroupCreationPresenter.createGroup on the main thread.
 */
package com.rendanor.zeromessenger.presenter.group;

import d.c.c_2;

import java.util.UUID;

public interface GroupCreationView extends c_2 {
    void showGroupCreated(UUID conversationUuid);

    void showCreateError();
}
