package com.rendanor.zeromessenger.ui.groupinfo;

import c.b.f.f.j_2;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;

import d.c.a_2;

import java.util.UUID;

public class GroupInfoPresenter extends a_2<GroupInfoView> {

  private final ConversationRepository conversationRepository;
  private final GroupStore onlineStatusRepository;
  private final ConversationManager leaveInteractor;
  private final ContactStore contactRepository;
  private final GroupInfoSender renameInteractor;

  private i.a.w.a_2 subscriptions;

  public GroupInfoPresenter(ConversationRepository conversationRepository,
      GroupStore onlineStatusRepository,
      ConversationManager leaveInteractor, ContactStore contactRepository,
      GroupInfoSender renameInteractor) {
    this.conversationRepository = conversationRepository;
    this.onlineStatusRepository = onlineStatusRepository;
    this.leaveInteractor = leaveInteractor;
    this.contactRepository = contactRepository;
    this.renameInteractor = renameInteractor;
    subscriptions = new i.a.w.a_2();
  }

  public void loadConversation(UUID conversationUuid) {
    subscriptions.c(conversationRepository.observeConversation(conversationUuid)
        .a(GroupConversation.class)
        .a(() -> {
          p.a.a_2.e("Conversation completed!");
          if (c() != null) {
            c().closeScreen();
          }
        })
        .h(conversation -> {
          if (conversation.getMyGroupContactId() == 0) {
            return i.a.j_2.d(j_2.a(conversation, null));
          }
          return contactRepository.observeContact(conversation.getHostContactUuid())
              .e(contact -> j_2.a(conversation, contact));
        })
        .a(i.a.v.b.a_2.a())
        .a(pair -> {
          if (c() != null) {
            c().showConversation(pair.a, pair.b);
          }
        }, e -> {
          if (c() != null) {
            c().closeScreen();
          }
          p.a.a_2.a(e, "Error getting conversation!");
        }, () -> {
          p.a.a_2.e("Conversation completed!");
          if (c() != null) {
            c().closeScreen();
          }
        }));
    subscriptions.c(onlineStatusRepository.observeOnlineStatus(conversationUuid)
        .a(i.a.v.b.a_2.a())
        .a(selectionMask -> {
          if (c() != null) {
            c().showOnlineStatus(selectionMask);
          }
        }, e -> p.a.a_2.a(e, "Error getting onlineStatus!")));
  }

  public void leaveGroup(GroupConversation conversation) {
    leaveInteractor.removeConversationAsync(conversation.getConversationUuid());
    if (c() != null) {
      c().closeScreen();
    }
  }

  @Override public void b() {
    subscriptions.b();
    super.b();
  }

  public void renameGroup(GroupConversation conversation, String pendingName) {
    subscriptions.c(renameInteractor.sendInfoToContacts(conversation, pendingName)
        .b(disposable -> {
          if (c() != null) {
            c().onRenameStarted();
          }
        })
        .a(i.a.v.b.a_2.a())
        .a(() -> {
          if (c() != null) {
            c().onActionFinished();
          }
        }, e -> {
          if (c() != null) {
            c().showRenameError(e);
          }
        }));
  }
}
