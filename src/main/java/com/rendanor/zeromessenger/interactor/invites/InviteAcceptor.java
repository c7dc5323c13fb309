/*
 * Accepts invitations received from others in two stages. First, an accept request identified by
 * an invitation key or by the inviter's UUID goes to the server, and the reply is checked and
 * decoded into a ReceivedInvitationImpl. That invitation is rejected if it is the user's own or
 * comes from an existing contact, and only then stored. Later, sendInviteAcceptance takes the
 * stored invitation and a nickname, starts a crypto session from its key bundle, turns the inviter
 * into a contact, and queues an InviteAccept carrying the session's first message before sending
 * the push token. When the inviter is already a contact, both stages queue an InviteAccept with an
 * empty payload and then fail.
 */
package com.rendanor.zeromessenger.interactor.invites;

import app.records.FrameRecord;
import app.schema.Document;

import com.rendanor.cryptoandroidservice.KeyBundle;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactDataSourceImpl;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitationImpl;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.protocol.RtcMessageHelper;
import com.rendanor.zeromessenger.protocol.messages.UuidPairBytesMessage;
import com.rendanor.zeromessenger.protocol.requests.AcceptRequests;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.UUID;
import java.util.concurrent.Callable;

import p.a.a_2;

public class InviteAcceptor {
	public static class InviteeAlreadyAContact extends RuntimeException {
		private final Contact contact;
		InviteeAlreadyAContact(Contact existingContact) {
			contact = existingContact;
		}
		public Contact getContact() {
			return contact;
		}
	}

	public static class InvalidResultException extends RuntimeException {
		public InvalidResultException(String message) { super(message); }
	}

	public static class InvalidInvitation extends RuntimeException {
		InvalidInvitation(String uuid) {
			super("Invitation ID = <" + uuid + "> is invalid");
		}
	}

	public static class OwnInvitationException extends RuntimeException {
		OwnInvitationException() {}
	}


	private final ConnectionManager connection;
	private final InvitationRepository invitationStore;
	private final ContactStore contactDataSource;
	private final ContactStatusInteractor contactEvents;
	private final PushTokenSender pushTokenSender;
	private final UniqueNicknameVerifier nicknameVerifier;
	private final UserStore contactSource;
	private final ChatStore sessionProvider;
	private final ControlMessageQueue messageSender;

	public InviteAcceptor(final ConnectionManager connectionManager,
   						  final InvitationRepository invitationStore,
						  final ChatStore sessionProvider,
						  final ContactStore contactDataSource,
						  final UserStore contactSource,
						  final ContactStatusInteractor contactEvents,
						  final PushTokenSender pushTokenSender,
						  final ControlMessageQueue messageSender,
						  UniqueNicknameVerifier nicknameVerifier) {
		this.connection = connectionManager;
		this.invitationStore = invitationStore;
		this.sessionProvider = sessionProvider;
		this.contactDataSource = contactDataSource;
		this.contactSource = contactSource;
		this.contactEvents = contactEvents;
		this.pushTokenSender = pushTokenSender;
		this.messageSender = messageSender;
		this.nicknameVerifier = nicknameVerifier;
	}

	/**
	 * Completes when the first current-user UUID differs from the inviter's and fails with
	 * OwnInvitationException when they are equal; take(1) keeps it from waiting on later
	 * emissions.
	 */
	private Completable ensureNotOwnInvitation(UUID inviterUuid) throws OwnInvitationException {
		return contactSource.observeUuid()
				.take(1L)
				.doOnNext(uuid -> {
					if (uuid.equals(inviterUuid)) throw new OwnInvitationException();
				})
				.ignoreElements();
	}

	/**
	 * Accepts an invitation by its key at the server and stores the received invitation.
	 *
	 * @param invitationKey
	 */
	public Observable<ReceivedInvitation> acceptInvitation(final String invitationKey) {
		// The request UUID is fixed when this method is called, while encoding is deferred to
		// subscription; the key is encoded with a null inviter UUID, the mirror of
		// acceptInvitationFromUuid.
		final UUID uuid = UUID.randomUUID();
		return Observable.defer((Callable<ObservableSource<byte[]>>) () -> Observable.just(AcceptRequests.encodeAccept(uuid, invitationKey, null)))
				.flatMap(buffer -> parseInvitationResponse(uuid, buffer, invitationKey));
	}

	/**
	 * Completes when the contact store reports DoesntExistException or emits nothing; the first
	 * existing contact becomes InviteeAlreadyAContact through ContactRejector, and any other store
	 * error propagates unchanged.
	 */
	private Completable checkInviteeNotContact(UUID inviteeUuid) throws InviteeAlreadyAContact {
		return contactDataSource.observeContact(inviteeUuid)
				.take(1L)
				.doOnNext(ContactRejector.INSTANCE)
				.ignoreElements()
				.onErrorComplete(e -> e instanceof DataSourceHelpers.DoesntExistException);
	}

	/**
	 * Accept an invitation from the specified inviter.  This is
	 * essentially the same as acceptInvitation, except that the
	 * inviter's UUID is used instead of an invitation key.
	 * @param inviterUuid
     */
	public Observable<ReceivedInvitation> acceptInvitationFromUuid(final UUID inviterUuid) {
		// Same flow as acceptInvitation with the key left null; the inviter UUID's string form is
		// what InvalidInvitation reports if the server rejects the request.
		final UUID uuid = UUID.randomUUID();
		return Observable.defer((Callable<ObservableSource<byte[]>>) () -> Observable.just(AcceptRequests.encodeAccept(uuid, null, inviterUuid)))
		.flatMap(buffer -> parseInvitationResponse(uuid, buffer, inviterUuid.toString()));
	}

	/**
	 * Sends the accept request, checks the reply from the service and
	 * forwards the received invitation to the local store.
	 * @param buffer
	 */
	private Observable<ReceivedInvitation> parseInvitationResponse(final UUID uuid, final byte[] buffer, final String key) {
		final InviteAcceptor acceptor = this;
		// Reply versions: 1 goes on to decoding, 42 fails with InvalidInvitation naming the key or
		// inviter string, and any other, for example 3, fails with "Unexpected result: 3". Storing
		// comes after handleReceivedInvitation, so rejected invitations are never added.
		return AcceptRequests.sendAccept(buffer, connection, uuid)
				.doOnNext(document -> {
					switch (document.getVersion()) {
						case (short)42:
							// invalid invitation ID
							throw new InvalidInvitation(key);
						case (short)1:
							// successful received invitation
							break;
						default:
							throw new InvalidResultException("Unexpected result: " + (int)document.getVersion());
					}
				})
				.map(document -> acceptor.toReceivedInvitation(document))
				.flatMap(impl -> acceptor.handleReceivedInvitation(impl))
				.doOnNext((Consumer<ReceivedInvitationImpl>) receivedInvitation -> invitationStore.addReceivedInvitation(receivedInvitation))
				.cast(ReceivedInvitation.class);
	}

	/**
	 * Convenience method.
	 * @param document
	 */
	private ReceivedInvitationImpl toReceivedInvitation(Document document) {
		// Each byte array is sized from its record's length and then filled from that record's
		// buffer: data fills regid, tags the pre-key, extras the signed pre-key and the document
		// body the signature; the numeric frame fields are narrowed to int.
		final UUID invitationUuid = RtcMessageHelper.toUuid(document.getCreated());
		final UUID inviterUuid = RtcMessageHelper.toUuid(document.getEditor());
		final FrameRecord frame = FrameRecord.getRootAs(document.getPayload());
		final byte[] regid = new byte[frame.getDataLength()];
		frame.getData().get(regid);
		final byte[] preKey = new byte[frame.getTagsLength()];
		frame.getTags().get(preKey);
		final byte[] signedPreKey = new byte[frame.getExtrasLength()];
		frame.getExtras().get(signedPreKey);
		final byte[] signature = new byte[document.getBodyLength()];
		document.getBody().get(signature);

		return new ReceivedInvitationImpl(inviterUuid, invitationUuid, document.getRevision(), (int)frame.getId(),
				(int)frame.getTimestamp(), regid, (int)frame.getSequence(), preKey, signedPreKey, signature);
	}

	private Observable<ReceivedInvitationImpl> handleReceivedInvitation(final ReceivedInvitationImpl receivedInvite) {
		// The own-invitation check runs before the contact check, and the invitation is emitted
		// only if both complete. doOnError does not swallow the error: for InviteeAlreadyAContact
		// it also queues, in a separate subscription, an InviteAccept carrying the invitation
		// UUID, the user's UUID and an empty payload, and the stream still fails.
		return this.ensureNotOwnInvitation(receivedInvite.getInviterUuid())
				.andThen(checkInviteeNotContact(receivedInvite.getInviterUuid()))
				.doOnError((Consumer<Throwable>) e -> {
					if (e instanceof InviteeAlreadyAContact) {
						// Try to send an inviteAccept back to the inviter
						this.contactSource.observeUuid()
								.take(1L)
								.map(uuid -> UuidPairBytesMessage.encode(receivedInvite.getInvitationUuid(), uuid, new byte[0]))
								.doOnNext(bytes -> {
									messageSender.enqueueControlMessage(receivedInvite.getInviterUuid(), bytes);
								})
								.subscribe((Consumer<byte[]>) bytes -> a_2.a("Sent successfully!"),
										(Consumer<Throwable>) failure -> a_2.a(failure, "Failed to send InviteAccept..."));
					}
				})
				.andThen(Observable.just(receivedInvite));
	}

	/**
	 * Always throws InviteeAlreadyAContact carrying the given contact; ContactRejector delegates
	 * to it.
	 */
	static void rejectAlreadyContact(Contact contact) throws Exception {
		throw new InviteeAlreadyAContact(contact);
	}

	/**
	 * This is what the invitation is actually accepted with.  The inviter
	 * is stored as a contact under the given nickname and returned.
	 */
	public Observable<Contact> sendInviteAcceptance(final String nickname, final ReceivedInvitation invitation) {
		// Try to create a session with the inviter
		return nicknameVerifier
				.verifyUniqueNickname(nickname)
				.andThen(sessionProvider.observeSession())
				.map(session -> {
					// The key bundle is assembled from the stored invitation's keys, and the data
					// returned by startSession becomes the InviteAccept payload further down.
					final KeyBundle keyBundle = new KeyBundle(
							invitation.regId(), invitation.preKeyId(), invitation.preKey(),
							invitation.signedPreKeyId(), invitation.signedPreKey(), invitation.signature(),
							invitation.publicKey()
					);
					// Set up a session so the first message can be encrypted
                    return session.startSession(invitation.getInviterUuid().toString(), keyBundle);
				})
				// Check the result of setting up the session
				.doOnNext(resp -> {
					a_2.c("Accepted invite from %s, sending first message = %d, is okay = %s",
							invitation.getInviterUuid(),
							resp.getData().length,
							resp.isSuccess() ? "yes" : "no"
					);
					// An unsuccessful session start fails the stream before the received
					// invitation is removed or any contact is created.
					if (!resp.isSuccess()) {
						throw new RuntimeException(resp.getError());
					}
				})
                // Convert the received invitation to a contact
                .doOnNext(resp -> {
					a_2.c("Invitation %s -> contact %s", invitation.getInviterUuid(), nickname);
					// The received invitation is removed before addContact, so it is already gone
					// if addContact throws; setContactOnline is subscribed and not awaited.
					invitationStore.removeReceivedInvitation(invitation.getInvitationUuid());
					try {
						// Save the invitation as a contact
						final Contact newContact = contactDataSource.addContact(invitation.getInviterUuid(), nickname);
						contactEvents
								.setContactOnline(newContact.getContactUuid())
								.subscribe();
					} catch(final ContactDataSourceImpl.ContactAlreadyExistsException e) {
						// Try to send an inviteAccept back to the inviter
						this.contactSource.observeUuid()
								.map(uuid -> UuidPairBytesMessage.encode(invitation.getInvitationUuid(), uuid, new byte[0]))
								.doOnNext(bytes -> {
									messageSender.enqueueControlMessage(invitation.getInviterUuid(), bytes);
								})
								.subscribe((Consumer<byte[]>) bytes -> a_2.a("Sent successfully!"),
										(Consumer<Throwable>) failure -> a_2.a(failure, "Failed to send InviteAccept..."));
						// Rethrowing after queueing the empty-payload InviteAccept ends the
						// stream, so for an existing contact no first message, push token or
						// contact is emitted.
						throw e;
					}
                })
				// Send the InviteAccept with the first message to the inviter
				.zipWith(this.contactSource.observeUuid().take(1L), (result, uuid) ->
					UuidPairBytesMessage.encode(invitation.getInvitationUuid(), uuid, result.getData()))
				.doOnNext(bytes -> {
					// The InviteAccept carries the invitation UUID, the user's first UUID and the
					// session's first message; after it is queued the push token is sent, and the
					// contact is then read back from the store and emitted once.
					messageSender.enqueueControlMessage(invitation.getInviterUuid(), bytes);
				})
				.flatMap(newData -> pushTokenSender.sendPushToken(invitation.getInviterUuid()))
				.flatMap(ignored -> this.contactDataSource.observeContact(invitation.getInviterUuid()).take(1L));
	}
}
