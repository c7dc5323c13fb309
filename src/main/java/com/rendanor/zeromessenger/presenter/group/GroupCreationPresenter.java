/*
 * Creates a group conversation from the chosen contacts off the main thread and sends an invite to
 * each member of the stored group. It then reports the new conversation uuid, or an error, to the
 * view on the main thread. The subscription is kept in disposable so that b() can cancel a pending
 * creation.
 */
package com.rendanor.zeromessenger.presenter.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

public class GroupCreationPresenter extends a_2<GroupCreationView> {
    private final ConversationRepository conversationStore;
    private final GroupInviteSender groupMemberAdder;
    private Disposable disposable;

    public GroupCreationPresenter(ConversationRepository conversationStore, GroupInviteSender groupMemberAdder) {
        this.conversationStore = conversationStore;
        this.groupMemberAdder = groupMemberAdder;
    }

    private Single<UUID> createGroupObservable(String groupName, final List<Contact> validContacts) {
        // defer postpones all work until subscription, so it runs on the computation scheduler
        // rather than the caller's thread. The group is read back after creation, so invites go to
        // the members the repository stored. An empty contact list still reaches
        // createGroupConversation. Any exception in these steps becomes the Single's error, which
        // leads to showCreateError.
        return Single.defer(() -> Observable.fromIterable(validContacts)
                .map(Contact::getContactUuid)
                .toList()
                .map(contactUuids -> conversationStore.createGroupConversation(groupName, contactUuids))
                .map(conversationStore::getGroupConversation)
                .map(conversation -> {
                    for (GroupContact groupMember : conversation.getContacts()) {
                        groupMemberAdder.sendInvite(conversation, groupMember);
                    }
                    return conversation.getConversationUuid();
                }))
                .subscribeOn(Schedulers.computation());
    }

    public void createGroup(String groupName, List<Contact> validContacts) {
        this.disposable = createGroupObservable(groupName, validContacts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversation -> {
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
