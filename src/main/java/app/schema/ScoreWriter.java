/*
 * Builds a two-slot score table: score as a struct offset in slot 0 and level as an offset in slot
 * 1, both required by endScore. createTagsVector must run before startScore, because a vector
 * cannot be started inside an open object.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ScoreWriter extends Table {

	public static void addScore(FlatBufferBuilder builder, int score) {
		builder.addStruct(0, score, 0);
	}

	public static void startScore(FlatBufferBuilder builder) {
		builder.startObject(2);
	}

	public static int createTagsVector(FlatBufferBuilder builder, byte[] data) {
		builder.startVector(1, data.length, 1);
		// Bytes go in reverse because the builder fills downward, which keeps the array order in
		// the buffer.
		for (int i = data.length - 1; i >= 0; i--) {
			builder.addByte(data[i]);
		}
		return builder.endVector();
	}

	public static void addLevel(FlatBufferBuilder builder, int level) {
		builder.addOffset(1, level, 0);
	}

	public static int endScore(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		builder.required(o, 6);
		return o;
	}

};
