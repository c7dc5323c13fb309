package com.rendanor.zeromessenger.interactor.invites;

import android.text.TextUtils;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.SentInvitation;

import i.a.b_2;
import i.a.v.b.a_2;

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
	public b_2 verifyUniqueNickname(final String nickname) {
		if (TextUtils.isEmpty(nickname)) {
			return b_2.a(new IllegalArgumentException("Nickname can't be null"));
		}

		return b_2.b(
				invitationStore.observeInvitations()
						.c(1L)
						.c(item -> {
							if ((item instanceof SentInvitation) && nickname.equals(((SentInvitation)item).getNickname())) {
								throw new DuplicateNameException(nickname);
							}
							return b_2.e();
						}),
				contactStore.getContacts()
						.c(1L)
						.b(contacts -> {
							for (Contact contact : contacts) {
								if (contact.getName().equals(nickname)) {
									throw new DuplicateNameException(nickname);
								}
							}
						})
						.g()
		).b(i.a.e0.a_2.b()).a(a_2.a());
	}

	private final ContactStore contactStore;
	private final InvitationRepository invitationStore;

	public static class DuplicateNameException extends RuntimeException {
		DuplicateNameException(String s) {
			super("Duplicate name: \"" + s + "\"");
		}
	}
}
