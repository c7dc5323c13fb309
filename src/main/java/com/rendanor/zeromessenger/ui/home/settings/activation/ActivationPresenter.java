/*
 * Tells an ActivationView whether the user is subscribed, or how many contacts plus sent
 * invitations they have against the free limit. a(view) combines the subscription flag, the
 * contact list and invitation change signals into one number, -1 when subscribed. It passes that
 * number on the main thread to one of three view methods. b() disposes the subscription.
 */
package com.rendanor.zeromessenger.ui.home.settings.activation;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.SentInvitation;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ActivationPresenter extends a_2<ActivationView> {
    // Without a subscription, contacts plus sent invitations are capped at 3
    public static final int FREE_CONTACT_LIMIT = 3;

    private final UserStore userStore;
    private final InvitationRepository invitationRepository;
    private final ContactStore contactStore;
    private Disposable disposable;

    public ActivationPresenter(UserStore userStore, InvitationRepository invitationRepository, ContactStore contactStore) {
        this.userStore = userStore;
        this.invitationRepository = invitationRepository;
        this.contactStore = contactStore;
    }

    @Override
    public void a(ActivationView view) {
        super.a(view);
        if (disposable != null) {
            disposable.dispose();
        }
        // combineLatest emits once all three sources have emitted, then again on any of them; the
        // invitations value is unused and only triggers a fresh count of sent invitations.
        disposable = Observable.combineLatest(userStore.observeActiveSubscription(), contactStore.getContacts(),
                invitationRepository.observeInvitationChanges(),
                (subscribed, contacts, invitations) -> subscribed ? -1 : contacts.size() + countSentInvitations())
                // the view hears when the state changes (activated, over or within the limit), not each count
                .distinctUntilChanged(ActivationPresenter::stateOf)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (c() == null) {
                        return;
                    }
                    // Example: unsubscribed with 2 contacts and 2 sent invitations gives 4 > 3,
                    // which is over the limit; exactly 3 is within it.
                    if (count < 0) {
                        c().showActivated();
                    } else if (count > FREE_CONTACT_LIMIT) {
                        c().showContactsOverLimit(count, FREE_CONTACT_LIMIT);
                    } else {
                        c().showContactsWithinLimit(count, FREE_CONTACT_LIMIT);
                    }
                }, e -> p.a.a_2.a(e, "Failed to observe the activation state"));
    }

    /**
     * Maps a count to -1, 1 or 0. Only this state is compared, so a change from 1 to 2 (both
     * within the limit) is not passed on, and the view keeps the first count of each state.
     */
    private static int stateOf(int count) {
        return count < 0 ? -1 : count > FREE_CONTACT_LIMIT ? 1 : 0;
    }

    private int countSentInvitations() {
        return invitationRepository.observeInvitations().ofType(SentInvitation.class).count().blockingGet().intValue();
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
