package com.rendanor.zeromessenger.presenter.contact;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.model.Contact;

import d.c.a_2;

import i.a.w.b_2;
import i.a.y.f_2;

import java.util.UUID;

public class ContactPresenter extends a_2<ContactView> {
  
  protected final ContactStore contactRepository;
  private b_2 disposable;

  public ContactPresenter(ContactStore contactRepository) {
    this.contactRepository = contactRepository;
  }

  public void loadContact(UUID contactUuid) {
    disposable = contactRepository.observeContact(contactUuid)
        .a(i.a.v.b.a_2.a())
        .a((f_2<? super Contact>) contact -> {
              if (c() != null) {
                c().showContact(contact);
              }
            },
            (f_2<Throwable>) throwable -> {
              if (c() != null) {
                c().hideLoading();
              }
              p.a.a_2.b("Unable to find contact with UUID: %s", contactUuid);
            },
            () -> {
              if (c() != null) {
                c().hideLoading();
              }
            });
  }

  @Override public void b() {
    if (disposable != null) {
      disposable.dispose();
      disposable = null;
    }
    super.b();
  }
}
