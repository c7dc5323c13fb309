package schema;

import app.schema.Uuid;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Registration (Srv 1, written with {@link DeviceWriter}) and its reply (Srv 2): request uuid, identity public key,
 * app version, kind, OS version; the reply adds the result, the new user's uuid and the user's push key.
 */
public final class Device extends Table {

	public static Device getRootAs(ByteBuffer byteBuffer) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		Device device = new Device();
		device.bb_pos = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
		device.bb = byteBuffer;
		return device;
	}

	private Uuid readUuid(int vtableOffset) {
		int o = __offset(vtableOffset);
		return o != 0 ? new Uuid().assign(o + bb_pos, bb) : null;
	}

	public Uuid getUuid() {
		return readUuid(4);
	}

	/**
	 * The identity public key bytes; null when absent.
	 */
	public ByteBuffer getData() {
		return __vector_as_bytebuffer(6, 1);
	}

	public int getDataLength() {
		int o = __offset(6);
		return o != 0 ? __vector_len(o) : 0;
	}

	/**
	 * Returns null when absent. Take the length from the returned view's remaining bytes.
	 */
	public ByteBuffer getAppVersion() {
		return __vector_as_bytebuffer(8, 1);
	}

	/**
	 * This is a signed byte, so a kind written above 127 reads back negative: 200 reads as -56.
	 */
	public byte getKind() {
		int o = __offset(10);
		return o != 0 ? bb.get(o + bb_pos) : 0;
	}

	public ByteBuffer getOsVersion() {
		return __vector_as_bytebuffer(12, 1);
	}

	public short getResult() {
		int o = __offset(14);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

	/**
	 * Set only in the reply, so this is null on a request.
	 */
	public Uuid getUserId() {
		return readUuid(16);
	}

	public Uuid getPushKey() {
		return readUuid(18);
	}

};
