/*
 * Reads a root table with a short version in slot 1 and a vector of Attribute tables in slot 2.
 * getCount gives the vector length, which bounds the index passed to getAttribute or
 * readAttribute.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Catalog extends Table {

	public static Catalog getRootCatalog(ByteBuffer byteBuffer) {
		return getRootCatalog(byteBuffer, new Catalog());
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public Attribute getAttribute(int i) {
		return readAttribute(new Attribute(), i);
	}

	public static Catalog getRootCatalog(ByteBuffer byteBuffer, Catalog object) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		return (object.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
	}

	public int getCount() {
		int o = __offset(8);
		// An absent vector reads as length 0, so a loop up to getCount does nothing.
		return o != 0 ? __vector_len(o) : 0;
	}

	public Catalog assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public short getVersion() {
		int o = __offset(6);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	public Attribute readAttribute(Attribute Attribute, int i) {
		int o = __offset(8);
		// Element i is the uoffset i*4 bytes past the vector start, and __indirect turns it into
		// the Attribute's position.
		return o != 0 ? Attribute.assign(__indirect(__vector(o) + i * 4), bb) : null;
	}

};
