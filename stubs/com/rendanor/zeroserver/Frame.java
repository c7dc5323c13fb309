/*
 * Stand-in of the Zero server: a frame as the app sends it (1 type byte + a flatbuffers root table),
 * read field by field at the slots that the app's writers use.
 */
package com.rendanor.zeroserver;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class Frame extends Table {
	final byte type;

	Frame(byte[] message) {
		ByteBuffer buffer = ByteBuffer.wrap(message);
		type = buffer.get();
		bb = buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
		bb_pos = bb.getInt(0);
	}

	private int field(int slot) {
		int o = __offset(4 + 2 * slot);
		return o != 0 ? o + bb_pos : 0;
	}

	// a Uuid struct: the long at +8 is the most significant half (app/schema/Uuid)
	UUID uuid(int slot) {
		int at = field(slot);
		return at != 0 ? new UUID(bb.getLong(at + 8), bb.getLong(at)) : null;
	}

	byte[] bytes(int slot) {
		if (field(slot) == 0) {
			return null;
		}
		ByteBuffer vector = __vector_as_bytebuffer(4 + 2 * slot, 1);
		byte[] bytes = new byte[vector.remaining()];
		vector.get(bytes);
		return bytes;
	}

	String string(int slot) {
		byte[] bytes = bytes(slot);
		return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
	}

	long int64(int slot) {
		int at = field(slot);
		return at != 0 ? bb.getLong(at) : 0L;
	}

	int int8(int slot) {
		int at = field(slot);
		return at != 0 ? bb.get(at) : 0;
	}
}
