/*
 * Stand-in of the Zero server: one app's WebSocket. Reads each binary frame by its type byte, does what the
 * server does for it and answers with the frame the app waits for (shared/jobs-and-server.md §2.3), using the
 * app's own type bytes, writers and tables.
 */
package com.rendanor.zeroserver;

import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.cryptoandroidservice.CryptoService;
import com.rendanor.zeromessenger.protocol.requests.AcceptRequests;
import com.rendanor.zeromessenger.protocol.requests.AdvertRequests;
import com.rendanor.zeromessenger.protocol.requests.InvitationRequests;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.AuthenticationRequests;
import com.rendanor.zeromessenger.wire.request.ControlRequest;
import com.rendanor.zeromessenger.wire.request.IncomingMessageParser;
import com.rendanor.zeromessenger.wire.request.MessageEncoder;
import com.rendanor.zeromessenger.wire.request.MessageFrameEncoder;
import com.rendanor.zeromessenger.wire.request.MessageSerializer;
import com.rendanor.zeromessenger.wire.request.PushNotificationRequest;
import com.rendanor.zeromessenger.wire.request.ReceiptEncoder;
import com.rendanor.zeromessenger.wire.request.RtcMessageCodec;

import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import schema.ConversationWriter;
import schema.DeviceWriter;
import schema.Session;

final class ClientSocket extends WebSocketListener {
	private static final short OK = 1;
	private static final short FAILED = 0;

	private final ZeroServer server;
	private WebSocket socket;
	/** The user this socket asked a challenge for, and the challenge it must sign. */
	private UUID claimedUser;
	private byte[] challenge;
	/** The user this socket logged in as, once the signed answer was verified. */
	private UUID userId;

	ClientSocket(ZeroServer server) {
		this.server = server;
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		socket = webSocket;
		if (server.closeCode != 0) {
			webSocket.close(server.closeCode, null);
		}
	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes) {
		socket = webSocket;
		Frame frame = new Frame(bytes.toByteArray());
		if (frame.type == 1) {
			register(frame);
		} else if (frame.type == 3) {
			challenge(frame);
		} else if (frame.type == AuthenticationRequests.RESPONSE) {
			login(frame);
		} else if (userId == null) {
			webSocket.close(1008, "Not logged in");
		} else if (frame.type == MessageEncoder.MESSAGE) {
			relay(frame);
		} else if (frame.type == ReceiptEncoder.RECEIPT) {
			receipt(frame);
		} else if (frame.type == ControlRequest.CONTROL) {
			storeControl(frame);
		} else if (frame.type == MessageSerializer.CONTROL_ACK) {
			server.accounts.get(userId).controls.remove(frame.uuid(0));
		} else if (frame.type == InvitationRequests.INVITATION) {
			createInvitation(frame);
		} else if (frame.type == AcceptRequests.ACCEPT) {
			lookUpInvitation(frame);
		} else if (frame.type == AdvertRequests.ADVERT) {
			advert(frame);
		} else if (frame.type == PushNotificationRequest.PUSH) {
			push(frame);
		} else if (frame.type == 23) {
			revokeInvitation(frame);
		} else if (frame.type == 48) {
			iceServers(frame);
		} else if (frame.type == RtcMessageCodec.UPLOAD) {
			uploadSlot(frame);
		} else {
			webSocket.close(1003, "Unknown frame type " + frame.type);
		}
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		webSocket.close(code, null);
		goOffline();
	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {
		goOffline();
	}

	private void goOffline() {
		if (userId != null) {
			server.online.remove(userId, this);
		}
	}

	void close(int code) {
		socket.close(code, null);
	}

	void send(byte[] frame) {
		socket.send(ByteString.of(frame));
	}

	// 1 Device {uuid = request, data = identity public key} -> 2 Device {uuid, result, userId, pushKey}
	private void register(Frame frame) {
		ZeroServer.Account account = new ZeroServer.Account(UUID.randomUUID(), frame.bytes(1), new UUID(server.random.nextLong(), server.random.nextLong()));
		server.accounts.put(account.userId, account);
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		DeviceWriter.startDevice(fbb);
		DeviceWriter.addUuid(fbb, uuid(fbb, frame.uuid(0)));
		DeviceWriter.addResult(fbb, OK);
		DeviceWriter.addUserId(fbb, uuid(fbb, account.userId));
		DeviceWriter.addPushKey(fbb, uuid(fbb, account.pushKey));
		send(finish((byte) 2, fbb, DeviceWriter.endDevice(fbb)));
	}

	// 3 Header {depth = request, flags = user} -> 4 Session {uuid, result, challenge}; unknown users get no challenge
	private void challenge(Frame frame) {
		claimedUser = frame.uuid(1);
		boolean known = claimedUser != null && server.accounts.containsKey(claimedUser);
		challenge = new byte[32];
		server.random.nextBytes(challenge);
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		int challengeOffset = known ? fbb.createByteVector(challenge) : 0;
		Session.startSession(fbb);
		Session.addUuid(fbb, uuid(fbb, frame.uuid(0)));
		Session.addResult(fbb, known ? OK : FAILED);
		if (known) {
			Session.addChallenge(fbb, challengeOffset);
		}
		send(finish((byte) 4, fbb, Session.endSession(fbb)));
	}

	// 5 {request, signature of the challenge} -> 6 Sample {request, result, server time}; a verified signature
	// logs the socket in as the user that asked the challenge and hands it the control messages stored for it
	private void login(Frame frame) {
		ZeroServer.Account account = claimedUser != null ? server.accounts.get(claimedUser) : null;
		byte[] signature = frame.bytes(1);
		boolean verified = account != null && challenge != null && signature != null
				&& CryptoService.verify(account.publicKey, challenge, signature);
		challenge = null;
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		fbb.startObject(3);
		fbb.addLong(2, System.currentTimeMillis(), 0L);
		addUuid(fbb, 0, frame.uuid(0));
		fbb.addShort(1, verified ? OK : FAILED, 0);
		send(finish(AuthenticationRequests.RESPONSE_REPLY, fbb, fbb.endObject()));
		if (verified) {
			userId = account.userId;
			server.online.put(userId, this);
			deliverControls();
		}
	}

	// 7 {message, to, ciphertext} -> to the recipient's live socket as 97 Message2 {message, sender, payload}; the
	// sender's reply (8 Pair {result, message}) follows the recipient's receipt, or fails at once when it is offline
	private void relay(Frame frame) {
		UUID messageId = frame.uuid(0);
		ClientSocket recipient = server.online.get(frame.uuid(1));
		if (recipient == null) {
			send(messageReply(FAILED, messageId));
			return;
		}
		server.relayed.put(messageId, this);
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		int payload = fbb.createByteVector(frame.bytes(2));
		fbb.startObject(3);
		addUuid(fbb, 0, messageId);
		addUuid(fbb, 1, userId);
		fbb.addOffset(2, payload, 0);
		recipient.send(finish(IncomingMessageParser.MESSAGE, fbb, fbb.endObject()));
	}

	// 98 {message}: the recipient got it; the sender hears so
	private void receipt(Frame frame) {
		UUID messageId = frame.uuid(0);
		ClientSocket sender = server.relayed.remove(messageId);
		if (sender != null) {
			sender.send(messageReply(OK, messageId));
		}
	}

	private static byte[] messageReply(short result, UUID messageId) {
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		fbb.startObject(2);
		addUuid(fbb, 1, messageId);
		fbb.addShort(0, result, 0);
		return finish(MessageEncoder.MESSAGE_REPLY, fbb, fbb.endObject());
	}

	// 9 {request, to, expiry, payload} -> stored for the recipient until acknowledged, 10 Option {result, request};
	// a connected recipient gets it at once
	private void storeControl(Frame frame) {
		ZeroServer.Account recipient = server.accounts.get(frame.uuid(1));
		ZeroServer.StoredControl control = new ZeroServer.StoredControl(UUID.randomUUID(), userId, frame.int64(2), frame.bytes(3));
		if (recipient != null) {
			recipient.controls.put(control.resourceId, control);
		}
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		fbb.startObject(2);
		addUuid(fbb, 1, frame.uuid(0));
		fbb.addShort(0, recipient != null ? OK : FAILED, 0);
		send(finish(ControlRequest.CONTROL_REPLY, fbb, fbb.endObject()));
		ClientSocket connected = recipient != null ? server.online.get(recipient.userId) : null;
		if (connected != null) {
			connected.deliver(control);
		}
	}

	/** Sends the control messages stored for this user as 99 Portal {resource, sender, payload}. */
	void deliverControls() {
		long now = System.currentTimeMillis();
		for (ZeroServer.StoredControl control : server.accounts.get(userId).controls.values()) {
			if (control.expiry <= now) {
				server.accounts.get(userId).controls.remove(control.resourceId);
			} else {
				deliver(control);
			}
		}
	}

	private void deliver(ZeroServer.StoredControl control) {
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		int payload = fbb.createByteVector(control.payload);
		fbb.startObject(3);
		addUuid(fbb, 0, control.resourceId);
		addUuid(fbb, 1, control.senderId);
		fbb.addOffset(2, payload, 0);
		send(finish(MessageFrameEncoder.CONTROL_NOTIFICATION, fbb, fbb.endObject()));
	}

	// 17 {invitation, expiry, pre-key bundle} -> 18 Shape {invitation, result (1, 40 expiry past 24 h), address, PIN}
	private void createInvitation(Frame frame) {
		UUID invitationId = frame.uuid(0);
		long expiry = frame.int64(1);
		long now = System.currentTimeMillis();
		boolean valid = expiry > now && expiry <= now + ZeroServer.INVITATION_LIFETIME + 60000L;
		ZeroServer.Invitation invitation = null;
		if (valid) {
			invitation = new ZeroServer.Invitation(invitationId, userId, server.newPin(),
					ZeroServer.INVITATION_LINK + invitationId, expiry, frame.bytes(2));
			server.invitations.put(invitationId, invitation);
		}
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		int address = valid ? fbb.createString(invitation.address) : 0;
		int pin = valid ? fbb.createString(invitation.pin) : 0;
		fbb.startObject(5);
		addUuid(fbb, 0, invitationId);
		fbb.addShort(1, valid ? OK : 40, 0);
		fbb.addOffset(3, address, 0);
		fbb.addOffset(4, pin, 0);
		send(finish(InvitationRequests.INVITATION_REPLY, fbb, fbb.endObject()));
	}

	// 21 {request, invitation or PIN} -> 22 Document {request, result (1, 42 unknown or expired), invitation, inviter
	// (in the order of ReceivedInvitationImpl's constructor, which InviteAcceptor fills from them), inviter's identity
	// key, pre-key bundle, expiry}
	private void lookUpInvitation(Frame frame) {
		ZeroServer.Invitation invitation = server.findInvitation(frame.string(2), frame.uuid(1));
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		int identityKey = 0;
		int bundle = 0;
		if (invitation != null) {
			identityKey = fbb.createByteVector(server.accounts.get(invitation.inviterId).publicKey);
			bundle = fbb.createByteVector(invitation.bundle);
		}
		fbb.startObject(7);
		if (invitation != null) {
			fbb.addLong(6, invitation.expiry, 0L);
		}
		addUuid(fbb, 0, frame.uuid(0));
		fbb.addShort(1, invitation != null ? OK : 42, 0);
		if (invitation != null) {
			addUuid(fbb, 2, invitation.invitationId);
			addUuid(fbb, 3, invitation.inviterId);
			fbb.addOffset(4, identityKey, 0);
			fbb.addOffset(5, bundle, 0);
		}
		send(finish(AcceptRequests.ACCEPT_REPLY, fbb, fbb.endObject()));
	}

	// 19 {request, invitation, kind (0 e-mail, 1 SMS), address, text} -> 20 Location {request, result (1, 42 no such
	// invitation, 44 bad address)}; a good one goes to the outbox of the mail/SMS stand-in
	private void advert(Frame frame) {
		UUID invitationId = frame.uuid(1);
		int kind = frame.int8(2);
		String address = frame.string(3);
		ZeroServer.Invitation invitation = server.findInvitation(null, invitationId);
		short result;
		if (invitation == null || !invitation.inviterId.equals(userId)) {
			result = 42;
		} else if (address == null || !address.matches(kind == 0 ? "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" : "\\+?[0-9][0-9 ()-]{4,}")) {
			result = 44;
		} else {
			server.adverts.add(new ZeroServer.Advert(invitationId, address, kind, frame.string(4)));
			result = OK;
		}
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		fbb.startObject(2);
		addUuid(fbb, 0, frame.uuid(0));
		fbb.addShort(1, result, 0);
		send(finish(AdvertRequests.ADVERT_REPLY, fbb, fbb.endObject()));
	}

	// 25 {request, contact, token encrypted with the contact's push key} -> recorded for the push stand-in,
	// 26 Box {request, status}
	private void push(Frame frame) {
		UUID contact = frame.uuid(1);
		String token = server.decryptPushToken(contact, frame.bytes(2));
		if (token != null) {
			server.pushRequests.add(new ZeroServer.PushRequest(userId, contact, token));
		}
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		fbb.startObject(2);
		addUuid(fbb, 0, frame.uuid(0));
		fbb.addShort(1, token != null ? OK : FAILED, 0);
		send(finish(PushNotificationRequest.PUSH_REPLY, fbb, fbb.endObject()));
	}

	// 23 Conversation {uuid = request, peerUuid = invitation} -> 24 Conversation {uuid, result}
	private void revokeInvitation(Frame frame) {
		UUID invitationId = frame.uuid(1);
		ZeroServer.Invitation invitation = server.invitations.get(invitationId);
		boolean mine = invitation != null && invitation.inviterId.equals(userId);
		if (mine) {
			server.invitations.remove(invitationId);
		}
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		ConversationWriter.startConversation(fbb);
		ConversationWriter.addUuid(fbb, uuid(fbb, frame.uuid(0)));
		ConversationWriter.addResult(fbb, mine ? OK : FAILED);
		send(finish((byte) 24, fbb, ConversationWriter.endConversation(fbb)));
	}

	// 48 {x = request} -> 49 Catalog {version = result, attributes = [{name = TURN URL, key = username, value = credential}]}
	private void iceServers(Frame frame) {
		String[] credentials = server.turnCredentials(userId);
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		int name = fbb.createString(credentials[0]);
		int key = fbb.createString(credentials[1]);
		int value = fbb.createString(credentials[2]);
		fbb.startObject(3);
		fbb.addOffset(0, name, 0);
		fbb.addOffset(1, key, 0);
		fbb.addOffset(2, value, 0);
		int attributes = fbb.createVectorOfTables(new int[]{fbb.endObject()});
		fbb.startObject(3);
		addUuid(fbb, 0, frame.uuid(0));
		fbb.addShort(1, OK, 0);
		fbb.addOffset(2, attributes, 0);
		send(finish((byte) 49, fbb, fbb.endObject()));
	}

	// 50 {request} -> 51 Bundle2 {notes = [{body = upload URL, title = Authorization}]}
	private void uploadSlot(Frame frame) {
		String[] slot = server.newUploadSlot();
		FlatBufferBuilder fbb = new FlatBufferBuilder(0);
		int body = fbb.createString(slot[0]);
		int title = fbb.createString(slot[1]);
		fbb.startObject(2);
		fbb.addOffset(0, body, 0);
		fbb.addOffset(1, title, 0);
		int notes = fbb.createVectorOfTables(new int[]{fbb.endObject()});
		fbb.startObject(3);
		addUuid(fbb, 0, frame.uuid(0));
		fbb.addOffset(2, notes, 0);
		send(finish(RtcMessageCodec.UPLOAD_REPLY, fbb, fbb.endObject()));
	}

	private static int uuid(FlatBufferBuilder fbb, UUID uuid) {
		return Uuid.createUuid(fbb, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());
	}

	private static void addUuid(FlatBufferBuilder fbb, int slot, UUID uuid) {
		if (uuid != null) {
			fbb.addStruct(slot, uuid(fbb, uuid), 0);
		}
	}

	private static byte[] finish(byte type, FlatBufferBuilder fbb, int root) {
		fbb.finish(root);
		return RtcMessageHelper.wrapMessage(type, fbb.sizedByteArray());
	}
}
