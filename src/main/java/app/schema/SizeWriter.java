/*
 * Builds a one-slot size table whose width is a struct offset in slot 0. endSize throws unless
 * addWidth was called after startSize.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SizeWriter extends Table {

	public static void addWidth(FlatBufferBuilder builder, int width) {
		builder.addStruct(0, width, 0);
	}

	public static void startSize(FlatBufferBuilder builder) {
		builder.startObject(1);
	}

	public static int endSize(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

};
