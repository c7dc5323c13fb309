/*
 * Builds a one-slot table whose single struct field sits in slot 0. endOffset throws unless
 * addOffset was called after startOffset.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class OffsetWriter extends Table {

	public static void addOffset(FlatBufferBuilder builder, int offset) {
		builder.addStruct(0, offset, 0);
	}

	public static void startOffset(FlatBufferBuilder builder) {
		builder.startObject(1);
	}

	public static int endOffset(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

};
