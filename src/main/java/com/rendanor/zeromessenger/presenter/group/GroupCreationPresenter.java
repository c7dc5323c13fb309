package com.rendanor.zeromessenger.presenter.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;

import d.c.a_2;

import i.a.j_2;
import i.a.q;
import i.a.w.b_2;

import java.util.List;
import java.util.UUID;

public class GroupCreationPresenter extends a_2<GroupCreationView> {
    private final ConversationRepository conversationStore;
    private final GroupInviteSender groupMemberAdder;
    private b_2 disposable;

    public GroupCreationPresenter(ConversationRepository conversationStore, GroupInviteSender groupMemberAdder) {
        this.conversationStore = conversationStore;
        this.groupMemberAdder = groupMemberAdder;
    }

    private q<UUID> createGroupObservable(String groupName, final List<Contact> validContacts) {
        return q.a(() -> j_2.a(validContacts)
                .e(Contact::getContactUuid)
                .l()
                .c(contactUuids -> conversationStore.createGroupConversation(groupName, contactUuids))
                .c(conversationStore::getConversation)
                .c(conversation -> {
                    for (GroupContact groupMember : conversation.getContacts()) {
                        groupMemberAdder.sendInvite(conversation, groupMember);
                    }
                    return conversation.getConversationUuid();
                }))
                .b(i.a.e0.a_2.a());
    }

    public void createGroup(String groupName, List<Contact> validContacts) {
        this.disposable = createGroupObservable(groupName, validContacts)
                .a(i.a.v.b.a_2.a())
                .a(conversation -> {
                    if (c() != null) {
                        c().showGroupCreated(conversation);
                    }
                }, e -> {
                    if (c() != null) {
                        c().showCreateError();
                    }
                    p.a.a_2.a(e, "Failed to created group conversation...");
                });
    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
