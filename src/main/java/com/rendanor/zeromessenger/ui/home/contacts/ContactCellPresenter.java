/*
 * Holds the display state of one contact row: the contact, its name, an online flag and the
 * matching icon. bind() either uses a cached online value or subscribes to the status store. Store
 * updates run on the io scheduler and arrive on the main thread in showOnlineStatus, which updates
 * the fields and calls back the listener. unbind() drops the subscription, and binding a different
 * contact replaces it.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusView;

import app.di.InjectorHolder;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Contact cell item presenter
 */

public class ContactCellPresenter implements OnlineStatusView {

    public interface OnlineStatusListener {

        /**
         * showOnlineStatus always passes true for wasCached.
         */
        void onOnlineStatusChanged(UUID contactUuid, boolean wasCached);
    }

    @Inject
    ContactStatusStore contactRepository;

    /**
     * Holds at most one status subscription, because loadOnlineStatus clears it before adding a
     * new one.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private OnlineStatusListener listener;

    public int onlineStatusIcon;
    public String displayName;
    public Contact contact;
    public boolean online;

    public ContactCellPresenter(Contact contact, boolean cachedOnline, OnlineStatusListener listener) {
        bind(contact, cachedOnline, listener);
    }

    public void bind(Contact contact, boolean cachedOnline, OnlineStatusListener listener) {

        // Injection happens only on the first bind, so the store is set before loadOnlineStatus
        // uses it.
        if (contactRepository == null) {
            InjectorHolder.getInjector().inject(this);
        }

        // A contact equal to the bound one keeps its subscription and online state; only the first
        // contact or a different one resets them.
        boolean isNewContact = this.contact == null || !this.contact.equals(contact);
        this.contact = contact;
        this.listener = listener;

        if (isNewContact) {
            if (cachedOnline) {
                showOnlineStatus(true);
            } else if (contact != null) {
                loadOnlineStatus(contact.getContactUuid());
                displayName = contact.getName();
            }
        } else {
            // The same contact with no cached value only refreshes the name, for example after a
            // rename, without resubscribing.
            if (!cachedOnline) {
                displayName = contact.getName();
            }
        }
    }

    // Ends the online status updates when the cell's screen goes
    public void unbind() {
        disposables.clear();
    }

    private void loadOnlineStatus(final UUID contactUuid) {

        // Clearing first drops the previous contact's stream, so its late updates cannot overwrite
        // this row's status.
        disposables.clear();
        disposables.add(contactRepository.observeOnline(contactUuid)
            .doOnNext(c -> p.a.a_2.a("Contact is %s", c ? "online" : "offline"))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::showOnlineStatus,
                error -> p.a.a_2.b(error, "getContactOnlineStatus(%s) error", contactUuid),
                () -> p.a.a_2.a("getContactOnlineStatus(%s) complete", contactUuid)
            ));
    }

    @Override
    public void showOnlineStatus(boolean online) {

        this.online = online;
        this.onlineStatusIcon = online ? R.drawable.ic_live_live : R.drawable.ic_live_offline;

        // Needs the listener, which bind sets before any subscription can deliver a status.
        listener.onOnlineStatusChanged(contact.getContactUuid(), true);
    }
}
