/*
 * Holds both the reader and the writer of the challenge table. A reader given no challenge gets
 * null from getChallenge and 0 from getChallengeLength. The writer must build the challenge vector
 * before startSession and add the request uuid before endSession, which otherwise fails.
 */
package schema;

import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The login challenge (Srv 4), the reply to {@link app.schema.HeaderWriter}'s request (Srv 3):
 * request uuid, result and the challenge to sign.
 */
public final class Session extends Table {

	public static Session getRootAs(ByteBuffer byteBuffer) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		Session session = new Session();
		session.bb_pos = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
		session.bb = byteBuffer;
		return session;
	}

	public Uuid getUuid() {
		int o = __offset(4);
		return o != 0 ? new Uuid().assign(o + bb_pos, bb) : null;
	}

	public short getResult() {
		int o = __offset(6);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	/**
	 * The returned buffer is a view on the challenge's bytes in the message, positioned at its
	 * first byte with its end as limit, not a copy.
	 */
	public ByteBuffer getChallenge() {
		return __vector_as_bytebuffer(8, 1);
	}

	public int getChallengeLength() {
		int o = __offset(8);
		return o != 0 ? __vector_len(o) : 0;
	}

	public static void startSession(FlatBufferBuilder builder) {
		builder.startObject(3);
	}

	public static void addUuid(FlatBufferBuilder builder, int uuid) {
		builder.addStruct(0, uuid, 0);
	}

	public static void addResult(FlatBufferBuilder builder, short result) {
		builder.addShort(1, result, 0);
	}

	public static void addChallenge(FlatBufferBuilder builder, int challenge) {
		builder.addOffset(2, challenge, 0);
	}

	public static int endSession(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

};
