/*
 * Stand-in of the Zero server: one app's WebSocket. Reads each binary frame by its type byte, does what the
 * server does for it and answers with the frame the app waits for (shared/jobs-and-server.md §2.3).
 */
package com.rendanor.zeroserver;

import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

final class ClientSocket extends WebSocketListener {
	private static final int OK = 1;
	private static final int FAILED = 0;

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
	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes) {
		socket = webSocket;
		Frame frame = new Frame(bytes.toByteArray());
		switch (frame.type) {
			case 48:
				iceServers(frame);
				break;
			default:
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

	void send(byte[] frame) {
		socket.send(ByteString.of(frame));
	}

	// 48 {x = request Uuid} -> 49 Catalog {version = result, attributes = [{name = TURN URL, key = username, value = credential}]}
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
		int attribute = fbb.endObject();
		int attributes = fbb.createVectorOfTables(new int[]{attribute});
		fbb.startObject(3);
		addUuid(fbb, 0, frame.uuid(0));
		fbb.addShort(1, (short) (userId != null ? OK : FAILED), 0);
		fbb.addOffset(2, attributes, 0);
		send(finish((byte) 49, fbb, fbb.endObject()));
	}

	private static void addUuid(FlatBufferBuilder fbb, int slot, UUID uuid) {
		if (uuid != null) {
			fbb.addStruct(slot, Uuid.createUuid(fbb, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits()), 0);
		}
	}

	private static byte[] finish(byte type, FlatBufferBuilder fbb, int root) {
		fbb.finish(root);
		byte[] table = fbb.sizedByteArray();
		byte[] frame = new byte[table.length + 1];
		frame[0] = type;
		System.arraycopy(table, 0, frame, 1, table.length);
		return frame;
	}
}
