/*
 * Views a revoke request or its reply in place, wrapping each uuid where it lies in the table.
 * getResult returns 0 both when no result was written and when the writer passed 0, since the
 * builder skips values equal to the default.
 */
package schema;

import app.schema.Uuid;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Revoking an invitation (Srv 23, written with {@link ConversationWriter}) and its reply (Srv 24):
 * request uuid, invitation uuid, result.
 */
public final class Conversation extends Table {

	public static Conversation getRootAs(ByteBuffer byteBuffer) {
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		Conversation conversation = new Conversation();
		conversation.bb_pos = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
		conversation.bb = byteBuffer;
		return conversation;
	}

	public Uuid getUuid() {
		int o = __offset(4);
		return o != 0 ? new Uuid().assign(o + bb_pos, bb) : null;
	}

	public Uuid getPeerUuid() {
		int o = __offset(6);
		return o != 0 ? new Uuid().assign(o + bb_pos, bb) : null;
	}

	public short getResult() {
		int o = __offset(8);
		return o != 0 ? bb.getShort(o + bb_pos) : 0;
	}

};
