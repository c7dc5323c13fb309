/*
 * Builds the table that Conversation reads, in the order startConversation, add methods,
 * endConversation; each uuid struct must be written just before its add call, and only the request
 * uuid is required.
 */
package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Writes {@link Conversation}.
 */
public final class ConversationWriter {

	public static void startConversation(FlatBufferBuilder builder) {
		builder.startObject(3);
	}

	public static void addUuid(FlatBufferBuilder builder, int uuid) {
		builder.addStruct(0, uuid, 0);
	}

	public static void addPeerUuid(FlatBufferBuilder builder, int peerUuid) {
		builder.addStruct(1, peerUuid, 0);
	}

	public static void addResult(FlatBufferBuilder builder, short result) {
		builder.addShort(2, result, 0);
	}

	public static int endConversation(FlatBufferBuilder builder) {
		int o = builder.endObject();
		builder.required(o, 4);
		return o;
	}

};
