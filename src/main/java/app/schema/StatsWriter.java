/*
 * Builds a three-slot stats table: min as a struct offset in slot 0, a long total in slot 1 and
 * count as an offset in slot 2. endStats requires min and count but not total.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class StatsWriter extends Table {

	public static void addTotal(FlatBufferBuilder builder, long total) {
		// A total of 0L matches the default and is skipped unless the builder forces defaults.
		builder.addLong(1, total, 0L);
	}

	public static void startStats(FlatBufferBuilder builder) {
		builder.startObject(3);
	}

	public static void addCount(FlatBufferBuilder builder, int count) {
		builder.addOffset(2, count, 0);
	}

	public static void addMin(FlatBufferBuilder builder, int min) {
		builder.addStruct(0, min, 0);
	}

	public static int createSamplesVector(FlatBufferBuilder builder, byte[] data) {
		// Call this before startStats; bytes are added last to first so the vector keeps the array
		// order.
		builder.startVector(1, data.length, 1);
		for (int i = data.length - 1; i >= 0; i--) {
			builder.addByte(data[i]);
		}
		return builder.endVector();
	}

	public static int endStats(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		builder.required(o, 8);
		return o;
	}

};
