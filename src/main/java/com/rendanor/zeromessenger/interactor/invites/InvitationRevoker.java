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

import i.a.j_2;
import i.a.w.b_2;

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

	public void revokeInvitation(final Invitation invitation) {
		this.invitationStore.removeInvitation(invitation);
		if (!(invitation instanceof ReceivedInvitation)) {
			final SentInvitation sentInv = (SentInvitation)invitation;
			if (sentInv.getContactUuid() != null && !sentInv.getContactAlreadyExists()) {
				this.contactDeleter.queueRemovalMessage(sentInv.getContactUuid());
			}
			final UUID inviteUuid = UUID.randomUUID();
		    ConversationRequests.fetchConversation(j_2.d(invitation.getInvitationUuid())
							.a(this.sessionProvider.observeSession()
									.e(session -> session.deletePreKey(sentInv.getPreKeyId()))
									.c(new CryptoResult(new byte[0])), UuidCheckFunction.INSTANCE)
							.e(inviteId -> ConversationRequests.encodeConversation(inviteUuid, inviteId)),
					this.connection, inviteUuid)
					.b(reply -> {
							a_2.c("Got RevokeInviteReply(%d)", reply.getResult());
							if (reply.getResult() == 1) {
								return;
							}
							throw new InviteAcceptor.InvalidResultException("Unexpected result: " + (int) reply.getResult());
						}).g()
					.a(new i.a.c_2() {
						@Override
						public void a(final b_2 d) {
						}

						@Override
						public void a(final Throwable e) {
							a_2.a(e, "Failed to send RevokeInviteReply");
						}

						@Override
						public void b() {
							a_2.a("Successfully sent RevokeInviteReply");
						}
					});
		}
	}
}
