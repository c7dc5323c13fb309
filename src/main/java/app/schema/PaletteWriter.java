/*
 * Builds a one-slot palette table whose slot field is a struct offset. Call startPalette, addSlot,
 * then endPalette, which throws if the slot is missing.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PaletteWriter extends Table {

	public static void addSlot(FlatBufferBuilder builder, int slot) {
		builder.addStruct(0, slot, 0);
	}

	public static void startPalette(FlatBufferBuilder builder) {
		builder.startObject(1);
	}

	public static int endPalette(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

};
