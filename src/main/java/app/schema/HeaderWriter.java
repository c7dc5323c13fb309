/*
 * Builds a five-slot header table: depth and flags as struct offsets (slots 0 and 1), width and
 * height as offsets (slots 2 and 4) and a byte kind in slot 3. The two byte-vector helpers must
 * run before startHeader, because the builder rejects starting a vector while an object is open.
 * endHeader requires depth, flags, width and height.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class HeaderWriter extends Table {

	public static void addWidth(FlatBufferBuilder builder, int width) {
		builder.addOffset(2, width, 0);
	}

	public static void startHeader(FlatBufferBuilder builder) {
		builder.startObject(5);
	}

	public static void addHeight(FlatBufferBuilder builder, int height) {
		builder.addOffset(4, height, 0);
	}

	public static void addDepth(FlatBufferBuilder builder, int depth) {
		builder.addStruct(0, depth, 0);
	}

	public static void addFlags(FlatBufferBuilder builder, int flags) {
		builder.addStruct(1, flags, 0);
	}

	public static int createAppVersionVector(FlatBufferBuilder builder, byte[] data) {
		builder.startVector(1, data.length, 1);
		// The builder writes downward, so bytes are added last to first; for {1,2,3} it adds 3, 2,
		// 1 and the buffer ends up reading 1,2,3.
		for (int i = data.length - 1; i >= 0; i--) {
			builder.addByte(data[i]);
		}
		return builder.endVector();
	}

	public static void addKind(FlatBufferBuilder builder, int kind) {
		// The cast keeps only the low 8 bits, so 300 is stored as 44; a value of 0 matches the
		// default and is skipped.
		builder.addByte(3, (byte) kind, 0);
	}

	public static int endHeader(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		builder.required(o, 6);
		builder.required(o, 8);
		builder.required(o, 12);
		return o;
	}

	public static int createOsVersionVector(FlatBufferBuilder builder, byte[] data) {
		// Uses the same reversed byte fill as the app version vector; an empty array yields a
		// zero-length vector.
		builder.startVector(1, data.length, 1);
		for (int i = data.length - 1; i >= 0; i--) {
			builder.addByte(data[i]);
		}
		return builder.endVector();
	}

};
