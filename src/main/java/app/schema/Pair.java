/*
 * Reads a root table holding a short in slot 0 and an inline Uuid struct in slot 1. getRootPair
 * sets the buffer to little-endian and locates the table; getSecond allocates a Uuid on each call,
 * while readSecond fills one the caller supplies.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Pair extends Table {

  public static Pair getRootPair(ByteBuffer byteBuffer) {
    return getRootPair(byteBuffer, new Pair());
  }

  public static Pair getRootPair(ByteBuffer byteBuffer, Pair object) {
    // Example: if the position is 0 and the first int reads 12, the table starts at byte 12.
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    return (object
        .assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
  }

  public short getFirst() {
    int o = __offset(4);
    return o != 0 ? bb.getShort(o + bb_pos) : 0;
  }

  public Uuid getSecond() {
    return readSecond(new Uuid());
  }

  public Uuid readSecond(Uuid uuid) {
    int o = __offset(6);
    // Returns null when slot 1 is absent, leaving the supplied Uuid unchanged.
    return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
  }

  public Pair assign(int i, ByteBuffer byteBuffer) {
    init(i, byteBuffer);
    return this;
  }

  public void init(int i, ByteBuffer byteBuffer) {
    bb_pos = i;
    bb = byteBuffer;
  }

}
