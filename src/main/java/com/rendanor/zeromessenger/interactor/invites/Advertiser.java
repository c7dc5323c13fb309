/*
 * Creates server-side invitations backed by fresh pre-keys, sends adverts that point at an
 * invitation, and turns accepted invitations into contacts. Invitation creation runs from the chat
 * store's crypto session through key generation, InvitationResultCheck, the encoded request and
 * reply validation, and stores a SentInvitation only on success; any failure deletes the pre-key
 * first. Acceptance handling looks up the sent invitation and the inviter's contact, then either
 * fails with InviterAlreadyAContact or lets the crypto session process the accept. Both contact
 * paths end in notifyContactCreated, which marks the contact online and then sends it the push
 * token.
 */
package com.rendanor.zeromessenger.interactor.invites;

import android.text.TextUtils;

import com.rendanor.cryptoandroidservice.CryptoSession;
import com.rendanor.cryptoandroidservice.InvitationKeys;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.protocol.requests.AdvertRequests;
import com.rendanor.zeromessenger.protocol.requests.InvitationRequests;

import app.schema.Location;
import app.schema.Shape;
import app.schema.Uuid;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p.a.a_2;

public class Advertiser {
	/**
	 * Creates invitations and sends adverts for them.
	 */

    private final InvitationRepository invitationStore;
    private final ChatStore chatStore;
    private final ConnectionManager connection;
    private final ContactStatusInteractor contactEvents;
    private final PushTokenSender pushTokenSender;
    private final ContactStore contactRepository;

    public Advertiser(final ChatStore chatStore, final ConnectionManager connection, final InvitationRepository invitationStore,
					  final ContactStatusInteractor contactEvents,
					  PushTokenSender pushTokenSender, ContactStore contactRepository) {
        this.chatStore = chatStore;
        this.connection = connection;
        this.invitationStore = invitationStore;
        this.contactEvents = contactEvents;
        this.pushTokenSender = pushTokenSender;
        this.contactRepository = contactRepository;
    }

    /**
     * Generates a new invitation that expires in 24 hours - {@link Advertiser#createInvitationRequest(InvitationKeys, Date)}.
     * The {@link SentInvitation} will be stored by {@link InvitationRepository}.
     */
    public Observable<SentInvitation> createSentInvitation() {
        // generate our new invitation
		final Date date;
		{
			// The expiry is computed once, when this method is called and not when the result is
			// subscribed, so a late subscription shortens the invitation's real lifetime; a call
			// at 09:00 gives 09:00 the next day however long subscription is delayed.
			final Calendar expiry = Calendar.getInstance();
			expiry.add(Calendar.HOUR_OF_DAY, 24);
			date = expiry.getTime();
		}

		// Each session the store emits produces new invitation keys, and InvitationResultCheck
		// rejects keys that report an error before any request is encoded, so a key error never
		// reaches the server.
		return this.chatStore.observeSession()
			.map(CryptoSession::createInvitationKeys)
			.map(InvitationResultCheck.INSTANCE)
			.flatMap(f -> createInvitationRequest(f, date));
	}

    /**
	 * Sends the advert
	 */
	public Completable sendSmsAdvertisement(final UUID uuid, final String address, String name) {
		// A fresh request UUID is used both inside the encoded advert body and as the request id
		// given to AdvertRequests.sendAdvert; the byte flag 1 is the only difference from
		// sendAdvertisement, which passes 0, and ignoreElements leaves only success or error.
		final UUID reqUuid = UUID.randomUUID();
		return sendAdvertisementRequest(reqUuid, AdvertRequests.encodeAdvert(reqUuid, uuid, address, (byte)1, name), address).ignoreElements();
    }
	
	/**
	 * Creates RPC request to create invitation for this user.  Result is local store
	 * updated with {@link SentInvitation}
	 */
    private ObservableSource<SentInvitation> createInvitationRequest(final InvitationKeys userFrame, final Date expiry_time_utc) {
    	// The invitation UUID is random for each request and is encoded with the keys and expiry;
    	// the id of the stored SentInvitation comes from the reply in toSentInvitation, not from
    	// this value.
    	final UUID invite_uuid = UUID.randomUUID();

    	final byte[] req = InvitationRequests.encodeInvitation(invite_uuid, userFrame, expiry_time_utc);
        // Only an invitation that passes every reply check reaches the final addSentInvitation
        // step, because the error handler below emits nothing but errors.
        return InvitationRequests.sendInvitation(req, this.connection, invite_uuid)
                .doOnNext(location -> {
                    // Reply codes: 1 continues to toSentInvitation, 40 and 41 raise their specific
                    // exceptions, and any other value, for example 7, raises
                    // InvitationFailedException with "Unexpected result: 7"; each of these then
                    // passes through the error handler below.
                    switch (location.getCount()) {
						case 40:
							// bad expiry
							throw new InvitationBadExpiryException();
						case 41:
							// too many
							throw new InvitationTooManyException();
						case 1:
							// Ok
							break;
						default:
							// Fail
							throw new InvitationFailedException("Unexpected result: " + location.getCount());
					}
				})
                .map(location -> toSentInvitation(location, expiry_time_utc, userFrame.getPreKeyId()))
                .onErrorResumeNext((Function<Throwable, ObservableSource<SentInvitation>>) failure -> {
                    // On any error, delete the invite's pre-key
					try {
                        // The pre-key is deleted on every failure path, including validation
                        // failures from toSentInvitation, by blocking the current thread for at
                        // most 5 seconds on the session; a timeout or deletion error is only
                        // passed to a_2.a and never replaces the original failure.
                        this.chatStore.observeSession().timeout(5L, TimeUnit.SECONDS).blockingFirst().deletePreKey(userFrame.getPreKeyId());
                    }
                    catch (final Exception e) {
                        a_2.a(e, "Unable to delete invite");
                    }
                    // The three invitation exceptions are rethrown unchanged so callers can tell
                    // bad expiry, too many invitations and other rejections apart; any other
                    // throwable, such as a connection error, is wrapped in
                    // InvitationFailedException below.
                    if (failure instanceof InvitationBadExpiryException) {
                        return Observable.error(failure);
                    }
                    else if (failure instanceof InvitationTooManyException) {
                        return Observable.error(failure);
                    }
                    else if (failure instanceof InvitationFailedException) {
                        return Observable.error(failure);
                    }
				    return Observable.error(new InvitationFailedException(failure));
                })
                .doOnNext(this.invitationStore::addSentInvitation);
    }

    /**
     * Sends a non-public advert.
     */
	public Completable sendAdvertisement(final UUID uuid, final String address, String name) {
		final UUID reqUuid = UUID.randomUUID();
		return sendAdvertisementRequest(reqUuid, AdvertRequests.encodeAdvert(reqUuid, uuid, address, (byte)0, name), address).ignoreElements();
	}

	private Observable<Location> sendAdvertisementRequest(final UUID uuid, final byte[] body, final String address) {
		// Flags 1 and 43 both count as success; 42 reports the advertised invitation as unknown,
		// naming it by a UUID built from the reply's span, 44 rejects the address that was passed
		// in, and any other value, for example 9, fails with "Unknown result: 9".
		return AdvertRequests.sendAdvert(body, this.connection, uuid).doOnNext(location -> {
					switch (location.getFlags()) {
						case 42:
							throw new AdvertNoInviteException(new UUID(location.getSpan().getLsb(), location.getSpan().getMsb()).toString());
						case 1:
						case 43:
							break; // success codes
						case 44:
							throw new AdvertBadAddressException(address);
						default:
							throw new AdvertFailedException("Unknown result: " + location.getFlags());
					}
				});
	}

	/**
	 * Validates the reply's address and pin and builds the {@link SentInvitation} from it.
	 */
	private static SentInvitation toSentInvitation(final Shape reply, final Date expiry, final int preKeyId) throws InvitationFailedException {
		// The address must parse as a java.net.URI and the pin must be non-empty, otherwise the
		// invitation fails before it is stored, and in createInvitationRequest that failure also
		// deletes its pre-key.
		try {
			new URI(reply.getAddress());
		} catch (URISyntaxException e) {
			throw new InvitationFailedException(e.getMessage());
		}
		if (TextUtils.isEmpty(reply.getPin())) {
			throw new InvitationFailedException("invalid invitation pin");
		}
		// The stored id is rebuilt from the reply's two UUID halves, and the expiry is kept as
		// epoch milliseconds through Date.getTime, alongside the pre-key id of the keys that were
		// sent.
		final Uuid id = reply.getUuid();
		final UUID uuid = new UUID(id.getLsb(), id.getMsb());
		return new SentInvitationImpl(uuid, reply.getAddress(), reply.getPin(), null, expiry.getTime(), null, preKeyId, false);
	}

	public static class AdvertNoInviteException extends RuntimeException {
		AdvertNoInviteException(String uuid) {
			super("uuid=<" + uuid + ">");
		}
	}

	public static class AdvertBadAddressException extends RuntimeException {
		AdvertBadAddressException(String address) {
			super("address=<" + address + ">");
		}
	}

	public static class AdvertFailedException extends RuntimeException {
		AdvertFailedException(String message) {
			super(message);
		}
	}

	public static class InvitationBadExpiryException extends RuntimeException {

	}

	public static class InvitationTooManyException extends RuntimeException {

	}

	public static class InvitationFailedException extends RuntimeException {
		InvitationFailedException(String message) {
			super(message);
		}
		InvitationFailedException(Throwable t) {
			super(t);
		}
	}

	public static class InviterAlreadyAContact extends RuntimeException {
		public InviterAlreadyAContact(Contact contact) {

		}
	}

	/**
	 * Handles the acceptance of a sent invitation and creates the contact for it.
	 *
	 * @param inviterUuid
	 * @param invitationUuid
	 * @param fingerprint
	 */
	public Completable handleInviteAcceptance(final UUID inviterUuid, final UUID invitationUuid, final byte[] fingerprint) {
		// Only the first stored sent invitation for this id is used. If the inviter is already a
		// contact, the invitation is removed, a contact is created for it and the stream fails
		// with InviterAlreadyAContact, which the DoesntExistException filter does not swallow, so
		// sendInviteAccept never runs; it runs only when the lookup reports DoesntExistException
		// or completes empty.
		a_2.c("inviteAcceptance(%s, %s, %d bytes)", inviterUuid, invitationUuid, fingerprint.length);
		return invitationStore.observeSentInvitation(invitationUuid)
				.take(1L)
				.flatMapCompletable(invitation -> contactRepository.observeContact(inviterUuid)
						.doOnNext((Consumer<Contact>) contact -> { invitationStore.removeInvitation(invitation); invitationStore.createContact(invitation, inviterUuid); throw new InviterAlreadyAContact(contact); })
						.ignoreElements()
						.onErrorComplete(e -> e instanceof DataSourceHelpers.DoesntExistException)
						.andThen(sendInviteAccept(invitation, fingerprint, inviterUuid))
				);
	}

	private Completable sendInviteAccept(SentInvitation invitation, byte[] fingerprint, UUID inviterUuid) {
		// Deferred so the contact is created only on subscription; creation happens before the
		// crypto session handles the accept, so it has already taken place when an unsuccessful
		// response fails the Completable with the response's error text.
		return Completable.defer(() -> {
					Contact newContact = invitationStore.createContact(invitation, inviterUuid);
					// Let the crypto session handle the InviteAccept
					return chatStore.observeSession()
							.map(session -> session.handleInviteAccept(inviterUuid.toString(), fingerprint))
							.flatMapCompletable(resp -> {
								if (!resp.isSuccess()) {
									throw new RuntimeException("Failed to handle InviteAccept: " + resp.getError());
								}
								return notifyContactCreated(newContact);
							});
				}
		);
	}

	/**
     * Creates a contact from the sent invitation.
     */
    public Completable createContactFromInvitation(final SentInvitation sentInvitation, String inviterUuid) {
    	// Deferred so createContactFor runs on each subscription rather than at call time; here
    	// the inviter UUID arrives as a string, unlike in handleInviteAcceptance.
    	return Completable.defer(() -> {
        		final Contact newContact = invitationStore.createContactFor(sentInvitation, inviterUuid);
				return notifyContactCreated(newContact);
		});
	}

	private Completable notifyContactCreated(Contact contact) {
		// A null contact completes without marking anything online or sending a push token;
		// otherwise the push token is sent only after setContactOnline emits, once for each
		// emission, and both results are discarded.
		if (contact != null) {
			a_2.a("Created new contact from invitation! %s:%s", contact.getContactUuid(), contact.getName());
			return contactEvents.setContactOnline(contact.getContactUuid())
					.flatMap(ignored -> pushTokenSender.sendPushToken(contact.getContactUuid()))
					.ignoreElements();
		} else {
			a_2.a("Invitation doesn't yet have nickname!");
			return Completable.complete();
		}
	}
}
