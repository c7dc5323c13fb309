/*
 * Guards the choice of nickname: the Completable from verifyUniqueNickname completes only when the
 * name is non-empty and matches no sent invitation's nickname and no contact's name, and
 * InviteAcceptor.sendInviteAcceptance waits on it before starting a session.
 */
package com.rendanor.zeromessenger.interactor.invites;

import android.text.TextUtils;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.SentInvitation;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UniqueNicknameVerifier {
	public UniqueNicknameVerifier(ContactStore contactStore, InvitationRepository invitationStore) {
		this.contactStore = contactStore;
		this.invitationStore = invitationStore;
	}

	/**
	 * Fails with {@link DuplicateNameException} if a sent invitation or
	 * a contact already uses the nickname.
	 *
	 * @param nickname
     */
	public Completable verifyUniqueNickname(final String nickname) {
		// TextUtils.isEmpty covers both null and the empty string, and the error is returned
		// rather than thrown, so the caller's subscription receives it.
		if (TextUtils.isEmpty(nickname)) {
			return Completable.error(new IllegalArgumentException("Nickname can't be null"));
		}

		// concatArray runs the contacts check only after the invitation check completes, and the
		// first DuplicateNameException stops everything after it; only the first contacts list is
		// inspected, the match is exact and case-sensitive, and work runs on the io scheduler with
		// results delivered on the Android main thread.
		return Completable.concatArray(
				invitationStore.observeInvitations()
						.flatMapCompletable(item -> {
							if ((item instanceof SentInvitation) && nickname.equals(((SentInvitation)item).getNickname())) {
								throw new DuplicateNameException(nickname);
							}
							return Completable.complete();
						}),
				contactStore.getContacts()
						.take(1L)
						.doOnNext(contacts -> {
							for (Contact contact : contacts) {
								if (contact.getName().equals(nickname)) {
									throw new DuplicateNameException(nickname);
								}
							}
						})
						.ignoreElements()
		).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	private final ContactStore contactStore;
	private final InvitationRepository invitationStore;

	public static class DuplicateNameException extends RuntimeException {
		DuplicateNameException(String s) {
			super("Duplicate name: \"" + s + "\"");
		}
	}
}
