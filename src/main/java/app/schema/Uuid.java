/*
 * Reads and writes a 16-byte struct of two longs stored inline in a parent table, with msb at byte
 * 0 and lsb at byte 8.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;
import java.nio.ByteBuffer;

public final class Uuid extends Struct {

	public Uuid assign(int i, ByteBuffer byteBuffer) {
		init(i, byteBuffer);
		return this;
	}

	public void init(int i, ByteBuffer byteBuffer) {
		bb_pos = i;
		bb = byteBuffer;
	}

	public long getLsb() {
		return bb.getLong(bb_pos + 8);
	}

	public long getMsb() {
		return bb.getLong(bb_pos + 0);
	}

	public static int createUuid(FlatBufferBuilder builder, long msb, long lsb) {
		// Aligns to 8 bytes and reserves room for 16, so both longs are written with no padding
		// between them.
		builder.prep(8, 16);
		// the builder grows backwards, so the last field goes first
		builder.putLong(lsb);
		builder.putLong(msb);
		// The returned offset goes straight into a table's addStruct call, which checks that the
		// struct was the last thing written.
		return builder.offset();
	}

};
