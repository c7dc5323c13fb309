/*
 * Loads one contact from ContactStore and passes it to c() on the main thread. loadContact keeps
 * its subscription in a single field, and b() disposes that field and sets it to null before
 * calling super.b().
 */
package com.rendanor.zeromessenger.presenter.contact;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.model.Contact;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class ContactPresenter extends a_2<ContactView> {
  
  protected final ContactStore contactRepository;
  private Disposable disposable;

  public ContactPresenter(ContactStore contactRepository) {
    this.contactRepository = contactRepository;
  }

  /**
   * Each emitted contact goes to showContact. hideLoading is called only on error or completion,
   * and an error also reports the UUID that could not be found.
   */
  public void loadContact(UUID contactUuid) {
    disposable = contactRepository.observeContact(contactUuid)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<? super Contact>) contact -> {
              if (c() != null) {
                c().showContact(contact);
              }
            },
            (Consumer<Throwable>) throwable -> {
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
