/*
 * Reads a root table with an inline Uuid position in slot 0, a short flag in slot 1 and a long
 * timestamp in slot 2. getResult and getServerTime return the flag and the timestamp under other
 * names.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Sample extends Table {

  public static Sample getRootSample(ByteBuffer byteBuffer) {
    return getRootSample(byteBuffer, new Sample());
  }

  public void init(int i, ByteBuffer byteBuffer) {
    bb_pos = i;
    bb = byteBuffer;
  }

  public long getTimestamp() {
    int o = __offset(8);
    // An absent timestamp reads as 0 rather than null, because the field is a primitive.
    return o != 0 ? bb.getLong(o + bb_pos) : 0;
  }

  public static Sample getRootSample(ByteBuffer byteBuffer, Sample object) {
    // The caller's buffer stays switched to little-endian after this call.
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    return (object
        .assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
  }

  public short getFlag() {
    int o = __offset(6);
    return o != 0 ? bb.getShort(o + bb_pos) : 0;
  }

  public Sample assign(int i, ByteBuffer byteBuffer) {
    init(i, byteBuffer);
    return this;
  }

  public Uuid getPosition() {
    return readPosition(new Uuid());
  }

  public Uuid readPosition(Uuid uuid) {
    int o = __offset(4);
    return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
  }

  // The login reply: result and server time

  public short getResult() {
    // Same as getFlag, so 0 if the field is absent.
    return getFlag();
  }

  public long getServerTime() {
    // Same as getTimestamp, so 0 if the field is absent.
    return getTimestamp();
  }

}
