/*
 * Starts a group conversation with one contact through GroupStarter. It shows progress when the
 * work is subscribed, navigates to the conversation on completion, or shows an error on failure.
 * Each view call is guarded by a null check on c().
 */
package com.rendanor.zeromessenger.presentation.groupconversation;

import com.rendanor.zeromessenger.interactor.group.GroupStarter;

import d.c.a_2;

import java.util.UUID;

public class GroupStarterPresenter extends a_2<GroupStarterView> {

    private final GroupStarter starter;

    public GroupStarterPresenter(GroupStarter starter) {
        this.starter = starter;
    }

    public void startGroup(UUID contactUuid) {
        starter.startGroup(contactUuid)
                .doOnSubscribe(b -> {
                    if (c() != null) {
                        c().showProgress();
                    }
                })
                .subscribe(() -> {
                    p.a.a_2.a("Started GroupConversation successfully.");
                    if (c() != null) {
                        c().navigateToConversation();
                    }
                }, e -> {
                    p.a.a_2.a(e, "Failed to start GroupConversation!");
                    if (c() != null) {
                        c().showError();
                    }
                });
    }

}
