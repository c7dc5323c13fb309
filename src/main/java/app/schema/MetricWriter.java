/*
 * Builds a three-slot metric table with scale and unit as struct offsets in slots 0 and 1 and
 * value as an offset in slot 2. endMetric throws unless all three were added after startMetric.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MetricWriter extends Table {

	public static void addValue(FlatBufferBuilder builder, int value) {
		builder.addOffset(2, value, 0);
	}

	public static void startMetric(FlatBufferBuilder builder) {
		builder.startObject(3);
	}

	public static void addUnit(FlatBufferBuilder builder, int unit) {
		builder.addStruct(1, unit, 0);
	}

	public static int endMetric(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		builder.required(o, 6);
		builder.required(o, 8);
		return o;
	}

	public static void addScale(FlatBufferBuilder builder, int scale) {
		builder.addStruct(0, scale, 0);
	}

};
