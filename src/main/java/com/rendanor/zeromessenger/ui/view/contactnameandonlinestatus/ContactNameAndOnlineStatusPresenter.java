/*
 * Presenter that watches one contact and pushes its name and online state to the attached view.
 * Calling observeContact starts a combined RxJava stream of the contact's name and its presence.
 * Results are delivered on the Android main thread. b() tears down the stream before the base
 * class runs its own b().
 */
package com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.model.Contact;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class ContactNameAndOnlineStatusPresenter
        extends a_2<ContactNameAndOnlineStatusView>
{
    private final ContactStatusStore presenceRepository;
    private final ContactStore contactRepository;

    /**
     * Holds the single live combined stream; null before the first observeContact call and after
     * b().
     */
    private Disposable subscription;

    public ContactNameAndOnlineStatusPresenter(ContactStore repository,
                                               ContactStatusStore presenceRepository)
    {
        this.contactRepository = repository;
        this.presenceRepository = presenceRepository;
    }

    /**
     * Disposing any earlier stream first means only one contact is observed at a time. Calling
     * with contact A and then with B leaves only B's updates arriving.
     */
    public void observeContact(UUID contactUuid)
    {
        if (subscription != null) {
            subscription.dispose();
        }
        // pairs the contact's name with its online state
        subscription = Observable
                .combineLatest(contactRepository
                           .observeContact(contactUuid)
                           .map(Contact::getName),
                   presenceRepository.observeOnline(contactUuid),
                   Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactStatus -> {
                       // combineLatest emits only after both the name and the presence stream have
                       // emitted once, then on every later change of either. Updates are dropped
                       // while c() returns null.
                       if (c() != null) {
                           c().showOnlineStatus(contactStatus.first,
                                                contactStatus.second);
                       }
                   });
    }

    /**
     * The stream is disposed and the field nulled before super.b(), so no update reaches the view
     * after this call.
     */
    @Override
    public void b()
    {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.b();
    }
}
