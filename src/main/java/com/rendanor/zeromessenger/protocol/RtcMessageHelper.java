package com.rendanor.zeromessenger.protocol;

/**
 * The protocol encoders' name for {@link com.rendanor.zeromessenger.wire.RtcMessageHelper}.
 */
public class RtcMessageHelper extends com.rendanor.zeromessenger.wire.RtcMessageHelper {
}
