/*
 * Builds a three-slot table with right and top as struct offsets (slots 0 and 1) and left as an
 * offset (slot 2); endMark requires all three.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MarkWriter extends Table {

	public static void addLeft(FlatBufferBuilder builder, int left) {
		// An offset of 0 equals the default and is not recorded, which would then fail endMark's
		// check on slot 2.
		builder.addOffset(2, left, 0);
	}

	public static void startMark(FlatBufferBuilder builder) {
		builder.startObject(3);
	}

	public static void addTop(FlatBufferBuilder builder, int top) {
		builder.addStruct(1, top, 0);
	}

	public static int endMark(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		builder.required(o, 6);
		builder.required(o, 8);
		return o;
	}

	public static void addRight(FlatBufferBuilder builder, int right) {
		builder.addStruct(0, right, 0);
	}

};
