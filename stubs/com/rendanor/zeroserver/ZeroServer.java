/*
 * Stand-in of the Zero server (the app's outside server, shared/jobs-and-server.md §2), written from the
 * app's side of the protocol. One WebSocket of binary frames (1 type byte + a flatbuffers table, read and
 * written with the app's own tables) carries accounts and the signed-challenge login, the relay of
 * end-to-end messages, store-and-forward control messages, invitations, adverts, push requests, TURN
 * credentials and upload slots; the same port takes the multipart media upload over HTTP and serves the
 * bytes back. It listens on the loopback address, on the port it is given (0: any free port).
 *
 * Start it:  java -cp <classpath> com.rendanor.zeroserver.ZeroServer <port>
 * and point the app at it with -Dzero.socket.url=http://localhost:<port> -Dzero.storage.url=http://localhost:<port>
 */
package com.rendanor.zeroserver;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import okio.ByteString;

public class ZeroServer extends Dispatcher implements Closeable {
	static final long INVITATION_LIFETIME = TimeUnit.HOURS.toMillis(24);
	/** The share address of an invitation: the app's deep link (AndroidManifest), ending in the invitation's UUID. */
	static final String INVITATION_LINK = "https://zero.rendanor.com/invite?id=";
	private static final String PIN_CHARACTERS = "abcdefghijklmnopqrstuvwxyz0123456789";

	final SecureRandom random = new SecureRandom();
	final Map<UUID, Account> accounts = new ConcurrentHashMap<>();
	final Map<UUID, ClientSocket> online = new ConcurrentHashMap<>();
	/** Relayed messages waiting for the recipient's receipt, with the socket that sent each. */
	final Map<UUID, ClientSocket> relayed = new ConcurrentHashMap<>();
	final Map<UUID, Invitation> invitations = new ConcurrentHashMap<>();
	/** Push requests the app made, for the push stand-in (Firebase is not rebuilt). */
	public final List<PushRequest> pushRequests = new CopyOnWriteArrayList<>();
	/** Invitations the app asked to send by e-mail or SMS. */
	public final List<Advert> adverts = new CopyOnWriteArrayList<>();
	private final Map<String, String> uploadSlots = new ConcurrentHashMap<>();
	private final Map<String, byte[]> media = new ConcurrentHashMap<>();
	private final byte[] turnSecret = new byte[20];
	private final MockWebServer http = new MockWebServer();
	/** While the server is down every request's connection drops unanswered. */
	private volatile boolean down;
	/** When not 0, the server closes each new WebSocket at once with this code (1007: the app must be updated). */
	public volatile int closeCode;

	static final class Account {
		final UUID userId;
		final byte[] publicKey;
		final UUID pushKey;
		/** Control messages stored for this user until acknowledged, by resource id. */
		final Map<UUID, StoredControl> controls = new ConcurrentHashMap<>();

		Account(UUID userId, byte[] publicKey, UUID pushKey) {
			this.userId = userId;
			this.publicKey = publicKey;
			this.pushKey = pushKey;
		}
	}

	static final class StoredControl {
		final UUID resourceId;
		final UUID senderId;
		final long expiry;
		final byte[] payload;

		StoredControl(UUID resourceId, UUID senderId, long expiry, byte[] payload) {
			this.resourceId = resourceId;
			this.senderId = senderId;
			this.expiry = expiry;
			this.payload = payload;
		}
	}

	static final class Invitation {
		final UUID invitationId;
		final UUID inviterId;
		final String pin;
		final String address;
		final long expiry;
		final byte[] bundle;

		Invitation(UUID invitationId, UUID inviterId, String pin, String address, long expiry, byte[] bundle) {
			this.invitationId = invitationId;
			this.inviterId = inviterId;
			this.pin = pin;
			this.address = address;
			this.expiry = expiry;
			this.bundle = bundle;
		}
	}

	/** A push to send: the contact's push token, decrypted with the contact's push key. */
	public static final class PushRequest {
		public final UUID from;
		public final UUID to;
		public final String token;

		PushRequest(UUID from, UUID to, String token) {
			this.from = from;
			this.to = to;
			this.token = token;
		}
	}

	/** An invitation to send by e-mail (kind 0) or SMS (kind 1), for the mail/SMS stand-in. */
	public static final class Advert {
		public final UUID invitationId;
		public final String address;
		public final int kind;
		public final String text;

		Advert(UUID invitationId, String address, int kind, String text) {
			this.invitationId = invitationId;
			this.address = address;
			this.kind = kind;
			this.text = text;
		}
	}

	public void start(int port) throws IOException {
		random.nextBytes(turnSecret);
		http.setDispatcher(this);
		http.start(InetAddress.getLoopbackAddress(), port);
	}

	public void close() throws IOException {
		http.shutdown();
	}

	/** Takes the server down (its logged-in sockets close with 1001, going away; new connections drop) or back up. */
	public void setDown(boolean down) {
		this.down = down;
		if (down) {
			for (ClientSocket client : online.values()) {
				client.close(1001);
			}
		}
	}

	/** The address the app is pointed at, for the WebSocket and for storage alike. */
	public String url() {
		return "http://localhost:" + http.getPort();
	}

	@Override
	public MockResponse dispatch(RecordedRequest request) {
		String path = request.getPath();
		if (down) {
			return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
		}
		if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
			return new MockResponse().withWebSocketUpgrade(new ClientSocket(this));
		}
		if ("POST".equals(request.getMethod()) && path.startsWith("/upload/")) {
			return upload(path.substring("/upload/".length()), request);
		}
		if ("GET".equals(request.getMethod()) && path.startsWith("/media/")) {
			byte[] bytes = media.get(path.substring("/media/".length()));
			if (bytes != null) {
				return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(bytes));
			}
		}
		return new MockResponse().setResponseCode(404);
	}

	/**
	 * A new upload slot: its URL and the Authorization value the upload must carry. A slot takes any number
	 * of uploads: the app's uploads each take the first slot reply that comes after their request, which
	 * two uploads at once share.
	 */
	String[] newUploadSlot() {
		String slot = UUID.randomUUID().toString();
		String authorization = new UUID(random.nextLong(), random.nextLong()).toString();
		uploadSlots.put(slot, authorization);
		return new String[]{url() + "/upload/" + slot, authorization};
	}

	private MockResponse upload(String slot, RecordedRequest request) {
		String authorization = uploadSlots.get(slot);
		if (authorization == null || !authorization.equals(request.getHeader("Authorization"))) {
			return new MockResponse().setResponseCode(403);
		}
		byte[] data = multipartPart(request.getHeader("Content-Type"), request.getBody().readByteString(), "data");
		if (data == null) {
			return new MockResponse().setResponseCode(400);
		}
		String id = UUID.randomUUID().toString();
		media.put(id, data);
		return new MockResponse().setHeader("Content-Type", "application/json")
				.setBody("{\"url\": \"" + url() + "/media/" + id + "\"}");
	}

	// the bytes of the part named `name` in a multipart/form-data body
	private static byte[] multipartPart(String contentType, ByteString body, String name) {
		int at = contentType != null ? contentType.indexOf("boundary=") : -1;
		if (at < 0) {
			return null;
		}
		String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "");
		ByteString all = new Buffer().writeUtf8("\r\n").write(body).readByteString();
		ByteString delimiter = ByteString.encodeUtf8("\r\n--" + boundary);
		ByteString headersEnd = ByteString.encodeUtf8("\r\n\r\n");
		int start = all.indexOf(delimiter);
		while (start >= 0) {
			int next = all.indexOf(delimiter, start + delimiter.size());
			int contentStart = all.indexOf(headersEnd, start + delimiter.size());
			if (next < 0 || contentStart < 0 || contentStart > next) {
				return null;
			}
			String headers = all.substring(start + delimiter.size(), contentStart).utf8();
			if (headers.contains("name=\"" + name + "\"")) {
				return all.substring(contentStart + headersEnd.size(), next).toByteArray();
			}
			start = next;
		}
		return null;
	}

	/** TURN REST-style credentials for a user: URL, username (expiry:user) and HMAC-SHA1 credential. */
	String[] turnCredentials(UUID user) {
		String username = (System.currentTimeMillis() / 1000 + TimeUnit.DAYS.toSeconds(1)) + ":" + user;
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(turnSecret, "HmacSHA1"));
			String credential = ByteString.of(mac.doFinal(username.getBytes(StandardCharsets.UTF_8))).base64();
			return new String[]{"turn:localhost:3478?transport=udp", username, credential};
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The push token a contact encrypted with `to`'s push key (AES-CBC, IV first, as the app's ChatStore), or null. */
	String decryptPushToken(UUID to, byte[] encrypted) {
		Account account = accounts.get(to);
		if (account == null || encrypted == null || encrypted.length < 32) {
			return null;
		}
		byte[] key = ByteBuffer.allocate(16).putLong(account.pushKey.getMostSignificantBits()).putLong(account.pushKey.getLeastSignificantBits()).array();
		try {
			Cipher aes = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(encrypted, 0, 16));
			return new String(aes.doFinal(encrypted, 16, encrypted.length - 16), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	/** A PIN of 8 characters [a-z0-9] that no live invitation has. */
	String newPin() {
		while (true) {
			char[] pin = new char[8];
			for (int i = 0; i < pin.length; i++) {
				pin[i] = PIN_CHARACTERS.charAt(random.nextInt(PIN_CHARACTERS.length()));
			}
			String candidate = new String(pin);
			if (findInvitation(candidate, null) == null) {
				return candidate;
			}
		}
	}

	/** The live invitation with this PIN or this UUID, or null when unknown or expired. */
	Invitation findInvitation(String pin, UUID invitationId) {
		long now = System.currentTimeMillis();
		for (Invitation invitation : invitations.values()) {
			if (invitation.expiry <= now) {
				invitations.remove(invitation.invitationId);
			} else if (invitation.pin.equals(pin) || invitation.invitationId.equals(invitationId)) {
				return invitation;
			}
		}
		return null;
	}

	public static void main(String[] args) throws IOException {
		ZeroServer server = new ZeroServer();
		server.start(Integer.parseInt(args[0]));
		System.out.println("Zero server stand-in listening at " + server.url());
	}
}
