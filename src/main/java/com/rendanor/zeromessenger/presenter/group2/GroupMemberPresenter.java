/*
 * Looks up the conversation for a contact and removes a member from a group by delegating to
 * ConversationRepository and GroupLeaveHandler. It keeps no subscriptions and never touches c().
 */
package com.rendanor.zeromessenger.presenter.group2;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;

import d.c.a_2;

import java.util.UUID;

public class GroupMemberPresenter extends a_2<GroupView> {

  private final ConversationRepository conversationRepository;
  private final GroupLeaveHandler groupInteractor;

  public GroupMemberPresenter(ContactStore contactRepository, ConversationRepository conversationRepository,
                              GroupLeaveHandler groupInteractor) {
    this.conversationRepository = conversationRepository;
    this.groupInteractor = groupInteractor;
  }

  public UUID findConversationUuid(UUID contactUuid) {
    return conversationRepository.findConversationUuid(contactUuid);
  }

  public void removeMember(UUID conversationUuid, UUID contactUuid) {
    // GroupLeaveHandler takes the contact UUID first and the conversation UUID second, the reverse
    // of this method's parameters. Success and failure are only passed to p.a.a_2.a.
    groupInteractor.removeUserFromGroup(contactUuid, conversationUuid)
            .subscribe(() -> p.a.a_2.a("Successfully removeContactFromGroup!"),
                    e -> p.a.a_2.a(e, "Failed to removeContactFromGroup"));
  }
}
