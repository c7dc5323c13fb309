/*
 * Streams sorted contacts: a(view) subscribes to the interactor's sorted contacts, observed on the
 * Android main thread, and hands each list to setContacts on what c() returns. b() disposes that
 * subscription.
 */
package com.rendanor.zeromessenger.ui.home.contacts.contactlist;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ContactListPresenter extends a_2<ContactsView> {
    private final SortedContactsInteractor sortedContactsInteractor;
    private Disposable disposable;

    public ContactListPresenter(SortedContactsInteractor sortedContactsInteractor, ContactRemover contactRemover) {
        this.sortedContactsInteractor = sortedContactsInteractor;
        // contactRemover is not used
    }

    @Override
    public void a(ContactsView view) {
        super.a(view);
        // Calling a(view) again without b() disposes the old subscription first, so only one stays
        // live.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = sortedContactsInteractor.getSortedContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    // A list that arrives while c() is null is dropped.
                    if (c() != null) {
                        c().setContacts(contacts);
                    }
                }, e -> p.a.a_2.a(e, "Failed to get the contacts"));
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
