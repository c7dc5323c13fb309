/*
 * Resolves the host name for a group conversation. It reads the conversation once, pairs it with
 * the current user's UUID, and then reports either a null name with isHost true or the host
 * contact's name with isHost false. Results reach the view on the main thread, and the stored
 * subscription lets b() stop the lookup.
 */
package com.rendanor.zeromessenger.conversationtitle;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.ContactStore;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class ContactNamePresenter extends a_2<ContactNameView> {
  private final ContactStore contacts;
  private final ConversationRepository conversations;
  private final UserStore settings;

  /**
   * Held only so b() can dispose the lookup started by loadContactName.
   */
  private Disposable subscription;

  public ContactNamePresenter(ContactStore contacts, ConversationRepository conversations, UserStore settings) {
    this.contacts = contacts;
    this.conversations = conversations;
    this.settings = settings;
  }

  public void loadContactName(UUID contactUuid) {
    // take(1) uses only the first emission. ofType discards a conversation that is not a
    // GroupConversation, so the view gets nothing in that case. zipWith pairs it with the first
    // UUID the settings store emits.
    subscription = conversations.observeConversation(contactUuid)
        .take(1L)
        .ofType(GroupConversation.class)
        .zipWith(settings.observeUuid(), Pair::create)
        .flatMap(pair -> {
          UUID hostContactUuid = pair.first.getHostContactUuid();

          // The current user is the host, so there is no contact name to look up
          if (hostContactUuid.equals(pair.second)) {
            return Observable.just(Pair.create((String) null, true));
          }

          // This stream is not limited, so each contact emission, such as a later name change,
          // sends the name again with isHost false.
          return contacts.observeContact(hostContactUuid).map(contact -> Pair.create(contact.getName(), false));
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribe(pair -> {
               if (c() != null) {
                 c().showContactName(pair.first, pair.second);
               }
             },
            throwable -> p.a.a_2.b("Failed to get Contact Name"));
  }

  @Override
  public void b() {
    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }

    super.b();
  }
}
