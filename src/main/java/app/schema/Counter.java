/*
 * Builds a four-slot table between startCounter and endCounter: limit and base as struct offsets
 * in slots 0 and 1, a long total in slot 2 and an offset step in slot 3.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Counter extends Table {

	public static void addTotal(FlatBufferBuilder builder, long total) {
		// A total of 0L equals the default and is not written unless the builder forces defaults,
		// so the field is left absent.
		builder.addLong(2, total, 0L);
	}

	public static void startCounter(FlatBufferBuilder builder) {
		builder.startObject(4);
	}

	public static void addBase(FlatBufferBuilder builder, int base) {
		builder.addStruct(1, base, 0);
	}

	public static void addStep(FlatBufferBuilder builder, int step) {
		builder.addOffset(3, step, 0);
	}

	public static void addLimit(FlatBufferBuilder builder, int limit) {
		builder.addStruct(0, limit, 0);
	}

	public static int endCounter(FlatBufferBuilder builder) {
		int o = builder.endObject();
		// Asserts that slots 0, 1 and 3 were set, throwing if limit, base or step is missing.
		builder.required(o, 4);
		builder.required(o, 6);
		builder.required(o, 10);
		return o;
	}

};
