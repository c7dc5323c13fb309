/*
 * Reads a root table with inline Uuid structs in slots 0 and 1 and a byte vector in slot 2. The
 * three alias methods at the end return the same fields as the named getters: resourceId equals
 * getOrigin, senderId equals getTarget and unwrappedPayload equals getData.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Portal extends Table {

	public static Portal getRootPortal(ByteBuffer byteBuffer) {
		return getRootPortal(byteBuffer, new Portal());
	}

	public Uuid getOrigin() {
		return readOrigin(new Uuid());
	}

	public Uuid readOrigin(Uuid uuid) {
		int o = __offset(4);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public Portal assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public ByteBuffer getData() {
		// Null when the vector is absent; otherwise a buffer limited to its bytes.
		return __vector_as_bytebuffer(8, 1);
	}

	public Uuid getTarget() {
		return readTarget(new Uuid());
	}

	public Uuid readTarget(Uuid uuid) {
		int o = __offset(6);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public static Portal getRootPortal(ByteBuffer byteBuffer, Portal object) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	// A stored control message (Srv 99) as the control notification handler reads it

	public Uuid resourceId() {
		// Allocates a new Uuid on each call; returns null when slot 0 is absent.
		return getOrigin();
	}

	public Uuid senderId() {
		// Reads slot 1, the target, allocating a Uuid on each call.
		return getTarget();
	}

	public ByteBuffer unwrappedPayload() {
		return getData();
	}

};
