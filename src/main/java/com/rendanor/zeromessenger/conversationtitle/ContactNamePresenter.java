package com.rendanor.zeromessenger.conversationtitle;

import c.b.f.f.j_2;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.ContactStore;

import d.c.a_2;

import i.a.w.b_2;

import java.util.UUID;

public class ContactNamePresenter extends a_2<ContactNameView> {
  private final ContactStore contacts;
  private final ConversationRepository conversations;
  private final UserStore settings;

  private b_2 subscription;

  public ContactNamePresenter(ContactStore contacts, ConversationRepository conversations, UserStore settings) {
    this.contacts = contacts;
    this.conversations = conversations;
    this.settings = settings;
  }

  public void loadContactName(UUID contactUuid) {
    subscription = conversations.observeConversation(contactUuid)
        .c(1L)
        .a(GroupConversation.class)
        .a(settings.observeUuid(), j_2::a)
        .b(pair -> {
          UUID hostContactUuid = pair.a.getHostContactUuid();

          // The current user is the host, so there is no contact name to look up
          if (hostContactUuid.equals(pair.b)) {
            return i.a.j_2.d(j_2.a(null, true));
          }

          return contacts.observeContact(hostContactUuid).e(contact -> j_2.a(contact.getName(), false));
        }).a(i.a.v.b.a_2.a())
        .a(pair -> {
               if (c() != null) {
                 c().showContactName(pair.a, pair.b);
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
