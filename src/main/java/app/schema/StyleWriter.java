/*
 * Builds a five-slot style table: color and size as struct offsets (slots 0 and 1), a byte weight
 * (slot 2), and align and padding as offsets (slots 3 and 4). endStyle requires color, size and
 * align.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class StyleWriter extends Table {

	public static void addWeight(FlatBufferBuilder builder, byte weight) {
		// A weight of 0 equals the default and is left out unless defaults are forced.
		builder.addByte(2, weight, 0);
	}

	public static void startStyle(FlatBufferBuilder builder) {
		builder.startObject(5);
	}

	public static void addSize(FlatBufferBuilder builder, int size) {
		builder.addStruct(1, size, 0);
	}

	public static void addColor(FlatBufferBuilder builder, int color) {
		builder.addStruct(0, color, 0);
	}

	public static void addAlign(FlatBufferBuilder builder, int align) {
		builder.addOffset(3, align, 0);
	}

	public static void addPadding(FlatBufferBuilder builder, int padding) {
		builder.addOffset(4, padding, 0);
	}

	public static int endStyle(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		builder.required(o, 6);
		builder.required(o, 10);
		return o;
	}

};
