/*
 * Builds a one-slot table whose only field, x, is a struct offset in slot 0. Call startMarker,
 * addX, then endMarker, which throws if x was not added.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MarkerWriter extends Table {

	public static void addX(FlatBufferBuilder builder, int x) {
		builder.addStruct(0, x, 0);
	}

	public static void startMarker(FlatBufferBuilder builder) {
		builder.startObject(1);
	}

	public static int endMarker(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

};
