/*
 * Loads a group conversation and its members' online mask for GroupInfoView, and carries out leave
 * and rename requests. loadConversation opens two streams into one CompositeDisposable, and
 * renameGroup adds a third. Each view call is guarded by a null check of c(). b() clears all
 * subscriptions.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

public class GroupInfoPresenter extends a_2<GroupInfoView> {

  private final ConversationRepository conversationRepository;
  private final GroupStore onlineStatusRepository;
  private final ConversationManager leaveInteractor;
  private final ContactStore contactRepository;
  private final GroupInfoSender renameInteractor;

  /**
   * Holds every stream opened here so that b() can dispose them all together.
   */
  private CompositeDisposable subscriptions;

  public GroupInfoPresenter(ConversationRepository conversationRepository,
      GroupStore onlineStatusRepository,
      ConversationManager leaveInteractor, ContactStore contactRepository,
      GroupInfoSender renameInteractor) {
    this.conversationRepository = conversationRepository;
    this.onlineStatusRepository = onlineStatusRepository;
    this.leaveInteractor = leaveInteractor;
    this.contactRepository = contactRepository;
    this.renameInteractor = renameInteractor;
    subscriptions = new CompositeDisposable();
  }

  public void loadConversation(UUID conversationUuid) {
    // Only GroupConversation emissions pass. For a non-host, each emission is paired with the host
    // contact, and switchMap drops the previous contact stream whenever the conversation emits
    // again.
    subscriptions.add(conversationRepository.observeConversation(conversationUuid)
        .ofType(GroupConversation.class)
        .doOnComplete(() -> {
          // The conversation stream ending closes the screen.
          p.a.a_2.e("Conversation completed!");
          if (c() != null) {
            c().closeScreen();
          }
        })
        .switchMap(conversation -> {
          // Id 0 means the user is the host, so no contact is looked up and the view builds its
          // own "you" entry.
          if (conversation.getMyGroupContactId() == 0) {
            return Observable.just(Pair.create(conversation, (Contact) null));
          }
          return contactRepository.observeContact(conversation.getHostContactUuid())
              .map(contact -> Pair.create(conversation, contact));
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(pair -> {
          if (c() != null) {
            c().showConversation(pair.first, pair.second);
          }
        }, e -> {
          // A failed load closes the screen and logs the error.
          if (c() != null) {
            c().closeScreen();
          }
          p.a.a_2.a(e, "Error getting conversation!");
        }, () -> {
        }));
    // Each mask goes straight to the adapter; errors are only logged and the screen stays open.
    subscriptions.add(onlineStatusRepository.observeOnlineStatus(conversationUuid)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(selectionMask -> {
          if (c() != null) {
            c().showOnlineStatus(selectionMask);
          }
        }, e -> p.a.a_2.a(e, "Error getting onlineStatus!")));
  }

  public void leaveGroup(GroupConversation conversation) {
    // Removal runs asynchronously, and the screen closes without waiting for it to finish.
    leaveInteractor.removeConversationAsync(conversation.getConversationUuid());
    if (c() != null) {
      c().closeScreen();
    }
  }

  @Override public void b() {
    // clear disposes every stream but keeps the container usable, so loadConversation can add new
    // ones later.
    subscriptions.clear();
    super.b();
  }

  public void renameGroup(GroupConversation conversation, String pendingName) {
    // onRenameStarted runs on subscription, before observeOn, so it may not be on the main thread.
    // The result and error callbacks run on the main thread.
    subscriptions.add(renameInteractor.sendInfoToContacts(conversation, pendingName)
        .doOnSubscribe(disposable -> {
          if (c() != null) {
            c().onRenameStarted();
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
          // On success the fragment hides the keyboard; the new name arrives through the
          // conversation stream.
          if (c() != null) {
            c().onActionFinished();
          }
        }, e -> {
          // On failure the fragment shows a toast.
          if (c() != null) {
            c().showRenameError(e);
          }
        }));
  }
}
