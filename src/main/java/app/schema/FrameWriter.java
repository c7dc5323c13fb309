/*
 * Builds a three-slot table: index and flags as struct offsets in slots 0 and 1, and duration as
 * an offset in slot 2. Call startFrame, then the adds, then endFrame, which requires slot 0.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FrameWriter extends Table {

	public static void addDuration(FlatBufferBuilder builder, int duration) {
		builder.addOffset(2, duration, 0);
	}

	public static void startFrame(FlatBufferBuilder builder) {
		builder.startObject(3);
	}

	public static void addIndex(FlatBufferBuilder builder, int index) {
		// addStruct expects the offset of a struct written just before this call, such as the one
		// Uuid.createUuid returns.
		builder.addStruct(0, index, 0);
	}

	public static int endFrame(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

	public static void addFlags(FlatBufferBuilder builder, int flags) {
		builder.addStruct(1, flags, 0);
	}

};
