/*
 * Reads a table of three optional strings: name in slot 0, key in slot 1 and value in slot 2.
 * assign places it on an element of a Catalog vector, and each getter returns null when its vtable
 * slot is absent.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

public final class Attribute extends Table {

	public Attribute assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public String getKey() {
		int o = __offset(6);
		// Adds the field offset to the table start, then __string follows the stored offset and
		// decodes the bytes.
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public String getValue() {
		int o = __offset(8);
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public String getName() {
		int o = __offset(4);
		return o != 0 ? __string(o + bb_pos) : null;
	}

};
