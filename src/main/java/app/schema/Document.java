/*
 * Reads a root table with three inline Uuid structs (owner, editor, created), a short version, two
 * byte vectors (body, payload) and a long revision. Each getX allocates a fresh Uuid, while readX
 * fills one the caller supplies so it can be reused. Absent fields read as null, 0 or a null
 * buffer.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Document extends Table {

	public static Document getRootDocument(ByteBuffer byteBuffer) {
		return getRootDocument(byteBuffer, new Document());
	}

	public Document assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public Uuid readCreated(Uuid uuid) {
		int o = __offset(10);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public ByteBuffer getBody() {
		// Returns a buffer limited to the body bytes (element size 1), or null when the field is
		// absent.
		return __vector_as_bytebuffer(12, 1);
	}

	public int getBodyLength() {
		int o = __offset(12);
		// Counts the same vector's bytes; gives 0 when absent, where getBody would give null.
		return o != 0 ? __vector_len(o) : 0;
	}

	public Uuid getOwner() {
		return readOwner(new Uuid());
	}

	public short getVersion() {
		int o = __offset(6);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	public Uuid getCreated() {
		return readCreated(new Uuid());
	}

	public Uuid readOwner(Uuid uuid) {
		int o = __offset(4);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public ByteBuffer getPayload() {
		return __vector_as_bytebuffer(14, 1);
	}

	public Uuid getEditor() {
		return readEditor(new Uuid());
	}

	public static Document getRootDocument(ByteBuffer byteBuffer, Document object) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	public Uuid readEditor(Uuid uuid) {
		int o = __offset(8);
		return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
	}

	public long getRevision() {
		int o = __offset(16);
		// Slot 6 is an 8-byte long read in place at its field offset; an absent field reads as 0.
		return o != 0 ? bb.getLong(o + bb_pos) : 0;
	}

};
