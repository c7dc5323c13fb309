/*
 * Reads a root table with inline Uuid structs center (slot 0) and bounds (slot 2), a short count
 * (slot 1) and strings name (slot 3) and label (slot 4). The last three getters return center,
 * name and label under other names.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Shape extends Table {

	public static Shape getRootShape(ByteBuffer byteBuffer) {
		return getRootShape(byteBuffer, new Shape());
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public Uuid getBounds() {
		return readBounds(new Uuid());
	}

	public Uuid getCenter() {
		return readCenter(new Uuid());
	}

	public short getCount() {
		int o = __offset(6);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	public static Shape getRootShape(ByteBuffer byteBuffer, Shape object) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	public Uuid readCenter(Uuid uuid) {
		int o = __offset(4);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public Shape assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public String getLabel() {
		int o = __offset(12);
		// __string follows the stored offset and decodes the UTF-8 bytes on each call; returns
		// null if the field is absent.
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public Uuid readBounds(Uuid uuid) {
		int o = __offset(8);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public String getName() {
		int o = __offset(10);
		return o != 0 ? __string(o + bb_pos) : null;
	}

	// The created invitation: its uuid, share address and PIN

	public Uuid getUuid() {
		// Each call allocates a Uuid; returns null when slot 0 is absent.
		return getCenter();
	}

	public String getAddress() {
		// Returns the slot 3 string, decoded again on each call.
		return getName();
	}

	public String getPin() {
		// Returns the slot 4 string, or null if it is absent.
		return getLabel();
	}

};
