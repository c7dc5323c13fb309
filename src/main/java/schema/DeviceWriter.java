/*
 * Builds the registration table in the slot order that Device's getters read. The three byte
 * vectors must be created before startDevice, because the builder refuses nested objects, and
 * endDevice fails unless the uuid in slot 0 was added.
 */
package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Writes {@link Device}: the registration request (slots 0 to 4) and its reply (uuid, then slots 5 to 7).
 */
public final class DeviceWriter {

	public static void startDevice(FlatBufferBuilder builder) {
		builder.startObject(8);
	}

	public static void addUuid(FlatBufferBuilder builder, int uuid) {
		builder.addStruct(0, uuid, 0);
	}

	/**
	 * Each create method copies the array into the builder and returns its offset, which goes to
	 * the matching add method.
	 */
	public static int createDataVector(FlatBufferBuilder builder, byte[] data) {
		return builder.createByteVector(data);
	}

	public static void addData(FlatBufferBuilder builder, int data) {
		builder.addOffset(1, data, 0);
	}

	public static int createAppVersionVector(FlatBufferBuilder builder, byte[] data) {
		return builder.createByteVector(data);
	}

	public static void addAppVersion(FlatBufferBuilder builder, int appVersion) {
		builder.addOffset(2, appVersion, 0);
	}

	/**
	 * The kind is cut to one byte, so a value above 127 reads back negative through getKind: 200
	 * becomes -56.
	 */
	public static void addKind(FlatBufferBuilder builder, int kind) {
		builder.addByte(3, (byte) kind, 0);
	}

	public static int createOsVersionVector(FlatBufferBuilder builder, byte[] data) {
		return builder.createByteVector(data);
	}

	public static void addOsVersion(FlatBufferBuilder builder, int osVersion) {
		builder.addOffset(4, osVersion, 0);
	}

	public static void addResult(FlatBufferBuilder builder, short result) {
		builder.addShort(5, result, 0);
	}

	public static void addUserId(FlatBufferBuilder builder, int userId) {
		builder.addStruct(6, userId, 0);
	}

	public static void addPushKey(FlatBufferBuilder builder, int pushKey) {
		builder.addStruct(7, pushKey, 0);
	}

	public static int endDevice(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

};
