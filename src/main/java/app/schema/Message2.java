/*
 * Reads a root message table: an inline Uuid message id in slot 0, an inline Uuid sender in slot 1
 * and a byte-vector payload in slot 2. The getters allocate new Uuids, the read variants fill a
 * supplied one, and absent fields give null.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Message2 extends Table {

	public static Message2 getRootMessage(ByteBuffer byteBuffer) {
		return getRootMessage(byteBuffer, new Message2());
	}

	public Uuid getMessageId() {
		return readMessageId(new Uuid());
	}

	public static Message2 getRootMessage(ByteBuffer byteBuffer, Message2 object) {
		// Setting little-endian order changes the caller's buffer as well; the root table lies at
		// the position plus the uoffset stored there.
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	public Uuid readMessageId(Uuid uuid) {
		int o = __offset(4);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public Message2 assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public ByteBuffer getPayload() {
		// Null when no payload was written; otherwise a buffer bounded to the payload bytes.
		return __vector_as_bytebuffer(8, 1);
	}

	public Uuid getSender() {
		return readSender(new Uuid());
	}

	public Uuid readSender(Uuid uuid) {
		int o = __offset(6);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

};
