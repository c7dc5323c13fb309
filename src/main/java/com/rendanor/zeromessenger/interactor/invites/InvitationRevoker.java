/*
 * Revokes an invitation by first removing it from the local repository and then, for sent
 * invitations, undoing their server and crypto state. A sent invitation that created a new contact
 * queues a removal message for that contact; its pre-key is deleted and the revoke request goes
 * out over the connection manager. The request is subscribed here and its outcome reaches only
 * a_2.a, so revokeInvitation returns before the server replies and callers never see a failure.
 */
package com.rendanor.zeromessenger.interactor.invites;

import com.rendanor.cryptoandroidservice.CryptoResult;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.request.ConversationRequests;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

import p.a.a_2;

public class InvitationRevoker {
	/**
	 * Takes an invitation and revokes it on the server.
	 */
	private final ConnectionManager connection;
	private final ChatStore sessionProvider;
	private final InvitationRepository invitationStore;
	private final ContactRemover contactDeleter;

	public InvitationRevoker(final InvitationRepository invitationStore,
							 final ConnectionManager connectionManager,
							 final ContactRemover contactDeleter,
							 final ChatStore sessionProvider) {
		this.invitationStore = invitationStore;
		this.connection = connectionManager;
		this.contactDeleter = contactDeleter;
		this.sessionProvider = sessionProvider;
	}

	/**
	 * Received invitations are only removed locally; any other invitation is cast to
	 * SentInvitation.
	 */
	public void revokeInvitation(final Invitation invitation) {
		this.invitationStore.removeInvitation(invitation);
		if (!(invitation instanceof ReceivedInvitation)) {
			final SentInvitation sentInv = (SentInvitation)invitation;
			if (sentInv.getContactUuid() != null && !sentInv.getContactAlreadyExists()) {
				this.contactDeleter.queueRemovalMessage(sentInv.getContactUuid());
			}
			final UUID inviteUuid = UUID.randomUUID();
		    // The zip waits for the pre-key deletion before the request is encoded, and a deletion
		    // error is replaced by an empty CryptoResult so revocation still goes ahead; the same
		    // random UUID is encoded into the request and passed as its id.
		    ConversationRequests.fetchConversation(Observable.just(invitation.getInvitationUuid())
							.zipWith(this.sessionProvider.observeSession()
									.map(session -> session.deletePreKey(sentInv.getPreKeyId()))
									.onErrorReturnItem(new CryptoResult(new byte[0])), UuidCheckFunction.INSTANCE)
							.map(inviteId -> ConversationRequests.encodeConversation(inviteUuid, inviteId)),
					this.connection, inviteUuid)
					.doOnNext(reply -> {
							a_2.c("Got RevokeInviteReply(%d)", reply.getResult());
							// Only result 1 completes; any other, for example 5, fails with
							// "Unexpected result: 5", which onError below receives.
							if (reply.getResult() == 1) {
								return;
							}
							throw new InviteAcceptor.InvalidResultException("Unexpected result: " + (int) reply.getResult());
						}).ignoreElements()
					.subscribe(new io.reactivex.CompletableObserver() {
						@Override
						public void onSubscribe(final Disposable d) {
						}

						@Override
						public void onError(final Throwable e) {
							a_2.a(e, "Failed to send RevokeInviteReply");
						}

						@Override
						public void onComplete() {
							a_2.a("Successfully sent RevokeInviteReply");
						}
					});
		}
	}
}
