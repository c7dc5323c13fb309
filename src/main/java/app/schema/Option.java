/*
 * Reads a root table with a short kind in slot 0 and an inline Uuid range in slot 1, and b()
 * returns the kind under a second name.
 */
package app.schema;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Option extends Table {

  public static Option getRootOption(ByteBuffer byteBuffer) {
    return getRootOption(byteBuffer, new Option());
  }

  public static Option getRootOption(ByteBuffer byteBuffer, Option object) {
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    return (object
        .assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer));
  }

  public short getKind() {
    int o = __offset(4);
    // An absent kind reads as 0, so callers cannot tell it apart from a stored 0.
    return o != 0 ? bb.getShort(o + bb_pos) : 0;
  }

  public Option assign(int i, ByteBuffer byteBuffer) {
    init(i, byteBuffer);
    return this;
  }

  public void init(int i, ByteBuffer byteBuffer) {
    bb_pos = i;
    bb = byteBuffer;
  }

  public Uuid getRange() {
    return readRange(new Uuid());
  }

  public Uuid readRange(Uuid uuid) {
    int o = __offset(6);
    // The struct is inline, so its data begins at the field offset past the table start; returns
    // null if the field is absent.
    return o != 0 ? uuid.assign(o + bb_pos, bb) : null;
  }

  // The control reply's result

  public short b() {
    // Same value as getKind, including 0 when the field is absent.
    return getKind();
  }

}
