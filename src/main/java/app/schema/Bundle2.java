/*
 * Reads a root table whose slot 2 holds a vector of Note tables; getRootBundle finds the root and
 * getNote or readNote fetches one element by index.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Bundle2 extends Table {

	public static Bundle2 getRootBundle(ByteBuffer byteBuffer) {
		return getRootBundle(byteBuffer, new Bundle2());
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public Note getNote(int i) {
		return readNote(new Note(), i);
	}

	public static Bundle2 getRootBundle(ByteBuffer byteBuffer, Bundle2 object) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	public Bundle2 assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public Note readNote(Note note, int i) {
		int o = __offset(8);
		// Each element is a 4-byte uoffset, so element i sits i*4 bytes past the vector start and
		// __indirect follows it to the Note; i is not range-checked here, so callers keep it below
		// the vector length.
		return o != 0 ? note.assign(__indirect(__vector(o) + i * 4), bb) : null;
	}

};
