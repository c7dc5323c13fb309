/*
 * Reads a table of two optional strings, body in slot 0 and title in slot 1, positioned by assign
 * on an element of a Bundle2 vector; a missing string returns null.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

public final class Note extends Table {

	public Note assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public String getTitle() {
		int o = __offset(6);
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public String getBody() {
		int o = __offset(4);
		return o != 0 ? __string(o + bb_pos) : null;
	}

};
