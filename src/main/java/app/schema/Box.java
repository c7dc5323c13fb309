/*
 * Reads a root table with an inline Uuid margin in slot 0 and a short layer in slot 1, and status
 * returns the layer under a second name.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Box extends Table {

	public static Box getRootBox(ByteBuffer byteBuffer) {
		return getRootBox(byteBuffer, new Box());
	}

	public Uuid getMargin() {
		return readMargin(new Uuid());
	}

	public static Box getRootBox(ByteBuffer byteBuffer, Box object) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		// Sets the caller's buffer to little-endian, then adds the uoffset read at its position to
		// that position; for example, position 4 holding 20 puts the table at byte 24.
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	public short getLayer() {
		int o = __offset(6);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public Box assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public Uuid readMargin(Uuid uuid) {
		int o = __offset(4);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public short status() {
		// Same value as getLayer, so 0 when the field is absent.
		return getLayer();
	}

};
