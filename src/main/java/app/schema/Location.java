/*
 * Reads a root table with an inline Uuid span in slot 0 and a short flags field in slot 1.
 * getRootLocation sets the buffer to little-endian and finds the root; getSpan allocates a Uuid,
 * while readSpan reuses the caller's.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Location extends Table {

	public static Location getRootLocation(ByteBuffer byteBuffer) {
		return getRootLocation(byteBuffer, new Location());
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public static Location getRootLocation(ByteBuffer byteBuffer, Location object) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	public short getFlags() {
		int o = __offset(6);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	public Location assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public Uuid getSpan() {
		return readSpan(new Uuid());
	}

	public Uuid readSpan(Uuid uuid) {
		int o = __offset(4);
		// The struct is stored inline, so its position is the field offset plus the table start,
		// with no indirection.
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

};
